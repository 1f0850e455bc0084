/*
 * Formats one memory entry as cycle, thread, direction name, transfer size and the two addresses,
 * all in decimal and separated by comma and space.
 */
package com.ralvinix.profilingparser.converter;

import com.ralvinix.profilingparser.data.MemoryProfileEntry;

public class MemoryProfileToCSVConverter {

    public static final String header = "cycle, thread, direction, size, xramAddress, mramAddress";

    private MemoryProfileToCSVConverter() {
    }

    public static String convert(MemoryProfileEntry entry) {
        // getTransfer is dereferenced twice, so an entry built with a null transfer throws
        // NullPointerException here.
        return String.valueOf(entry.getCycle()) + ", " + entry.getThreadId() + ", " +
                entry.getTransfer().getDirection() + ", " + entry.getTransfer().getSize() + ", " +
                entry.getXramAddress() + ", " + entry.getMramAddress();
    }

}
