/*
 * Holds one media item found by a scan. The category is fixed when the item is built, and the
 * other fields are filled in one by one through setters. Only the path and the size can be read
 * back from this class.
 */
package com.cm.plugincluster.junkengine.junk.bean;

import media.MediaCategory;

/**
 * One photo, video, audio file or document found by a media scan. mediaType holds the media
 * store's MEDIA_TYPE code (1 image, 2 audio, 3 video, 6 document).
 */
public class MediaFile {
    /**
     * Final and the only constructor argument, so each item's category is known from creation on.
     */
    private final MediaCategory category;
    private int mediaType;
    private int videoType;
    private long size;
    private String path;
    private String apkName;
    private String apkTitle;
    private String thumbnailsPath;
    private String title;
    private long lastModified;
    private long lastPlayTime;
    private long lastPlayLength;
    private long duration;
    private int id;
    private long dateTaken;
    private String mimeType;

    public MediaFile(MediaCategory category) {
        this.category = category;
    }

    /**
     * Null until setPath is called.
     */
    public String getPath() {
        return path;
    }

    /**
     * 0 until setSize is called.
     */
    public long getSize() {
        return size;
    }

    /**
     * Takes the raw int code from the class comment, not a MEDIA_TYPE enum value; the two are
     * separate sets.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkTitle(String apkTitle) {
        this.apkTitle = apkTitle;
    }

    public void setThumbnailsPath(String thumbnailsPath) {
        this.thumbnailsPath = thumbnailsPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public void setLastPlayLength(long lastPlayLength) {
        this.lastPlayLength = lastPlayLength;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
