package com.torvivan.opt.mylibrary.listener;

import android.view.View;

/**
 * Click on a view inside a list row; position is the row's adapter position.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(View view, int position);
}
