/*
 * Keeps its own copy of a notification list and shows each entry as a row. The row's title is the
 * posting app's name, and its text is the notification's title and text joined by a space.
 * submitList replaces the whole copy and redraws every row.
 */
package com.torvivan.opt.clean.notice

import android.annotation.SuppressLint
import android.app.Notification
import android.service.notification.StatusBarNotification
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.mylibrary.databinding.ItemDefaultBinding
import com.blankj.utilcode.util.AppUtils

/**
 * One row per notification: the app that posted it and its text.
 */
class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.VH>() {

    /**
     * NoticeActivity cancels each notification in this list when the user clears all, so the list
     * must match what the rows show.
     */
    val items = ArrayList<StatusBarNotification>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: List<StatusBarNotification>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val sbn = items[position]
        val extras = sbn.notification.extras
        // An app no longer installed has no name: its package is shown instead.
        holder.viewBinding.titleTv.text = AppUtils.getAppName(sbn.packageName).ifEmpty { sbn.packageName }
        // Either field may be absent. listOfNotNull drops the missing one, so a notification with
        // only a title shows just that, and one with neither shows an empty line.
        holder.viewBinding.descTv.text = listOfNotNull(
            extras.getCharSequence(Notification.EXTRA_TITLE),
            extras.getCharSequence(Notification.EXTRA_TEXT)
        ).joinToString(" ")
    }

    class VH(
        val parent: ViewGroup,
        val viewBinding: ItemDefaultBinding = ItemDefaultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
