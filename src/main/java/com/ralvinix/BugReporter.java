package com.ralvinix;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Saves an unexpected throwable as a report in the system's temporary folder and tells the user.
 */
public class BugReporter {

    private BugReporter() {
    }

    public static Path saveReport(Throwable t) throws IOException {
        final StringWriter stackTrace = new StringWriter();
        t.printStackTrace(new PrintWriter(stackTrace));
        return Files.writeString(Files.createTempFile("bug-report-", ".txt"), stackTrace.toString());
    }

    public static void printMessage(Path report, PrintStream out) {
        out.println("An unexpected error happened. The bug report was saved in " + report);
    }

    /**
     * Used when the report could not be saved: the stack trace is printed instead of its path.
     */
    public static void printMessage(Throwable t, PrintStream out) {
        out.println("An unexpected error happened, and its bug report could not be saved:");
        t.printStackTrace(out);
    }

}
