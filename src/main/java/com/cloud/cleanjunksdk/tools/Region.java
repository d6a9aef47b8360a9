package com.cloud.cleanjunksdk.tools;

/**
 * Where the engine runs; the engine carries it to ScanPreparer and reads nothing from it.
 */
public final class Region {
}
