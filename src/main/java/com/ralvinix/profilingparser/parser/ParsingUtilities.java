/*
 * Reads at most the first eight bytes as an unsigned little-endian long, with byte 0 lowest.
 * Shorter arrays simply contribute fewer bytes.
 */
package com.ralvinix.profilingparser.parser;

class ParsingUtilities {
    static long getLongFromByteArray(final byte[] array) {
        final int iterLength = Math.min(8, array.length);
        long result = 0;
        for (int eachByte = 0 ; eachByte < iterLength ; ++eachByte) {
            // 0xFFL stops a negative byte from sign-extending; {0x01, 0x02} gives 0x0201, which is
            // 513.
            result |= (array[eachByte] & 0xFFL) << (8 * eachByte);
        }
        return result;
    }
}
