/*
 * Formats one instruction entry as cycle, thread, pc and instruction text, separated by comma and
 * space, in the header's order.
 */
package com.ralvinix.profilingparser.converter;

import com.ralvinix.profilingparser.data.InstructionProfileEntry;

public class InstructionProfileToCSVConverter {

    public static final String header = "cycle, thread, pc, instruction";

    private InstructionProfileToCSVConverter() {
    }

    public static String convert(InstructionProfileEntry entry) {
        // pc is a short and prints in signed decimal, so a value with its top bit set appears
        // negative.
        return String.valueOf(entry.getCycle()) + ", " + entry.getThreadId() + ", " + entry.getPc() + ", " + entry.getInstruction();
    }

}
