package media;

/**
 * The kind of media a MediaFile was found as.
 */
public enum MediaCategory {
    MYVIDEO, PHOTO, SCREENSHOT, AUDIO, DOC
}
