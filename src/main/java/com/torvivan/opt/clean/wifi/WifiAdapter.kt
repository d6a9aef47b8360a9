/*
 * Shows AceItem rows, each with a title, an optional description and a description color picked by
 * comparing that text to the safe and risk strings. submitList replaces the whole list, while a
 * DESC payload lets one row refresh its description without a full rebind.
 */
package com.torvivan.opt.clean.wifi

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.mylibrary.databinding.ItemDefaultBinding
import com.torvivan.opt.mylibrary.utils.LogUtils

class WifiAdapter() : RecyclerView.Adapter<WifiAdapter.VH>() {
    var items = arrayListOf<AceItem>()
    /**
     * Copies the rows into the adapter's own list, so later changes to the caller's list go
     * unseen, then redraws every row.
     */
    fun submitList(data: ArrayList<AceItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemDefaultBinding = ItemDefaultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root) {


    }

    fun getItem(position: Int): AceItem {
        return items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) ?: return
        val binding = holder.binding
        binding.titleTv.setText(binding.root.context.getString(item.title))
        if (item.select) {
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // twice; selected rows get the larger sp_18.
            binding.titleTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.root.resources.getDimension(com.torvivan.opt.mylibrary.R.dimen.sp_18)
            )
        } else {
            binding.titleTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.root.resources.getDimension(com.torvivan.opt.mylibrary.R.dimen.sp_16)
            )
        }

        // Clears the text for an empty or null description so a recycled view does not keep an
        // earlier row's text.
        if (!TextUtils.isEmpty(item.descStr)) {

            binding.descTv.setText(item.descStr)
        } else {
            binding.descTv.setText("")
        }

        // Exact match against the localized safe and risk strings; any other text, empty included,
        // gets the third color.
        when (item.descStr) {
            binding.root.context.getString(com.torvivan.opt.clean.R.string.wifi_safe) -> {
                binding.descTv.setTextColor(Color.parseColor("#2D98FF"))
            }

            binding.root.context.getString(com.torvivan.opt.clean.R.string.wifi_risk) -> {
                binding.descTv.setTextColor(Color.parseColor("#FF5B2D"))
            }

            else -> {
                binding.descTv.setTextColor(Color.parseColor("#A8A8A8"))
            }

        }


        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                com.torvivan.opt.mylibrary.R.color.white
            )
        )


    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) ?: return
        // With no payload the base class forwards to the full two-argument bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked, and a non-DESC payload leaves the row as it was.
            // The color rules repeat the full bind's, so both must change together.
            if (DESC == payloads[0]) {
                val binding = holder.binding
                holder.binding.descTv.text = item.descStr
                LogUtils.d(item.descStr)

                when (item.descStr) {
                    binding.root.context.getString(com.torvivan.opt.clean.R.string.wifi_safe) -> {
                        binding.descTv.setTextColor(Color.parseColor("#2D98FF"))
                    }

                    binding.root.context.getString(com.torvivan.opt.clean.R.string.wifi_risk) -> {
                        binding.descTv.setTextColor(Color.parseColor("#FF5B2D"))
                    }

                    else -> {
                        binding.descTv.setTextColor(Color.parseColor("#A8A8A8"))
                    }

                }


            }
        }
    }

    override fun getItemCount() = items.size
    companion object {
        /**
         * Payload key also sent by WifiActivity's notifyPosition observer.
         */
        const val DESC = "desc"
    }
}
