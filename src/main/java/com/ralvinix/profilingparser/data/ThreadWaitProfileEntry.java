/*
 * Immutable record of one thread event at a given cycle, read by ThreadWaitProfileToCSVConverter.
 */
package com.ralvinix.profilingparser.data;

public class ThreadWaitProfileEntry {

    /**
     * These constant names are written into the CSV exactly as declared.
     */
    public enum ThreadEvent {
        free,
        lock,
        waitReadResponse,
        waitWriteResponse,
        waitReadQueue,
        waitWriteQueue
    }


    private final long cycle;
    private final byte threadId;
    private final ThreadEvent event;

    /**
     * event is stored without a null check; a null event prints as the text null.
     */
    public ThreadWaitProfileEntry(long cycle, byte threadId, ThreadEvent event) {
        this.cycle = cycle;
        this.threadId = threadId;
        this.event = event;
    }

    public long getCycle() {
        return cycle;
    }

    public byte getThreadId() {
        return threadId;
    }

    public ThreadEvent getEvent() {
        return event;
    }

}
