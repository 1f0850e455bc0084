/*
 * Command-line entry point. It declares three required, unique options: -t for the profile type,
 * -o for the output file, and an input option with no short name. Their handlers store the parsed
 * values into static fields. safeMain parses the arguments, opens both files and dispatches on the
 * type to one CSVDataProcess method. The static fields are only set once parsing succeeds, so they
 * must be read after parseAndValidateUserInput returns true. main catches any Throwable and turns
 * it into a saved bug report.
 */
package com.ralvinix.profilingparser;

import com.ralvinix.BugReporter;
import com.ralvinix.argparser.EnumOptionArgument;
import com.ralvinix.argparser.FileOptionArgument;
import com.ralvinix.argparser.Option;
import com.ralvinix.argparser.OptionHandler;
import com.ralvinix.argparser.Options;
import com.ralvinix.argparser.UserArgumentException;
import com.ralvinix.profilingparser.parser.ParsingException;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class Main {

    /**
     * All three fields are null until the option handlers run during argument parsing.
     */
    private static ProcessType processType;
    private static Path inputFile;
    private static Path outputFile;

    /**
     * The option table is built once, when the class is initialised, and its handlers write into
     * the static fields above.
     */
    private static Options options =
            Options.forProgram("dpuprofilingparser")
                    .with(new Option()
                            .withShortName("t")
                            .withHelp("specifies the type of profiling file for the input file")
                            .withArgument(EnumOptionArgument.oneOfCalled("type", ProcessType.class))
                            .handledBy(new OptionHandler() {
                                @Override
                                @SuppressWarnings("unchecked")
                                public <T> boolean handleOption(T userArgument) {
                                    // The cast holds because this option's argument was declared
                                    // with ProcessType.class.
                                    processType = (ProcessType) userArgument;
                                    return true;
                                }
                            }).required().unique())
                    .with(new Option()
                            .withShortName("o")
                            .withHelp("specifies the output file")
                            .withArgument(FileOptionArgument.expectingAFileCalled("output"))
                            .handledBy(new OptionHandler() {
                                @Override
                                @SuppressWarnings("unchecked")
                                public <T> boolean handleOption(T userArgument) {
                                    outputFile = (Path) userArgument;
                                    return true;
                                }
                            }).required().unique())
                    .with(new Option()
                            .withHelp("specifies the input file")
                            .withArgument(FileOptionArgument.expectingAFileCalled("input"))
                            .handledBy(new OptionHandler() {
                                @Override
                                @SuppressWarnings("unchecked")
                                public <T> boolean handleOption(T userArgument) {
                                    inputFile = (Path) userArgument;
                                    return true;
                                }
                            }).required().unique());

    /**
     * Both streams start as null so that the finally block closes only the streams that were
     * actually opened. For example, if opening the output fails, the input is still closed.
     */
    private static void safeMain(String[] args) {
        InputStream input = null;
        PrintStream output = null;
        try {
            // When parsing returns false, nothing is opened and the method returns without an exit
            // code.
            if (options.parseAndValidateUserInput(args)) {
                input = Files.newInputStream(inputFile);
                output = new PrintStream(Files.newOutputStream(outputFile));
                // The output file is already created before this switch runs. A ProcessType
                // constant without a case here would therefore leave an empty file.
                switch (processType) {
                    case instruction:
                        CSVDataProcess.processAsInstructionMeasures(input, output);
                        break;
                    case dma:
                        CSVDataProcess.processAsThreadWaitMeasures(input, output);
                        break;
                    case memory:
                        CSVDataProcess.processAsMemoryTransferMeasures(input, output);
                        break;
                    case ila:
                        CSVDataProcess.processAsIlaMeasures(input, output);
                        break;
                }
            }
        } catch (UserArgumentException e) {
            // Exits with status 1 and prints nothing in this block.
            System.exit(1);
        } catch (IOException | ParsingException e) {
            System.err.println("Error during the processing: " + e.getMessage());
            // System.exit halts the JVM, so the finally block does not run on this path.
            System.exit(1);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    // PrintStream.close declares no IOException, so only closing the input can
                    // reach the quiet catch below.
                    output.close();
                }
            } catch (IOException e) {
                // quiet
            }
        }
    }

    /**
     * Wraps safeMain so that any Throwable, including runtime errors, is saved as a bug report
     * instead of escaping as a stack trace.
     */
    public static void main(String[] args) {
        try {
            safeMain(args);
        } catch (Throwable t) {
            // There may be bugs
            try {
                Path path = BugReporter.saveReport(t);
                BugReporter.printMessage(path, System.err);
            } catch (IOException e) {
                // If the report cannot be saved, the message is built from the throwable itself
                // instead of from a report path.
                BugReporter.printMessage(t, System.err);
            }
        }
    }

}
