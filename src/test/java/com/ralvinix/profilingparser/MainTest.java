/*
 * Runs the converter end to end. Each test packs little-endian records into a buffer and writes it
 * to a temporary file. It then calls Main.main with -t, -o and the input path, and compares the
 * CSV lines read back. Each buffer is a few zero bytes longer than its whole records.
 */
package com.ralvinix.profilingparser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Each file ends with a short record, which ends the CSV without a line.
 */
class MainTest {

    @TempDir
    Path folder;

    private List<String> convert(String type, ByteBuffer records) throws IOException {
        final Path input = Files.write(folder.resolve("profile.bin"), records.array());
        final Path output = folder.resolve("profile.csv");
        Main.main(new String[] {"-t", type, "-o", output.toString(), input.toString()});
        return Files.readAllLines(output);
    }

    private static ByteBuffer records(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    void convertsInstructionProfile() throws IOException {
        // Each 16-byte record holds an 8-byte cycle, a thread byte, a 3-byte instruction id and a
        // 4-byte pc; 35 bytes leave 3 zero bytes over.
        final ByteBuffer records = records(16 * 2 + 3)
                .putLong(10).put((byte) 3).put(new byte[] {1, 0, 0}).putInt(0x8001)
                .putLong(11).put((byte) 4).put(new byte[] {6, 0, 0}).putInt(0x12);
        // Id 1 prints as add rc ra rb and id 6 as stop; pc 0x8001 is expected as -32767, which is
        // its low 16 bits read as a signed number.
        assertEquals(List.of("cycle, thread, pc, instruction", "10, 3, -32767, add rc ra rb", "11, 4, 18, stop"),
                convert("instruction", records));
    }

    @Test
    void convertsDmaProfileAsThreadWaitEvents() throws IOException {
        // Each 10-byte record holds a cycle, a thread byte and an event byte; event 0 is expected
        // as free and event 5 as waitWriteQueue.
        final ByteBuffer records = records(10 * 2 + 9)
                .putLong(1).put((byte) 0).put((byte) 0)
                .putLong(2).put((byte) 1).put((byte) 5);
        assertEquals(List.of("cycle, thread, event", "1, 0, free", "2, 1, waitWriteQueue"), convert("dma", records));
    }

    @Test
    void convertsMemoryProfileInAllFourDirections() throws IOException {
        // Each 20-byte record holds a cycle, a thread byte, a direction byte, a 16-bit size, then
        // the xram and mram addresses.
        final ByteBuffer records = records(20 * 4 + 2)
                .putLong(5).put((byte) 1).put((byte) 0).putShort((short) 16).putInt(0x100).putInt(0x200)
                .putLong(6).put((byte) 2).put((byte) 0).putShort((short) 8).putInt(0x10).putInt(-1)
                .putLong(7).put((byte) 3).put((byte) 2).putShort((short) 0xFFFF).putInt(0x80000000).putInt(0x40)
                .putLong(8).put((byte) 4).put((byte) 1).putShort((short) 4).putInt(0x20).putInt(-1);
        // In these rows an mram address of -1 goes with the register and WRAM directions. Size
        // 0xFFFF shows as 65535, while xram 0x80000000 shows as -2147483648.
        assertEquals(List.of("cycle, thread, direction, size, xramAddress, mramAddress",
                "5, 1, fromMramToXram, 16, 256, 512",
                "6, 2, fromRegisterToWram, 8, 16, -1",
                "7, 3, fromXramToMram, 65535, -2147483648, 64",
                "8, 4, fromWramToRegister, 4, 32, -1"), convert("memory", records));
    }

    @Test
    void convertsIlaProfileBitFields() throws IOException {
        // Byte 0: bit 7 set but not read, zero and carry set, thread 3; byte 3: index 31, mask 5.
        final ByteBuffer records = records(12 * 2 + 11)
                .put(new byte[] {(byte) 0b11100011, 0x34, (byte) 0xFF, (byte) 0b11111101}).putInt(-1).putInt(0x10)
                .put(new byte[] {2, 1, 0, 0b00001010}).putInt(5).putInt(0);
        // 0b11100011 gives thread 3 from its low bits, and 0x34 with 0xFF forms pc 0xFF34, which
        // is 65332. 0b11111101 gives index 31 from its top five bits and mask 0b101 from its low
        // three, and the values print in hex, so -1 becomes 0xffffffff.
        assertEquals(List.of("// thread, pc, c_flag, z_flag, index, mask, value_l, value_h",
                "3,65332,1,1,31,0b101,0xffffffff,0x10",
                "2,1,0,0,1,0b10,0x5,0x0"), convert("ila", records));
    }

}
