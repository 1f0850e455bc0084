/*
 * Formats one ILA entry as eight comma-separated fields, with no spaces, in the header's column
 * order.
 */
package com.ralvinix.profilingparser.converter;

import com.ralvinix.profilingparser.data.IlaProfileEntry;

public class IlaProfileToCSVConverter {

    public static final String header = "// thread, pc, c_flag, z_flag, index, mask, value_l, value_h";

    private IlaProfileToCSVConverter() {
    }

    public static String convert(IlaProfileEntry entry) {
        return String.valueOf(entry.getThreadId()) +
                "," + entry.getPc() +
                "," + entry.getCarryFlag() +
                "," + entry.getZeroFlag() +
                "," + entry.getRegisterIndex() +
                ",0b" + Integer.toBinaryString(entry.getMask()) +
                ",0x" + Integer.toHexString(entry.getValueL()) +
                ",0x" + Integer.toHexString(entry.getValueH());
    }

}
