/*
 * Backs the detail grid. It keeps its own copy of the item list, binds each item's image, size and
 * select icon, and reports taps on the select icon to onItemChildClickListener with the row
 * position. A select change is redrawn through notifyItemChanged with the SELECT payload, which
 * updates only the icon instead of reloading the image.
 */
package com.torvivan.opt.clean.photo.detail

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.databinding.ActivitySimilarImageItemBinding
import com.torvivan.opt.clean.ext.loadRound
import com.torvivan.opt.clean.photo.PhotoActivity
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.R
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.blankj.utilcode.util.UriUtils

class PhotoDetailAdapter : RecyclerView.Adapter<PhotoDetailAdapter.VH>(){

    val items = arrayListOf<AceItem>()

    /**
     * Replaces the contents rather than the list object, so the items val stays the same instance.
     * The AceItem objects themselves are shared with data.
     */
    fun submitList(data : ArrayList<AceItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup, val binding: ActivitySimilarImageItemBinding = ActivitySimilarImageItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * Set by the owner; while it is null, icon taps do nothing.
     */
    var onItemChildClickListener:OnItemChildClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        return VH(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): AceItem {
        return items[position]
    }

    companion object {
        const val SELECT = "select"
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)?:return
        val binding = holder.binding
        if (PhotoActivity.isVideo) {
            try {
                val file = UriUtils.uri2File(Uri.parse("content://media/${item.descStr}"))
                binding.imgIv.loadRound(file!!, binding.root.resources.getDimension(R.dimen.dp_10).toInt())
            } catch (e: Exception) {
                binding.imgIv.loadRound(item.descStr, binding.root.resources.getDimension(R.dimen.dp_10).toInt())
            }
        } else {
            binding.imgIv.loadRound(item.descStr, binding.root.resources.getDimension(R.dimen.dp_10).toInt())
        }
        // The best marker is always hidden in this list.
        binding.bestIv.visibility = View.GONE
        if (item.select) {
            binding.selectIv.setImageResource(com.torvivan.opt.clean.R.drawable.ace_group_select_img)
        } else {
            binding.selectIv.setImageResource(com.torvivan.opt.clean.R.drawable.ace_group_unselect_img)
        }
        binding.sizeTv.text = SizeUtil.formatSize3(item.size)

        binding.selectIv.setOnClickListener {
            // Passes the position captured at this full bind; payload binds do not replace the
            // listener.
            onItemChildClickListener?.onItemChildClick(it, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)?:return
        // With no payload, super forwards to the two-argument bind for a full redraw. A first
        // payload other than SELECT is ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (SELECT == payloads[0]) {
                if (item.select) {
                    holder.binding.selectIv.setImageResource(com.torvivan.opt.clean.R.drawable.ace_group_select_img)
                } else {
                    holder.binding.selectIv.setImageResource(com.torvivan.opt.clean.R.drawable.ace_group_unselect_img)
                }
            }
        }
    }
}
