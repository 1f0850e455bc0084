/*
 * Builds a command line with -t taking a ProcessType name, -o an output path and one plain input
 * path, all required and unique. Its handler always accepts, so parsing never stops early, and
 * each mistake case checks the exact one-line message.
 */
package com.ralvinix.argparser;

import com.ralvinix.profilingparser.ProcessType;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

class OptionsTest {

    private static final OptionHandler accepting = new OptionHandler() {
        @Override
        public <T> boolean handleOption(T userArgument) {
            return true;
        }
    };

    private final Options options = Options.forProgram("dpuprofilingparser")
            .with(new Option().withShortName("t").withArgument(EnumOptionArgument.oneOfCalled("type", ProcessType.class))
                    .handledBy(accepting).required().unique())
            .with(new Option().withShortName("o").withArgument(FileOptionArgument.expectingAFileCalled("output"))
                    .handledBy(accepting).required().unique())
            .with(new Option().withArgument(FileOptionArgument.expectingAFileCalled("input"))
                    .handledBy(accepting).required().unique());

    private String mistake(String... args) {
        // The message and usage are also printed to standard error; only the message is compared.
        return assertThrows(UserArgumentException.class, () -> options.parseAndValidateUserInput(args)).getMessage();
    }

    @Test
    void helpAnswersFalse() throws UserArgumentException {
        // --help comes after valid words, yet it is found before any parsing, so the answer is
        // false.
        assertFalse(options.parseAndValidateUserInput(new String[] {"-t", "dma", "--help"}));
    }

    @Test
    void mistakesThrow() {
        // -x is the first word, so the lookup fails before any later word is read.
        assertEquals("unknown option -x", mistake("-x", "1", "-t", "dma", "-o", "out", "in"));
        assertEquals("missing value after -o", mistake("-t", "dma", "in", "-o"));
        assertEquals("unknown type 'dmaa', expected one of instruction, dma, memory, ila",
                mistake("-t", "dmaa", "-o", "out", "in"));
        // Every word was consumed, so the missing input shows up only in the required check after
        // the loop.
        assertEquals("missing <input>", mistake("-t", "dma", "-o", "out"));
        assertEquals("-t is given more than once", mistake("-t", "dma", "-t", "ila", "-o", "out", "in"));
        // Only one option has no short name, so a second plain word has nothing to fill.
        assertEquals("unexpected argument 'extra'", mistake("-t", "dma", "-o", "out", "in", "extra"));
    }

}
