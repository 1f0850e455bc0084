package com.ralvinix.argparser;

import java.nio.file.Path;

/**
 * Hands on the text as a Path; whether the file exists is left to the caller.
 */
public class FileOptionArgument extends OptionArgument {

    private FileOptionArgument(String name) {
        super(name);
    }

    public static FileOptionArgument expectingAFileCalled(String name) {
        return new FileOptionArgument(name);
    }

    @Override
    Object convert(String userArgument) {
        return Path.of(userArgument);
    }
}
