/*
 * Shows a list of AceItem reviews, each row an icon and a line of text. It uses one view type, and
 * its content is replaced as a whole through submitList.
 */
package com.torvivan.opt.payment.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.payment.databinding.PaymentMembershipUserEvaluateItemBinding

class UserEvaluateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<AceItem> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: ArrayList<AceItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * getItemViewType is not overridden, so every row uses this one holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: PaymentMembershipUserEvaluateItemBinding = PaymentMembershipUserEvaluateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is VH) {
            holder.binding.apply {
                // item.icon is used as a drawable resource id, so it must refer to an existing
                // drawable.
                headerIv.setImageResource(item.icon)
                descTv.text = item.descStr
            }
        }

    }

    companion object {
        const val MEMBER_TRY = 1100
        const val MEMBER_ITEM = 2200
    }

    /**
     * The row count follows items, so it is 0 until the first submitList.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
