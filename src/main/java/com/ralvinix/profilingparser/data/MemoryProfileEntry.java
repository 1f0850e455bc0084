/*
 * Immutable record of one memory transfer: the cycle, the thread, a nested MemoryTransfer that
 * pairs a direction with a size, and an XRAM and an MRAM address.
 */
package com.ralvinix.profilingparser.data;

public class MemoryProfileEntry {

    /**
     * The CSV output prints these constants by name.
     */
    public enum TransferDirection {
        fromRegisterToWram,
        fromWramToRegister,
        fromXramToMram,
        fromMramToXram
    }

    /**
     * A static nested class, so it can be created without a MemoryProfileEntry and used by more
     * than one entry.
     */
    public static class MemoryTransfer {
        private final TransferDirection direction;
        private final int size;

        public MemoryTransfer(TransferDirection direction, int size) {
            this.direction = direction;
            this.size = size;
        }

        public TransferDirection getDirection() {
            return direction;
        }

        public int getSize() {
            return size;
        }
    }

    private final long cycle;
    private final byte threadId;

    private final MemoryTransfer transfer;
    /**
     * Both addresses are stored for every direction; nothing here ties them to the direction
     * value.
     */
    private final int xramAddress;
    private final int mramAddress;

    /**
     * transfer is stored without a null check, and MemoryProfileToCSVConverter dereferences it.
     */
    public MemoryProfileEntry(long cycle, byte threadId, MemoryTransfer transfer, int xramAddress, int mramAddress) {
        this.cycle = cycle;
        this.threadId = threadId;
        this.transfer = transfer;
        this.xramAddress = xramAddress;
        this.mramAddress = mramAddress;
    }

    public long getCycle() {
        return cycle;
    }

    public byte getThreadId() {
        return threadId;
    }

    public MemoryTransfer getTransfer() {
        return transfer;
    }

    public int getXramAddress() {
        return xramAddress;
    }

    public int getMramAddress() {
        return mramAddress;
    }

}
