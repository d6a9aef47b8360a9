package com.torvivan.opt.mylibrary.listener;

import android.view.View;

/**
 * Click on a whole list row; position is the row's adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
