package com.ralvinix;

/**
 * A 32-bit word made from 1 to 4 bytes; missing high bytes are zero.
 */
public class Longword {

    private final int value;

    private Longword(int value) {
        this.value = value;
    }

    /**
     * Little-endian: bytes[0] is the least significant byte, so {0x34, 0x12} gives 0x1234.
     */
    public static Longword fromBytesInOrder(byte[] bytes) {
        int value = 0;
        for (int eachByte = 0 ; eachByte < Math.min(4, bytes.length) ; ++eachByte) {
            value |= (bytes[eachByte] & 0xFF) << (8 * eachByte);
        }
        return new Longword(value);
    }

    /**
     * Index 0 is the least significant byte.
     */
    public byte getByte(int index) {
        return (byte) (value >>> (8 * index));
    }

    public int toInteger() {
        return value;
    }

}
