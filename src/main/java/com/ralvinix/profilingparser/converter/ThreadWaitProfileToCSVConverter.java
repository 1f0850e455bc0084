/*
 * Formats one thread-wait entry as cycle, thread and event, separated by comma and space.
 */
package com.ralvinix.profilingparser.converter;

import com.ralvinix.profilingparser.data.ThreadWaitProfileEntry;

public class ThreadWaitProfileToCSVConverter {

    public static final String header = "cycle, thread, event";

    private ThreadWaitProfileToCSVConverter() {
    }

    public static String convert(ThreadWaitProfileEntry entry) {
        // The event prints as its enum constant name, for example waitReadQueue.
        return String.valueOf(entry.getCycle()) + ", " + entry.getThreadId() + ", " + entry.getEvent();
    }

}
