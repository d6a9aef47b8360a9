/*
 * Shows each group of similar pictures as a row that holds its own nested RecyclerView, backed by
 * a SimilarImageAdapter over that group's picture list. A tap inside a row flips that picture's
 * isSelected flag in place and refreshes only that cell with the SELECT payload. It then reports
 * the change through similarListener so the owning screen can update its running size.
 * SimilarActivity reads items directly and depends on these same PicInfo objects that the nested
 * adapters change.
 */
package com.torvivan.opt.clean.photo.similar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.databinding.ActivitySimilarItemBinding
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.cloud.cleanjunksdk.similar.PicInfo
import com.cloud.cleanjunksdk.similar.PicSimilarInfo

class SimilarAdapter() : RecyclerView.Adapter<SimilarAdapter.VH>() {
    companion object
    class VH(parent: ViewGroup, val binding: ActivitySimilarItemBinding =
        ActivitySimilarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    var onItemChildClickListener: OnItemChildClickListener?=null
    var similarListener:SimilarListener?=null
    var items = ArrayList<PicSimilarInfo>()

    interface SimilarListener{
        fun selectItem(picInfo: PicInfo)
        fun unSelectItem(picInfo: PicInfo)
    }

    /**
     * Null input counts as an empty list, and the whole list is replaced and redrawn.
     */
    fun submitList(data: ArrayList<PicSimilarInfo>?) {
        items.clear()
        items.addAll(data ?: arrayListOf())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): PicSimilarInfo {
        return items[position]
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        getItem(position)?.also { data ->
            holder.binding.apply {
                // A new nested adapter is built on every bind, so it always shows this group's
                // current isSelected flags.
                val adapter = SimilarImageAdapter(data.getmList())
                adapter.onItemChildClickListener = object : OnItemChildClickListener{
                    override fun onItemChildClick(view: View, position: Int) {
                        // This position and data refer to the nested picture list and hide the
                        // outer ones of the same name.
                        val data = adapter.getItem(position) ?: return
                        data.isSelected = !data.isSelected
                        // The flag is flipped before the cell refresh and the listener call, so
                        // both see the new state.
                        adapter.notifyItemChanged(position,SimilarImageAdapter.SELECT)
                        if (data.isSelected){
                            similarListener?.selectItem(data)
                        }else{
                            similarListener?.unSelectItem(data)
                        }
                    }

                }
                rc.adapter = adapter
            }
        }
    }

}
