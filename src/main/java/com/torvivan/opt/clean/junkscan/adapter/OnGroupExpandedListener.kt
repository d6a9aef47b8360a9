/*
 * Callback that receives the position of a group that was expanded.
 */
package com.torvivan.opt.clean.junkscan.adapter

interface OnGroupExpandedListener {
    fun onGroupExpanded(groupPosition: Int)
}
