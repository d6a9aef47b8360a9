/*
 * A mutable holder for one list entry's values, read and written through plain getters and setters
 * or filled in one chain through the nested Builder. The Builder covers title, icon, descStr, size
 * and select only, so bg, redDot and count stay 0 or false until their setters run on the built
 * item.
 */
package com.torvivan.opt.mylibrary.bean;

/**
 * One row or tile of a list: a title and icon resource, a background, a description text, a size
 * and a selected flag. {@code count} is the view type in the main list.
 */
public class AceItem {

    private int title;
    private int icon;
    private int bg;
    private boolean redDot;
    private int count;
    private String descStr;
    private boolean select;
    private long size;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public boolean getRedDot() {
        return redDot;
    }

    public void setRedDot(boolean redDot) {
        this.redDot = redDot;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescStr() {
        return descStr;
    }

    public void setDescStr(String descStr) {
        this.descStr = descStr;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Writes straight into the one AceItem it creates, so build returns that same object every
     * time, and any Builder call after build changes an item already handed out; use a new Builder
     * for each item.
     */
    public static class Builder {
        private final AceItem item = new AceItem();

        public Builder title(int title) {
            item.title = title;
            return this;
        }

        public Builder icon(int icon) {
            item.icon = icon;
            return this;
        }

        public Builder descStr(String descStr) {
            item.descStr = descStr;
            return this;
        }

        public Builder size(long size) {
            item.size = size;
            return this;
        }

        public Builder select(boolean select) {
            item.select = select;
            return this;
        }

        /**
         * Nothing is checked here: an unset descStr stays null and unset numbers stay 0.
         */
        public AceItem build() {
            return item;
        }
    }
}
