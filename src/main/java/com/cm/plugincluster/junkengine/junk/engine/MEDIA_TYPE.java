package com.cm.plugincluster.junkengine.junk.engine;

/**
 * The media scans; PHOTO and VIDEO keep ordinals 0 and 1, which BigFile.IMAGE and BigFile.VIDEO
 * share.
 */
public enum MEDIA_TYPE {
    PHOTO, VIDEO, SCREENSHOT, AUDIO, DOC
}
