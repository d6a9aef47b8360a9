/*
 * Lists PayConfig plans in two row layouts: items with a signpay use the trial layout and all
 * others use the standard one. Both layouts show the name, the formatted price and the checked
 * state, and they report taps with the bound position through onItemClickListener. Selection is
 * stored in each item's checked field, so a change shows only after submitList or a notify call
 * redraws the rows.
 */
package com.torvivan.opt.payment.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.mylibrary.listener.OnItemClickListener
import com.torvivan.opt.net.data.PayConfig
import com.torvivan.opt.payment.R
import com.torvivan.opt.payment.databinding.PaymentMembershipItemBinding
import com.torvivan.opt.payment.databinding.PaymentMembershipItemTryBinding

class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<PayConfig> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: ArrayList<PayConfig>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    var onItemClickListener: OnItemClickListener? = null

    /**
     * getItemViewType returns only MEMBER_TRY or MEMBER_ITEM, so the else branch is a fallback to
     * the standard layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MEMBER_TRY -> TryVH(parent)
            MEMBER_ITEM -> VH(parent)
            else -> {
                VH(parent)
            }
        }
    }

    /**
     * The binding is inflated against parent without attaching to it, as RecyclerView requires.
     */
    class VH(
        parent: ViewGroup,
        val binding: PaymentMembershipItemBinding = PaymentMembershipItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class TryVH(
        parent: ViewGroup,
        val binding: PaymentMembershipItemTryBinding = PaymentMembershipItemTryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        /**
         * Any non-null signpay picks the trial layout, whatever its value.
         */
        return if (item.signpay != null) MEMBER_TRY else MEMBER_ITEM
    }

    /**
     * Exactly one branch matches, since the holder class follows the view type chosen for this
     * same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TryVH) {
            holder.binding.apply {
                root.setOnClickListener {
                    // The position is captured at bind time, which is accurate because submitList
                    // redraws every row.
                    onItemClickListener?.onItemClick(it, position)
                }
                titleTv.text = item.formattedPrice
                nameTv.text = item.name
                if (item.checked) {
                    itemBgLl.setBackgroundResource(R.drawable.pay_select_bg)
                    checkIv.setImageResource(R.drawable.pay_select_img)
                } else {
                    itemBgLl.setBackgroundResource(R.drawable.pay_unselect_bg)
                    checkIv.setImageResource(R.drawable.pay_unselect_img)
                }
            }
        }
        if (holder is VH) {
            holder.binding.apply {
                root.setOnClickListener {
                    onItemClickListener?.onItemClick(it, position)
                }
                // The standard row puts name and price in the opposite labels from the trial row.
                priceDescTv.text = item.name
                priceTv.text = item.formattedPrice
                if (item.checked) {
                    itemBgLl.setBackgroundResource(R.drawable.pay_select_bg)
                    checkIv.setImageResource(R.drawable.pay_select_img)
                } else {
                    itemBgLl.setBackgroundResource(R.drawable.pay_unselect_bg)
                    checkIv.setImageResource(R.drawable.pay_unselect_img)
                }
            }
        }
    }

    companion object {
        /**
         * These values only need to be distinct; they are the view types returned by
         * getItemViewType.
         */
        const val MEMBER_TRY = 1100
        const val MEMBER_ITEM = 2200
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
