/*
 * Shows a main screen list in a RecyclerView, turning each AceItem into one of five row layouts.
 * submitList replaces the whole list, getItemViewType reads a layout number from each item's count
 * field, and onCreateViewHolder maps that number to a ViewHolder that inflates its own binding.
 * onBindViewHolder fills the row: the top row draws storage use and may start looping attention
 * animations, and the banner row loads an ad off the main thread. The payload overload lets a
 * caller redraw only the top row's storage figures. Click listeners are read when a click happens,
 * so they can be set at any time.
 */
package com.torvivan.opt.clean.main

import android.annotation.SuppressLint
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.ads.aceAdHolder
import com.torvivan.opt.ads.loadBannerAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityMainBannerBinding
import com.torvivan.opt.clean.databinding.ActivityMainItemBinding
import com.torvivan.opt.clean.databinding.ActivityMainMoreBinding
import com.torvivan.opt.clean.databinding.ActivityMainMoreItemBinding
import com.torvivan.opt.clean.databinding.ActivityMainTopLayoutBinding
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.torvivan.opt.mylibrary.listener.OnItemClickListener
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import kotlin.concurrent.thread
import org.libpag.PAGFile

class MainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * When this is the first payload, only the top row's storage text and progress are
         * redrawn, and its listeners and animations are left as they are.
         */
        const val MAIN_TOP_PAYLOAD = "main_top_payload"

        /**
         * These are the view type numbers; getItemViewType returns an item's count, so each item's
         * count has to be one of these to get its intended layout.
         */
        const val MAIN_TOP = 1
        const val MAIN_FUN = 2
        const val MAIN_MORE_TITLE = 3
        const val MAIN_MORE_FUN = 4
        const val MAIN_BANNER = 5
    }


    /**
     * The adapter keeps its own copy, because submitList copies the elements in. Later changes to
     * the caller's list don't show until submitList is called again.
     */
    private val items = ArrayList<AceItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: ArrayList<AceItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getItem(position: Int) :AceItem = items[position]


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type outside 1 to 5 falls back to the plain title row.
        return when (viewType) {
            MAIN_TOP -> {
                TopViewVH(parent)
            }

            MAIN_FUN -> {
                MainFunVH(parent)
            }

            MAIN_MORE_TITLE -> {
                MainMoreVH(parent)
            }

            MAIN_MORE_FUN -> {
                MainMoreFunVH(parent)
            }
            MAIN_BANNER-> {
                MainBannerVH(parent)
            }

            else -> MainMoreVH(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An item's count field doubles as its view type; for example, count 2 gives a MainFunVH
        // row.
        return getItem(position)?.count ?: super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val title = StringUtils.getString(item.title)

        if (holder is TopViewVH) {
            val viewBinding = holder.viewBinding

            viewBinding.circular.setBackWidth(30)
            viewBinding.circular.setProgWidth(30)
            viewBinding.circular.setBackColor(R.color.progress_bg)
            viewBinding.circular.setProgColor(R.color.progress_start, R.color.progress_end)

            // A click reports to the child listener and then stores false under clean_btn_anim, so
            // later binds skip the attention animations. It also hides the PAG view straight away.
            viewBinding.cleanTv.setOnClickListener {
                onItemChildClickListener?.onItemChildClick(it, position)

                SPUtils.getInstance().put("clean_btn_anim", false)
                if (viewBinding.cleanPag.visibility == View.VISIBLE) {
                    viewBinding.cleanPag.visibility = View.INVISIBLE
                }
            }


            // The flag defaults to true, so the animations start on every bind until the clean
            // button is first clicked.
            if (SPUtils.getInstance().getBoolean("clean_btn_anim", true)) {
                // Scales the button from 100% to 110% about its center. With REVERSE and INFINITE,
                // each 500 ms grow is followed by a 500 ms shrink, with no end.
                val animation = ScaleAnimation(
                    1.0f, 1.1f, 1.0f, 1.1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                animation.duration = 500
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                viewBinding.cleanTv.startAnimation(animation)

                viewBinding.cleanPag.visibility = View.VISIBLE
                viewBinding.cleanPag.composition =
                    PAGFile.Load(viewBinding.root.context.assets, "pag/main_clean_pag.pag")
                // -1 loops the animation forever
                viewBinding.cleanPag.repeatCount = -1
                viewBinding.cleanPag.play()
            }


            // The top row's item has to be a MainItem, or this cast throws ClassCastException.
            setTopData(holder, item as MainItem)
        }
        if (holder is MainFunVH) {
            val viewBinding = holder.viewBinding
            viewBinding.titleTv.text = title
            viewBinding.iconIv.setImageResource(item.icon)
            viewBinding.root.setBackgroundResource(item.bg)
            viewBinding.root.setOnClickListener {
                onItemClickListener?.onItemClick(it, position)
            }

            // Both branches set visibility because a recycled holder may still show the dot from
            // an earlier item.
            if (item.redDot) {
                viewBinding.redView.visibility = View.VISIBLE
            } else {
                viewBinding.redView.visibility = View.GONE
            }
        }
        if (holder is MainMoreVH) {
            val viewBinding = holder.viewBinding
            viewBinding.titleTv.text = title
        }
        if (holder is MainMoreFunVH) {
            val viewBinding = holder.viewBinding
            viewBinding.titleTv.text = title
            viewBinding.iconIv.setImageResource(item.icon)
            viewBinding.root.setBackgroundResource(item.bg)
            viewBinding.root.setOnClickListener {
                onItemClickListener?.onItemClick(it, position)
            }
        }
        if (holder is MainBannerVH) {
            // post runs the request on the main thread after the current bind returns. The thread
            // block then makes the loadBanner call away from the main thread.
            holder.viewBinding.root.post {
                thread {
                    loadBannerAd.loadBanner(holder.viewBinding.container, aceAdHolder.getAd("a_detail_banner"))
                }
            }
        }

    }

    /**
     * Writes "used / total" text, with both sizes formatted by Android's Formatter, and the
     * percent used as a whole number.
     */
    private fun setTopData(holder: TopViewVH, item: MainItem) {
        val viewBinding = holder.viewBinding
        viewBinding.storageTv.text = viewBinding.root.context.getString(
            R.string.main_title_top_size,
            Formatter.formatShortFileSize(viewBinding.root.context, item.useSize),
            Formatter.formatShortFileSize(viewBinding.root.context, item.totalSize)
        )
        // For example, a useSize of 32 GB and a totalSize of 128 GB give 25.0, shown as "25".
        // toInt truncates, so 25.9 also shows as 25. A totalSize of 0 gives NaN (converted to 0)
        // or infinity (converted to Int.MAX_VALUE).
        val progress = item.useSize.toFloat() / item.totalSize.toFloat() * 100
        viewBinding.storagePercentTv.text = progress.toInt().toString()
        viewBinding.circular.setProgress(progress.toInt(), 1000)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val item = getItem(position)
        // With no payloads this is a full bind, because super calls the two-argument
        // onBindViewHolder.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked. Any other payload, or a holder that isn't the top
            // row, leaves the row unchanged.
            if ((MAIN_TOP_PAYLOAD == payloads[0]) && holder is TopViewVH) {
                setTopData(holder, item as MainItem)
            }
        }
    }

    /**
     * These are null until set. The click handlers call them with ?., so clicks are dropped until
     * then.
     */
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemChildClickListener(onItemChildClickListener: OnItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * Each holder inflates its binding from the parent's context with attachToParent false,
     * because RecyclerView adds the row view to the list itself.
     */
    class TopViewVH(
        val parent: ViewGroup,
        val viewBinding: ActivityMainTopLayoutBinding = ActivityMainTopLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)


    class MainFunVH(
        val parent: ViewGroup,
        val viewBinding: ActivityMainItemBinding = ActivityMainItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)


    class MainMoreVH(
        val parent: ViewGroup,
        val viewBinding: ActivityMainMoreBinding = ActivityMainMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)


    class MainMoreFunVH(
        val parent: ViewGroup,
        val viewBinding: ActivityMainMoreItemBinding = ActivityMainMoreItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The ad is loaded into this binding's container during onBindViewHolder.
     */
    class MainBannerVH(
        val parent: ViewGroup,
        val viewBinding: ActivityMainBannerBinding = ActivityMainBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)

}
