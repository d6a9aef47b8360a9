package com.torvivan.opt.mylibrary.listener;

/**
 * The confirm button of a popup was pressed.
 */
public interface PopupSureListener {
    void onClick();
}
