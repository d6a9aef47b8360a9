package com.cloud.cleanjunksdk.similar;

/**
 * Progress of the running similar-picture scan: the picture being compared.
 */
public final class SimilarScanStatus {
    public static volatile String scanNow = "";
}
