/*
 * Binds each AceItem from a caller-supplied list to a cover image in a RecyclerView row. The list
 * is held by reference, not copied, so the caller's later changes appear after a notify call. The
 * shared PhotoActivity.isVideo flag decides how each descStr becomes an image source.
 */
package com.torvivan.opt.clean.photo

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.databinding.ActivityPhotoItemCoverBinding
import com.torvivan.opt.clean.ext.loadRound
import com.torvivan.opt.mylibrary.R
import com.torvivan.opt.mylibrary.bean.AceItem
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide

class PhotoCoverAdapter(val items: ArrayList<AceItem>) : RecyclerView.Adapter<PhotoCoverAdapter.VH>(){

    /**
     * VH inflates its own row binding from the parent, so onCreateViewHolder only has to pass the
     * parent.
     */
    class VH(parent: ViewGroup, val binding: ActivityPhotoItemCoverBinding = ActivityPhotoItemCoverBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        return VH(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): AceItem {
        return items[position]
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val item = getItem(position)?:return
        val binding = holder.binding
        if (PhotoActivity.isVideo) {
            try {
                val file = UriUtils.uri2File(Uri.parse("content://media/${item.descStr}"))
                binding.coverIv.loadRound(file!!, binding.root.resources.getDimension(R.dimen.dp_10).toInt())
            } catch (e: Exception) {
                binding.coverIv.loadRound(item.descStr, binding.root.resources.getDimension(R.dimen.dp_10).toInt())
            }
        } else {
            Glide.with(binding.root.context).load(item.descStr).into(binding.coverIv)
        }
    }
}
