/*
 * Decodes one fixed 16-byte instruction profile record: a clock count, a thread id, an instruction
 * id and a PC. The instruction id is turned into a signature string through a lookup table. The
 * method returns null on a short read, but throws ParsingException when the id has no matching
 * instruction.
 */
package com.ralvinix.profilingparser.parser;

import com.ralvinix.Longword;
import com.ralvinix.asm.is.InstructionSet;
import com.ralvinix.profilingparser.data.InstructionProfileEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

public class InstructionProfileParser {
    private InstructionProfileParser() {
    }

    /**
     * Starts null and is filled by the first getSignatureFromId call, then reused by every later
     * call.
     */
    private static Map<Integer, String> mapping = null;
    private static final int binaryEntrySizeInBytes = 16;

    public static InstructionProfileEntry parseEntry(InputStream input) throws IOException, ParsingException {
        final byte[] buffer = new byte[InstructionProfileParser.binaryEntrySizeInBytes];
        final int entrySize = input.read(buffer);
        if (entrySize == InstructionProfileParser.binaryEntrySizeInBytes) {
            final long clocks = ParsingUtilities.getLongFromByteArray(Arrays.copyOf(buffer, 8));
            final byte tid = buffer[8];
            // The instruction id takes three bytes, 9 to 11.
            final int id = Longword.fromBytesInOrder(Arrays.copyOfRange(buffer, 9, 12)).toInteger();
            final String instruction = InstructionProfileParser.getSignatureFromId(id);
            // The cast to short keeps only the low 16 bits, so 0x00012345 becomes 0x2345.
            final short pc = (short) Longword.fromBytesInOrder(Arrays.copyOfRange(buffer, 12, 16)).toInteger();
            return new InstructionProfileEntry(clocks, tid, pc, instruction);
        } else {
            return null;
        }
    }

    private static String getSignatureFromId(final int id) throws ParsingException {
        if (mapping == null) {
            mapping = InstructionSet.mapIdToSignatureForJava();
        }
        if (!mapping.containsKey(id)) {
            throw new ParsingException("cannot associate id " + id + " to an instruction");
        }
        return mapping.get(id);
    }

}
