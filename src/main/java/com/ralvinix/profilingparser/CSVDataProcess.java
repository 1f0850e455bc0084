/*
 * Turns a profiling input stream into CSV text, with one static method per profile kind. Each
 * method first prints its converter's header line. It then keeps asking the matching parser for
 * the next entry from the same stream and prints that entry's converted line. It stops when the
 * parser returns null, so lines come out in stream order.
 */
package com.ralvinix.profilingparser;

import com.ralvinix.profilingparser.converter.IlaProfileToCSVConverter;
import com.ralvinix.profilingparser.converter.InstructionProfileToCSVConverter;
import com.ralvinix.profilingparser.converter.MemoryProfileToCSVConverter;
import com.ralvinix.profilingparser.converter.ThreadWaitProfileToCSVConverter;
import com.ralvinix.profilingparser.data.IlaProfileEntry;
import com.ralvinix.profilingparser.data.InstructionProfileEntry;
import com.ralvinix.profilingparser.data.MemoryProfileEntry;
import com.ralvinix.profilingparser.data.ThreadWaitProfileEntry;
import com.ralvinix.profilingparser.parser.IlaProfileParser;
import com.ralvinix.profilingparser.parser.InstructionProfileParser;
import com.ralvinix.profilingparser.parser.MemoryProfileParser;
import com.ralvinix.profilingparser.parser.ParsingException;
import com.ralvinix.profilingparser.parser.ThreadWaitProfileParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class CSVDataProcess {

    /**
     * The constructor is private because the class only groups static methods and is never
     * instantiated.
     */
    private CSVDataProcess() {
    }

    public static void processAsInstructionMeasures(InputStream input, PrintStream output) throws IOException, ParsingException {
        output.println(InstructionProfileToCSVConverter.header);
        InstructionProfileEntry entry;
        // The loop ends on the first null from the parser. If the parser returns null at once, the
        // output holds only the header line. An exception from the parser propagates, and any
        // lines already printed stay in the output.
        while ((entry = InstructionProfileParser.parseEntry(input)) != null) {
            output.println(InstructionProfileToCSVConverter.convert(entry));
        }
    }

    public static void processAsThreadWaitMeasures(InputStream input, PrintStream output) throws IOException, ParsingException {
        output.println(ThreadWaitProfileToCSVConverter.header);
        ThreadWaitProfileEntry entry;
        while ((entry = ThreadWaitProfileParser.parseEntry(input)) != null) {
            output.println(ThreadWaitProfileToCSVConverter.convert(entry));
        }
    }

    /**
     * This method and the ILA one declare only IOException, so the ParsingException handler in
     * Main never sees failures from these two paths.
     */
    public static void processAsMemoryTransferMeasures(InputStream input, PrintStream output) throws IOException {
        output.println(MemoryProfileToCSVConverter.header);
        MemoryProfileEntry entry;
        while ((entry = MemoryProfileParser.parseEntry(input)) != null) {
            output.println(MemoryProfileToCSVConverter.convert(entry));
        }
    }

    public static void processAsIlaMeasures(InputStream input, PrintStream output) throws IOException {
        output.println(IlaProfileToCSVConverter.header);
        IlaProfileEntry entry;
        while ((entry = IlaProfileParser.parseEntry(input)) != null) {
            output.println(IlaProfileToCSVConverter.convert(entry));
        }
    }

}
