package com.cleanmaster.junk.bean;

/**
 * One file or folder found by FileCollector.
 */
public final class FilePathInfo {
    public String path;

    public FilePathInfo(String path) {
        this.path = path;
    }
}
