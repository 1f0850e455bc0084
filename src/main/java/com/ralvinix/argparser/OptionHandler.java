package com.ralvinix.argparser;

/**
 * Receives the converted value of an option. Returning false stops the parsing.
 */
public interface OptionHandler {
    <T> boolean handleOption(T userArgument);
}
