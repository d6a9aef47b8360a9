/*
 * Shows AceItem entries as rows with a title, a description and an icon, and passes taps on each
 * row's button to a listener. submitList puts the caller's list in place and redraws every row.
 * onBindViewHolder fills the bound views and reports the row position through
 * onItemChildClickListener, so taps have no effect until that listener is set.
 */
package com.torvivan.opt.clean.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.databinding.ActivityCleanResultFunItemLayoutBinding
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener

internal class FunAdapter : RecyclerView.Adapter<FunAdapter.VH>() {

    var onItemChildClickListener: OnItemChildClickListener? = null

    var items = ArrayList<AceItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: ArrayList<AceItem>) {
        items.clear()
        // After this, items refers to the caller's list, so later changes to that list appear the
        // next time the adapter is notified.
        items = data
        notifyDataSetChanged()
    }

    /**
     * By default, the binding inflates the item layout against the parent without attaching it,
     * because RecyclerView attaches the row view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ActivityCleanResultFunItemLayoutBinding = ActivityCleanResultFunItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {

        val item = items[position] ?: return
        // title is a resource id and is resolved with the row view's context, while descStr is
        // already text.
        holder.binding.titleTv.text = holder.binding.root.context.getString(item.title)
        holder.binding.descTv.text = item.descStr
        holder.binding.itemIconIv.setImageResource(item.icon)

        holder.binding.btnTv.setOnClickListener {
            // Reports the position that was captured when this row was bound.
            onItemChildClickListener?.onItemChildClick(it, position)
        }
    }
}
