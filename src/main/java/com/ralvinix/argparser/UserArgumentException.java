package com.ralvinix.argparser;

/**
 * A mistake in the command line; the message names it in one line.
 */
public class UserArgumentException extends Exception {
    UserArgumentException(String errorMessage) {
        super(errorMessage);
    }
}
