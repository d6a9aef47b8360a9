package com.cloud.cleanjunksdk.bigfile;

/**
 * A file over the big-file threshold, typed by its extension. IMAGE and VIDEO equal the ordinals
 * of MEDIA_TYPE.PHOTO and MEDIA_TYPE.VIDEO.
 */
public final class BigFile {
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    public static final int PDF = 2;
    public static final int WORD = 3;
    public static final int PSD = 4;
    public static final int APK = 5;
    public static final int AUDIO = 6;
    public static final int OTHER = 7;

    private final String name;
    private final String path;
    private final long size;
    private final int type;

    public BigFile(String name, String path, long size, int type) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }
}
