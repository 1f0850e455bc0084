/*
 * Decodes one fixed 12-byte ILA profile record from a stream into an IlaProfileEntry. The first
 * four bytes are bit-packed with the thread id, carry and zero flags, PC, mask and register index.
 * The next two four-byte groups are read as the low and high value words. When the read yields
 * anything other than exactly 12 bytes, including -1 at end of stream, the method returns null
 * instead of an entry.
 */
package com.ralvinix.profilingparser.parser;

import com.ralvinix.Longword;
import com.ralvinix.profilingparser.data.IlaProfileEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class IlaProfileParser {
    private IlaProfileParser() {
    }

    private static final int binaryEntrySizeInBytes = 12;

    public static IlaProfileEntry parseEntry(InputStream input) throws IOException {
        final byte[] buffer = new byte[IlaProfileParser.binaryEntrySizeInBytes];
        final int entrySize = input.read(buffer);
        if (entrySize == IlaProfileParser.binaryEntrySizeInBytes) {
            // First word packs thread id and flags, PC, mask and register index
            final Longword threadIdPcMaskRegIndex = Longword.fromBytesInOrder(Arrays.copyOfRange(buffer, 0, 4));

            // Byte 0 holds the thread id in bits 0-4 (0..31), the carry flag in bit 5 and the zero
            // flag in bit 6, each pulled out by shifting and masking.
            final int threadId = threadIdPcMaskRegIndex.getByte(0) & 0b011111;
            final int carryFlag = (threadIdPcMaskRegIndex.getByte(0) >> 5) & 0b1;
            final int zeroFlag = (threadIdPcMaskRegIndex.getByte(0) >> 6) & 0b1;
            // The PC is 16 bits with byte 1 as the low half, so bytes 0x34 and 0x12 give 0x1234;
            // the 0xFF masks keep eight bits per byte.
            final int pc = (threadIdPcMaskRegIndex.getByte(1) & 0xFF) | ((threadIdPcMaskRegIndex.getByte(2) & 0xFF) << 8);
            final int mask = threadIdPcMaskRegIndex.getByte(3) & 0b111;
            // Byte 3 splits into mask bits 0-2 and register index bits 3-7, so 0x2D (0b00101101)
            // gives mask 5 and register 5.
            final int registerIndex = (threadIdPcMaskRegIndex.getByte(3) >>> 3) & 0b11111;

            final int valueL = Longword.fromBytesInOrder(Arrays.copyOfRange(buffer, 4, 8)).toInteger();
            final int valueH = Longword.fromBytesInOrder(Arrays.copyOfRange(buffer, 8, 12)).toInteger();
            return new IlaProfileEntry(
                    (byte) threadId,
                    pc,
                    carryFlag,
                    zeroFlag,
                    registerIndex,
                    (byte) mask,
                    valueL,
                    valueH
                    );
        } else {
            return null;
        }
    }
}
