/*
 * Carries one route record's fields behind protected getters and setters, so only this package and
 * subclasses can read or change them. All string fields default to empty except specialCharactor,
 * which starts as null. JunkScanner reads specialCharactor and routeinquery_routetype to decide
 * what to match and how to size it.
 */
package com.cloud.cleanjunksdk.cacheforone;

public class PathBeanBase {
    /**
     * Defaults to 0. JunkScanner sizes directories recursively only for 1, 2, 5 and 6, so at 0 a
     * directory is measured by File.length.
     */
    private int routeinquery_routetype;
    private String routeinqueryRoute_id = "";
    private String routeinquery_langnamedesc = "";

    private int cleartime;
    private String pqdm = "";
    /**
     * setPackageName writes this capitalized field, and getPackageName returns it.
     */
    private String PackageName = "";

    /**
     * Starts null and must be set before JunkScanner.scanJunk. It holds "/"-separated parts: the
     * first is a regex for a whole child name, and the rest is appended literally.
     */
    private String specialCharactor;
    /**
     * Kept apart from specialCharactor: setting one never changes the other.
     */
    private boolean hasSpecialCharactor;

    /**
     * Plain int, defaulting to 0; nothing in this class reads it.
     */
    private int routeinquery_media_clean_type;

    private String pathquerydir_dir = "";
    private String pathquerydir_dir1 = "";
    private String pathquerydir_dir2 = "";
    private String pathquerydir_dir3 = "";


    protected int getCleartime() {
        return cleartime;
    }

    protected String getPackageName() {
        return PackageName;
    }

    protected String getPathquerydir_dir() {
        return pathquerydir_dir;
    }

    protected String getPathquerydir_dir1() {
        return pathquerydir_dir1;
    }

    protected String getPathquerydir_dir2() {
        return pathquerydir_dir2;
    }

    protected String getPathquerydir_dir3() {
        return pathquerydir_dir3;
    }

    protected String getPqdm() {
        return pqdm;
    }

    protected String getRouteinqueryRoute_id() {
        return routeinqueryRoute_id;
    }

    protected String getRouteinquery_langnamedesc() {
        return routeinquery_langnamedesc;
    }

    protected int getRouteinquery_media_clean_type() {
        return routeinquery_media_clean_type;
    }

    protected int getRouteinquery_routetype() {
        return routeinquery_routetype;
    }

    protected String getSpecialCharactor() {
        return specialCharactor;
    }

    protected boolean isHasSpecialCharactor() {
        return hasSpecialCharactor;
    }

    protected void setCleartime(int cleartime) {
        this.cleartime = cleartime;
    }

    protected void setHasSpecialCharactor(boolean hasSpecialCharactor) {
        this.hasSpecialCharactor = hasSpecialCharactor;
    }

    protected void setPackageName(String packageName) {
        PackageName = packageName;
    }

    protected void setPathquerydir_dir(String pathquerydir_dir) {
        this.pathquerydir_dir = pathquerydir_dir;
    }

    protected void setPathquerydir_dir1(String pathquerydir_dir1) {
        this.pathquerydir_dir1 = pathquerydir_dir1;
    }

    protected void setPathquerydir_dir2(String pathquerydir_dir2) {
        this.pathquerydir_dir2 = pathquerydir_dir2;
    }

    protected void setPathquerydir_dir3(String pathquerydir_dir3) {
        this.pathquerydir_dir3 = pathquerydir_dir3;
    }

    protected void setPqdm(String pqdm) {
        this.pqdm = pqdm;
    }

    protected void setRouteinqueryRoute_id(String routeinqueryRoute_id) {
        this.routeinqueryRoute_id = routeinqueryRoute_id;
    }

    protected void setRouteinquery_langnamedesc(String routeinquery_langnamedesc) {
        this.routeinquery_langnamedesc = routeinquery_langnamedesc;
    }

    protected void setRouteinquery_media_clean_type(int routeinquery_media_clean_type) {
        this.routeinquery_media_clean_type = routeinquery_media_clean_type;
    }

    protected void setRouteinquery_routetype(int routeinquery_routetype) {
        this.routeinquery_routetype = routeinquery_routetype;
    }

    protected void setSpecialCharactor(String specialCharactor) {
        this.specialCharactor = specialCharactor;
    }
}
