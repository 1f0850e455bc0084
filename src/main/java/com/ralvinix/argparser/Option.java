package com.ralvinix.argparser;

/**
 * One command-line option. Without a short name, it takes a plain argument such as the input
 * file.
 */
public class Option {

    String shortName = null;
    String help = "";
    OptionArgument argument;
    OptionHandler handler;
    boolean required = false;
    boolean unique = false;

    public Option withShortName(String shortName) {
        this.shortName = shortName;
        return this;
    }

    public Option withHelp(String help) {
        this.help = help;
        return this;
    }

    public Option withArgument(OptionArgument argument) {
        this.argument = argument;
        return this;
    }

    public Option handledBy(OptionHandler handler) {
        this.handler = handler;
        return this;
    }

    public Option required() {
        this.required = true;
        return this;
    }

    public Option unique() {
        this.unique = true;
        return this;
    }

    /**
     * How the option is named in messages: -t for a named option, <input> for a plain one.
     */
    String displayName() {
        return shortName != null ? "-" + shortName : "<" + argument.getName() + ">";
    }

    String usage() {
        return shortName != null ? displayName() + " <" + argument.getName() + ">" : displayName();
    }
}
