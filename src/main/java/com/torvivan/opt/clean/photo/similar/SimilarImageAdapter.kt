/*
 * Shows a fixed list of PicInfo images as rounded thumbnails, each with a "best" badge, a
 * selection icon and a formatted size. Taps on the selection icon go to onItemChildClickListener
 * with the tapped view and the row position. The adapter never changes isSelected itself. A change
 * notified with the SELECT payload redraws only the selection icon from the item's current
 * isSelected value. Any other change rebinds the whole row, including reloading the image.
 */
package com.torvivan.opt.clean.photo.similar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.databinding.ActivitySimilarImageItemBinding
import com.torvivan.opt.clean.ext.loadRound
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.R
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.cloud.cleanjunksdk.similar.PicInfo

class SimilarImageAdapter(val items: List<PicInfo>) :
    RecyclerView.Adapter<SimilarImageAdapter.VH>() {

    /**
     * Receives only taps on selectIv. While it is null, those taps are ignored.
     */
    var onItemChildClickListener: OnItemChildClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): PicInfo? = items[position]

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.apply {
            // The corner radius is the dp_10 dimension in pixels, truncated by toInt().
            imgIv.loadRound( item.path,root.resources.getDimension(R.dimen.dp_10).toInt())
            if (item.isBest) {
                bestIv.visibility = View.VISIBLE
            } else {
                bestIv.visibility = View.GONE
            }

            if (!item.isSelected) {
                selectIv.setImageResource(com.torvivan.opt.clean.R.drawable.ace_group_unselect_img)
            } else {
                selectIv.setImageResource(com.torvivan.opt.clean.R.drawable.ace_group_select_img)
            }

            sizeTv.text = SizeUtil.formatSize3(item.size)

            // The click listener is set again on every bind, so a recycled view reports the
            // position of the row it was last bound to.
            selectIv.setOnClickListener {
                onItemChildClickListener?.onItemChildClick(it, position)
            }
        }
    }

    /**
     * Only the first payload is checked. An empty payload list goes through super, which runs the
     * full bind above. A SELECT payload swaps just the icon and leaves the image load untouched.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) ?: return
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (SELECT == payloads[0]) {
            if (!item.isSelected) {
                holder.binding.selectIv.setImageResource(com.torvivan.opt.clean.R.drawable.ace_group_unselect_img)
            } else {
                holder.binding.selectIv.setImageResource(com.torvivan.opt.clean.R.drawable.ace_group_select_img)
            }
        }
    }

    /**
     * The binding is inflated through a default argument with attachToRoot false, because
     * RecyclerView adds the root view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ActivitySimilarImageItemBinding = ActivitySimilarImageItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Payloads are matched by equality against this string.
         */
        const val SELECT = "select"
    }
}
