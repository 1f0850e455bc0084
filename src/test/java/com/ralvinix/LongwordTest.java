/*
 * Checks that Longword reads bytes least significant first, leaves missing high bytes zero, and
 * returns them by index.
 */
package com.ralvinix;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LongwordTest {

    @Test
    void readsLittleEndianWithZeroHighBytes() {
        assertEquals(0x1234, Longword.fromBytesInOrder(new byte[] {0x34, 0x12}).toInteger());
        // The top byte stays zero, giving the positive 16777215.
        assertEquals(0xFFFFFF, Longword.fromBytesInOrder(new byte[] {-1, -1, -1}).toInteger());
        // A fourth 0xFF fills the sign bit, giving -1.
        assertEquals(-1, Longword.fromBytesInOrder(new byte[] {-1, -1, -1, -1}).toInteger());
        final Longword word = Longword.fromBytesInOrder(new byte[] {1, 2, 3, (byte) 0x84});
        assertEquals(1, word.getByte(0));
        assertEquals(3, word.getByte(2));
        assertEquals((byte) 0x84, word.getByte(3));
    }

}
