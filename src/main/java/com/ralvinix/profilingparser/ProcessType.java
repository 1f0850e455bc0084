/*
 * Lists the four profile kinds that Main maps to CSVDataProcess methods; dma selects the
 * thread-wait path.
 */
package com.ralvinix.profilingparser;

public enum ProcessType {
    instruction,
    dma,
    memory,
    ila
}
