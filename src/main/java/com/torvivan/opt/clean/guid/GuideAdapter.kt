/*
 * Shows AceItem entries in a RecyclerView, each row showing only the image from the item's icon
 * resource. Callers replace the whole list through submitList. Row count and binding both read the
 * adapter's own copy of that list.
 */
package com.torvivan.opt.clean.guid

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvivan.opt.clean.databinding.GuidItemLayoutBinding
import com.torvivan.opt.mylibrary.bean.AceItem

class GuideAdapter : RecyclerView.Adapter<GuideAdapter.VH>() {

    private val items = ArrayList<AceItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: ArrayList<AceItem>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list show only after another submitList call.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(parent)
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.viewBinding.imgIv.setImageResource(item.icon)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    class VH(
        val parent: ViewGroup,
        val viewBinding: GuidItemLayoutBinding = GuidItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
