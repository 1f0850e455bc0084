/*
 * Turns the user's text into a constant of the given enum by its exact name, and turns an unknown
 * name into a UserArgumentException that lists every constant, so that Options prints it with the
 * usage.
 */
package com.ralvinix.argparser;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Accepts the name of one of the enum's constants and hands on that constant.
 */
public class EnumOptionArgument<E extends Enum<E>> extends OptionArgument {

    private final Class<E> enumType;

    private EnumOptionArgument(String name, Class<E> enumType) {
        super(name);
        this.enumType = enumType;
    }

    public static <E extends Enum<E>> EnumOptionArgument<E> oneOfCalled(String name, Class<E> enumType) {
        return new EnumOptionArgument<>(name, enumType);
    }

    @Override
    Object convert(String userArgument) throws UserArgumentException {
        try {
            // Enum.valueOf matches names case-sensitively, so "DMA" is rejected when the constant
            // is named dma.
            return Enum.valueOf(enumType, userArgument);
        } catch (IllegalArgumentException e) {
            throw new UserArgumentException("unknown " + getName() + " '" + userArgument + "', expected one of " + acceptedValues());
        }
    }

    @Override
    String describeAcceptedValues() {
        return " (one of " + acceptedValues() + ")";
    }

    /**
     * getEnumConstants gives declaration order, which yields lists such as "instruction, dma,
     * memory, ila".
     */
    private String acceptedValues() {
        return Arrays.stream(enumType.getEnumConstants()).map(Enum::name).collect(Collectors.joining(", "));
    }
}
