package com.ralvinix.asm.is;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the assembler's instruction set, which cannot be had here. Its ids are the
 * positions, from 0, of a short list of signatures of its own making; they are not the real
 * instruction table.
 */
public class InstructionSet {

    private static final List<String> signatures = List.of(
            "nop",
            "add rc ra rb",
            "sub rc ra rb",
            "lw rc ra off",
            "sw ra off rb",
            "jump off",
            "stop");

    private InstructionSet() {
    }

    public static Map<Integer, String> mapIdToSignatureForJava() {
        final Map<Integer, String> mapping = new HashMap<>();
        for (int id = 0 ; id < signatures.size() ; ++id) {
            mapping.put(id, signatures.get(id));
        }
        return mapping;
    }

}
