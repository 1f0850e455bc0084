/*
 * Feeds one hand-built record straight to CSVDataProcess and checks that an id with no meaning
 * raises ParsingException with a message naming that id. The CSV text goes to a stream that is
 * never read.
 */
package com.ralvinix.profilingparser.parser;

import com.ralvinix.profilingparser.CSVDataProcess;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ParsingExceptionTest {

    private final PrintStream output = new PrintStream(new ByteArrayOutputStream());

    @Test
    void unknownThreadEventCodeThrows() {
        // The record holds eight bytes of cycle 1, then thread 2, then event byte 0xFF, which the
        // message shows read as the signed -1.
        final byte[] record = {1, 0, 0, 0, 0, 0, 0, 0, 2, (byte) 0xFF};
        final ParsingException e = assertThrows(ParsingException.class,
                () -> CSVDataProcess.processAsThreadWaitMeasures(new ByteArrayInputStream(record), output));
        assertEquals("cannot associate id -1 to a thread event", e.getMessage());
    }

    @Test
    void unknownInstructionIdThrows() {
        // The id bytes 0, 0, 0x80 are read least significant first, giving 0x800000, which is
        // 8388608.
        final byte[] record = {1, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, (byte) 0x80, 0, 0, 0, 0};
        final ParsingException e = assertThrows(ParsingException.class,
                () -> CSVDataProcess.processAsInstructionMeasures(new ByteArrayInputStream(record), output));
        assertEquals("cannot associate id 8388608 to an instruction", e.getMessage());
    }

}
