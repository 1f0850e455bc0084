package com.ralvinix.argparser;

/**
 * The value that an option takes, named in the usage as {@code <name>}.
 */
public abstract class OptionArgument {

    private final String name;

    OptionArgument(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    /**
     * Turns the user's text into the value handed to the option's handler.
     */
    abstract Object convert(String userArgument) throws UserArgumentException;

    /**
     * Added to the option's help line; empty when any text is accepted.
     */
    String describeAcceptedValues() {
        return "";
    }
}
