/*
 * RecyclerView adapter that shows one row per app with its icon, name and formatted size, and
 * reports taps on each row's button through a listener that can be set. submitList replaces the
 * whole list and redraws every row, so no diffing or item animation takes place.
 */
package com.torvivan.opt.clean.appmanager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.appinfo.AppInfo
import com.torvivan.opt.clean.databinding.ActivityAppManagerItemLayoutBinding
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.blankj.utilcode.util.AppUtils

class AppManagerAdapter : RecyclerView.Adapter<AppManagerAdapter.VH>() {
    var items = ArrayList<AppInfo>()
    fun submitList(data: ArrayList<AppInfo>) {
        // The list is kept by reference and not copied, so later changes to the caller's list
        // appear on the next bind.
        items = data
        notifyDataSetChanged()
    }

    class VH(
        parent: ViewGroup,
        val binding: ActivityAppManagerItemLayoutBinding = ActivityAppManagerItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position] ?: return
        holder.binding.apply {
            itemIconIv.setImageDrawable(AppUtils.getAppIcon(item.packageName))
            titleTv.text = item.appName
            descTv.text = SizeUtil.formatSize3(item.appSize)
            btnTv.setOnClickListener {
                // Passes the position captured at bind time; a click does nothing until a listener
                // has been set.
                onItemChildClickListener?.onItemChildClick(it, position)
            }
        }
    }

    private var onItemChildClickListener: OnItemChildClickListener? = null
    fun setOnItemChildClickListener(onItemChildClickListener: OnItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener
    }


}
