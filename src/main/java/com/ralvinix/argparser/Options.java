/*
 * Collects options in the order they are added and turns an argument array into calls to their
 * handlers. Help is answered first. Otherwise the arguments are walked left to right: a word
 * starting with "-" names an option and takes the next word as its value, and any other word fills
 * the next option that has no short name, in added order. Each value is converted and handed on at
 * once, so handlers for earlier words have already run when a later mistake is found.
 */
package com.ralvinix.argparser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The options of one program. Parsing keeps no state between calls.
 */
public class Options {

    private final String programName;
    private final List<Option> options = new ArrayList<>();

    private Options(String programName) {
        this.programName = programName;
    }

    public static Options forProgram(String programName) {
        return new Options(programName);
    }

    public Options with(Option option) {
        options.add(option);
        return this;
    }

    /**
     * Hands each converted value to its option's handler. Returns false after printing the usage
     * for -h or --help, or when a handler returns false. A mistake is printed with the usage to
     * standard error, then thrown.
     */
    public boolean parseAndValidateUserInput(String[] args) throws UserArgumentException {
        // The whole array is searched, so -h anywhere wins, even as the value of another option or
        // after a mistake.
        if (Arrays.asList(args).contains("-h") || Arrays.asList(args).contains("--help")) {
            System.out.print(usage());
            return false;
        }
        try {
            return parse(args);
        } catch (UserArgumentException e) {
            System.err.println(programName + ": " + e.getMessage());
            System.err.print(usage());
            // Rethrown after printing, so the caller chooses how to stop.
            throw e;
        }
    }

    private boolean parse(String[] args) throws UserArgumentException {
        final Set<Option> given = new HashSet<>();
        final List<Option> plainOptions = new ArrayList<>();
        for (Option option : options) {
            if (option.shortName == null) {
                plainOptions.add(option);
            }
        }
        int plainArguments = 0;
        for (int eachArg = 0 ; eachArg < args.length ; ++eachArg) {
            final Option option;
            if (args[eachArg].startsWith("-")) {
                option = findByShortName(args[eachArg].substring(1));
                // Moves the index onto the value word, and the loop's own increment then steps
                // past it; for "-t dma" the value is "dma".
                if (++eachArg == args.length) {
                    throw new UserArgumentException("missing value after " + option.displayName());
                }
            } else if (plainArguments < plainOptions.size()) {
                option = plainOptions.get(plainArguments++);
            } else {
                throw new UserArgumentException("unexpected argument '" + args[eachArg] + "'");
            }
            // add returns false on a repeat; an option not marked unique may repeat, and its
            // handler then runs once per occurrence.
            if (!given.add(option) && option.unique) {
                throw new UserArgumentException(option.displayName() + " is given more than once");
            }
            // A handler that returns false ends parsing at once, skipping the required checks
            // below.
            if (!option.handler.handleOption(option.argument.convert(args[eachArg]))) {
                return false;
            }
        }
        // Required options are checked only after every word has been consumed.
        for (Option option : options) {
            if (option.required && !given.contains(option)) {
                throw new UserArgumentException("missing " + option.displayName());
            }
        }
        return true;
    }

    private Option findByShortName(String shortName) throws UserArgumentException {
        for (Option option : options) {
            // Plain options have a null short name, which equals never matches, so a "-" word
            // cannot select them.
            if (shortName.equals(option.shortName)) {
                return option;
            }
        }
        throw new UserArgumentException("unknown option -" + shortName);
    }

    private String usage() {
        final StringBuilder usage = new StringBuilder("usage: " + programName);
        for (Option option : options) {
            usage.append(' ').append(option.usage());
        }
        usage.append(System.lineSeparator());
        for (Option option : options) {
            // Each help line pads the option's usage to 12 characters, so "-t <type>" gets three
            // extra spaces, then the help and any accepted values.
            usage.append(String.format("  %-12s %s%s%n", option.usage(), option.help, option.argument.describeAcceptedValues()));
        }
        return usage.toString();
    }
}
