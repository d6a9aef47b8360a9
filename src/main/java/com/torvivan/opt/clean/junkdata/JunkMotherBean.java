/*
 * Mutable holder for one category: its children, total size, selection, load status and a
 * permission-tip flag. JunkScanActivity passes a list of these to JunkCleanActivity. Both the
 * clean total and the delete go by each child's selected flag, not by this one.
 */
package com.torvivan.opt.clean.junkdata;

import java.util.ArrayList;

/**
 * One junk category of the scan list.
 */
public class JunkMotherBean {
    private String name = "";
    private long size;
    /**
     * setJunkChildrenItem stores the given list itself, so later changes to that list show up
     * here.
     */
    private ArrayList<JunkChildBean> junkChildrenItem = new ArrayList<>();
    private boolean selected;
    private Status loadStatus = Status.NOT_STARTED;
    private boolean permissionTips;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public ArrayList<JunkChildBean> getJunkChildrenItem() { return junkChildrenItem; }
    public void setJunkChildrenItem(ArrayList<JunkChildBean> junkChildrenItem) { this.junkChildrenItem = junkChildrenItem; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public Status getLoadStatus() { return loadStatus; }
    public void setLoadStatus(Status loadStatus) { this.loadStatus = loadStatus; }
    public boolean isPermissionTips() { return permissionTips; }
    public void setPermissionTips(boolean permissionTips) { this.permissionTips = permissionTips; }
}
