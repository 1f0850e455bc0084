/*
 * Decodes one fixed 20-byte memory transfer record. Bytes 0-7 hold the clocks, byte 8 the thread
 * id, byte 9 the direction code, bytes 10-11 the size, bytes 12-15 the XRAM address and bytes
 * 16-19 the MRAM address. The direction is chosen from both the code byte and whether the MRAM
 * address is set. The result is wrapped in a MemoryTransfer. The method returns null on any read
 * other than exactly 20 bytes.
 */
package com.ralvinix.profilingparser.parser;

import com.ralvinix.Longword;
import com.ralvinix.profilingparser.data.MemoryProfileEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class MemoryProfileParser {
    private MemoryProfileParser() {
    }

    private static final int binaryEntrySizeInBytes = 20;

    public static MemoryProfileEntry parseEntry(InputStream input) throws IOException {
        final byte[] buffer = new byte[MemoryProfileParser.binaryEntrySizeInBytes];
        final int entrySize = input.read(buffer);
        if (entrySize == MemoryProfileParser.binaryEntrySizeInBytes) {
            final long clocks = ParsingUtilities.getLongFromByteArray(Arrays.copyOf(buffer, 8));
            final byte tid = buffer[8];
            // Fields are read out of byte order, because the MRAM address must be known before the
            // direction can be chosen.
            final int xramAddr = Longword.fromBytesInOrder(Arrays.copyOfRange(buffer, 12, 16)).toInteger();
            final int mramAddr = Longword.fromBytesInOrder(Arrays.copyOfRange(buffer, 16, 20)).toInteger();
            final int size = Longword.fromBytesInOrder(Arrays.copyOfRange(buffer, 10, 12)).toInteger();
            // An MRAM address of -1 marks a transfer that does not involve MRAM
            final MemoryProfileEntry.TransferDirection direction =
                    MemoryProfileParser.getTransferDirectionFromByte(buffer[9], mramAddr != -1);
            final MemoryProfileEntry.MemoryTransfer memoryTransfer = new MemoryProfileEntry.MemoryTransfer(direction, size);

            return new MemoryProfileEntry(clocks, tid,  memoryTransfer, xramAddr, mramAddr);
        } else {
            return null;
        }
    }

    /**
     * Code 0 means MRAM-to-XRAM when MRAM is used and register-to-WRAM otherwise. Any other value
     * picks the opposite pair, so code 1 with an MRAM address of -1 gives fromWramToRegister.
     */
    private static MemoryProfileEntry.TransferDirection getTransferDirectionFromByte(final byte transferDirectionByte, final boolean mramIsUsed) {
        switch(transferDirectionByte) {
            case 0:
                if (mramIsUsed) return MemoryProfileEntry.TransferDirection.fromMramToXram;
                else return MemoryProfileEntry.TransferDirection.fromRegisterToWram;
            default:
                if (mramIsUsed) return MemoryProfileEntry.TransferDirection.fromXramToMram;
                else return MemoryProfileEntry.TransferDirection.fromWramToRegister;
        }
    }
}
