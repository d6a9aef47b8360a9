package com.cloud.cleanjunksdk.bigfile;

/**
 * Progress of the running big-file scan: bytes of big files found so far, and the folder being
 * walked.
 */
public final class BigFileScanStatus {
    public static volatile long storagebigfileSum = 0L;
    public static volatile String nowAddress = "";
}
