/*
 * A RecyclerView adapter that shows one row per PhotoItem with its title and formatted size. After
 * the scan finishes, it also shows up to four cover thumbnails and a "more" count. submitList
 * replaces the whole list, and the caller must set isFinish and then trigger a full rebind to
 * switch rows into the finished layout. A NUM payload updates only a row's size text. Clicks on
 * the size and more views go to the registered listener with the row's position.
 */
package com.torvivan.opt.clean.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityPhotoItemBinding
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener

class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * submitList fills this list by copying, not by replacing the reference.
     */
    var items = ArrayList<PhotoItem>()
    /**
     * While false, rows hide the cover list, the divider and the more button, so only the title
     * and size show.
     */
    var isFinish: Boolean = false
    private var onItemChildClickListener: OnItemChildClickListener? = null
    fun getOnItemChildClickListener(): OnItemChildClickListener? {
        return onItemChildClickListener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun submitList(data: ArrayList<PhotoItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    fun getItem(position: Int): PhotoItem {
        return items[position]
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) ?: return
        val binding = holder.binding
        if (isFinish) {
            binding.rv.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            binding.moreTv.visibility = View.VISIBLE
            // Photos from all similar groups are collected in order until four are gathered. For
            // example, groups of 3 and 5 photos give 3 plus the first photo of the second group.
            if(item.similarItems!=null){
                // At most four covers are shown
                val data = run {
                    ArrayList<AceItem>().apply {
                        outer@ for (similarItem in item.similarItems) {
                            for (photoInfo in similarItem.getmList()) {
                                add(AceItem.Builder().descStr(photoInfo.path).size(photoInfo.size).build())
                                if (size == 4) break@outer
                            }
                        }
                    }
                }
                holder.binding.rv.adapter = PhotoCoverAdapter(data)
            }
            // When both lists are present, this adapter replaces the similar-group one because it
            // is assigned later.
            if(item.aceItems!=null){
                val data = run {
                    ArrayList<AceItem>().apply {
                        addAll(item.aceItems.take(4))
                    }
                }
                binding.rv.adapter = PhotoCoverAdapter(data)
            }

            binding.moreTv.text = binding.root.context.getString(R.string.photo_more, item.count)
        } else {
            binding.rv.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.moreTv.visibility = View.GONE
        }
        binding.titleTv.text = binding.root.context.getString(item.title)
        binding.descTv.text = SizeUtil.formatSize3(item.size)
        // The listeners capture the position at bind time, so this row must be rebound if items
        // move.
        binding.descTv.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(it, position)
        }
        binding.moreTv.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(it, position)
        }
    }

    /**
     * An empty payload list falls back to the full bind through super. Only the first payload is
     * checked, and any payload other than NUM changes nothing.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) ?: return
        if(payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else if (NUM == payloads[0]) {
            holder.binding.descTv.text = SizeUtil.formatSize3(item.size)
        }
    }

    /**
     * Each holder inflates its own row binding with attachToRoot false, because RecyclerView
     * attaches the view itself.
     */
    class VH(parent: ViewGroup, val binding: ActivityPhotoItemBinding =
        ActivityPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    companion object{
        /**
         * Compared by equality against the first payload in the partial bind.
         */
        const val NUM="num"
        const val SCAN_FINISHED="scan_finished"
    }
}
