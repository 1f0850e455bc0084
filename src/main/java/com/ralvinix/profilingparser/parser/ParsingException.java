/*
 * Checked error the parsers raise for ids with no known instruction or thread event.
 */
package com.ralvinix.profilingparser.parser;

public class ParsingException extends Exception {
    ParsingException(String errorMessage) {
        super(errorMessage);
    }
}
