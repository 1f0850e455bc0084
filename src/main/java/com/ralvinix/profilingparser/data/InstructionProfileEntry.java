/*
 * Immutable record of one executed instruction: cycle count, thread, program counter and
 * instruction text, read by InstructionProfileToCSVConverter.
 */
package com.ralvinix.profilingparser.data;

public class InstructionProfileEntry {

    private final long cycle;
    private final byte threadId;
    /**
     * Only 16 bits of the program counter fit in this short, and it is read back as signed.
     */
    private final short pc;
    /**
     * Stored without a null check; a null instruction prints as the text null in the CSV.
     */
    private final String instruction;

    public InstructionProfileEntry(long cycle, byte threadId, short pc, String instruction) {
        this.cycle = cycle;
        this.threadId = threadId;
        this.pc = pc;
        this.instruction = instruction;
    }

    public long getCycle() {
        return cycle;
    }

    public byte getThreadId() {
        return threadId;
    }

    public short getPc() {
        return pc;
    }

    public String getInstruction() {
        return instruction;
    }

}
