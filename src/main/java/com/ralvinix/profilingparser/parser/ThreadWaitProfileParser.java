/*
 * Decodes one fixed 10-byte thread wait record into an entry. Bytes 0-7 are read as a
 * little-endian clock count, byte 8 is the thread id and byte 9 is an event code. The event code
 * is mapped to a ThreadEvent value. A read of any length other than 10 bytes returns null, while
 * an unknown event code throws ParsingException, so callers must handle both outcomes.
 */
package com.ralvinix.profilingparser.parser;

import com.ralvinix.profilingparser.data.ThreadWaitProfileEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class ThreadWaitProfileParser {
    private ThreadWaitProfileParser() {
    }

    private static final int binaryEntrySizeInBytes = 10;

    public static ThreadWaitProfileEntry parseEntry(InputStream input) throws IOException, ParsingException {
        final byte[] buffer = new byte[ThreadWaitProfileParser.binaryEntrySizeInBytes];
        final int entrySize = input.read(buffer);
        if (entrySize == ThreadWaitProfileParser.binaryEntrySizeInBytes) {
            final long clocks = ParsingUtilities.getLongFromByteArray(Arrays.copyOf(buffer, 8));
            final byte tid = buffer[8];
            final ThreadWaitProfileEntry.ThreadEvent event = ThreadWaitProfileParser.getThreadEventFromByte(buffer[9]);
            return new ThreadWaitProfileEntry(clocks, tid, event);
        } else {
            return null;
        }
    }

    /**
     * Codes 0 to 5 map in order to free, lock, read and write response waits, and read and write
     * queue waits.
     */
    private static ThreadWaitProfileEntry.ThreadEvent getThreadEventFromByte(final byte threadEventByte) throws ParsingException {
        switch(threadEventByte) {
            case 0: return ThreadWaitProfileEntry.ThreadEvent.free;
            case 1: return ThreadWaitProfileEntry.ThreadEvent.lock;
            case 2: return ThreadWaitProfileEntry.ThreadEvent.waitReadResponse;
            case 3: return ThreadWaitProfileEntry.ThreadEvent.waitWriteResponse;
            case 4: return ThreadWaitProfileEntry.ThreadEvent.waitReadQueue;
            case 5: return ThreadWaitProfileEntry.ThreadEvent.waitWriteQueue;
            // The byte is signed, so a raw 0xFF falls here and reports id -1 in the message.
            default: {
                throw new ParsingException("cannot associate id " + threadEventByte + " to a thread event");
            }
        }
    }

}
