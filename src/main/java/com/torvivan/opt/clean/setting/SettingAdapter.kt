/*
 * Backs the settings list: it keeps its own copy of AceItem rows and binds each one to an icon, a
 * title and a divider line. The divider is hidden on the last row. Taps are reported by position
 * to a single listener. setData swaps the whole list and redraws every row.
 */
package com.torvivan.opt.clean.setting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.databinding.ActivitySettingItemBinding
import com.torvivan.opt.mylibrary.bean.AceItem

class SettingAdapter : RecyclerView.Adapter<SettingAdapter.VH>() {
    private val items = ArrayList<AceItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: ArrayList<AceItem>) {
        // Copying into the adapter's own list means later changes to the caller's list do not show
        // until setData is called again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until the item count.
     */
    fun getItem(position: Int) = items[position]

    /**
     * The default argument inflates the row layout against parent without attaching it, which
     * RecyclerView requires.
     */
    class VH(
        parent: ViewGroup,
        val binding: ActivitySettingItemBinding = ActivitySettingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        if (item == null) {
            return
        }
        val binding = holder.binding
        binding.iconIv.setImageResource(item.icon)
        binding.titleTv.text = binding.root.context.getString(item.title)
        // The position is captured at bind time, while the listener is read at click time, so a
        // listener set after binding still receives taps.
        binding.root.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
        // With three items, position 2 hides the line and positions 0 and 1 show it.
        if (position == items.size - 1) {
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Replaces any earlier listener and returns the adapter so calls can be chained.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): SettingAdapter {
        this.onItemClickListener = onItemClickListener
        return this
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
