/*
 * Immutable record of one ILA profile sample: thread, program counter, carry and zero flags,
 * register index, byte mask, and a value held as low and high ints. IlaProfileToCSVConverter reads
 * it only through the getters.
 */
package com.ralvinix.profilingparser.data;

public class IlaProfileEntry {

    private final byte threadId;

    private final int pc;
    private final int registerIndex;
    /**
     * The mask is a signed byte, so values from 0x80 upward are stored as negative numbers.
     */
    private final byte mask;
    private final int valueL;
    private final int valueH;
    /**
     * The flags are plain ints stored as given; nothing here limits them to 0 or 1.
     */
    private final int carryFlag;
    private final int zeroFlag;

    /**
     * The parameter order (thread, pc, carry, zero, index, mask, low, high) differs from the field
     * order. Most of these parameters are ints, so arguments passed in the wrong order still
     * compile.
     */
    public IlaProfileEntry(byte threadId, int pc, int carryFlag, int zeroFlag, int registerIndex, byte mask, int valueL, int valueH) {
        this.threadId = threadId;
        this.pc = pc;
        this.carryFlag = carryFlag;
        this.zeroFlag = zeroFlag;
        this.registerIndex = registerIndex;
        this.mask = mask;
        this.valueL = valueL;
        this.valueH = valueH;
    }

    public byte getThreadId() {
        return threadId;
    }

    public int getPc() {
        return pc;
    }

    public int getRegisterIndex() {
        return registerIndex;
    }

    public byte getMask() {
        return mask;
    }

    public int getValueL() {
        return valueL;
    }

    public int getValueH() {
        return valueH;
    }

    public int getCarryFlag() {
        return carryFlag;
    }

    public int getZeroFlag() {
        return zeroFlag;
    }

}
