/*
 * Shows the items of one group taken from PhotoActivity.photoItem and lets the user select them
 * one at a time or all at once. Every selection change updates the shared
 * JunkCleanActivity.selectTotalSize and rewrites the delete button label with that total. The
 * adapter keeps its own list but holds the same AceItem objects, so select flags set here stay on
 * those objects. The delete button copies the selected items into JunkCleanActivity.aceitems and
 * moves on to JunkCleanActivity. The recount in initListener sees items only if initView has
 * already submitted the list.
 */
package com.torvivan.opt.clean.photo.detail

import android.content.Intent
import android.view.View
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityPhotoDetailBinding
import com.torvivan.opt.clean.ext.setOnApplyWindowInsetsListener
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.junkclean.JunkCleanActivity
import com.torvivan.opt.clean.photo.PhotoActivity
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.clean.utils.Utils
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.blankj.utilcode.util.ActivityUtils

class PhotoDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityPhotoDetailBinding
    /**
     * Read once on first use; a missing extra gives an empty title.
     */
    private val screenTitle: String by lazy { intent.getStringExtra(TITLE) ?: "" }
    private val mAdapter = PhotoDetailAdapter()
    /**
     * State of the select-all toggle. It starts false each time the screen is created, whatever
     * the items' own select flags are.
     */
    private var all = false

    override fun initView() {
        binding = ActivityPhotoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarLayout.setOnApplyWindowInsetsListener()
        binding.toolbarLayout.setToolbar(this, screenTitle)

        mAdapter.submitList(PhotoActivity.photoItem?.aceItems ?: arrayListOf())
        binding.rv.adapter = mAdapter
    }

    override fun initListener() {
        // selectTotalSize is shared static state on JunkCleanActivity, so it is recounted from the
        // items still selected (from an earlier visit) when this screen sets up its listeners.
        JunkCleanActivity.selectTotalSize = mAdapter.items.filter { it.select }.sumOf { it.size }

        binding.selectTv.setOnClickListener {
            all = !all
            binding.selectTv.setCompoundDrawablesWithIntrinsicBounds(
                if (all) R.drawable.ace_group_select_img else R.drawable.ace_group_unselect_img,
                0,0,0
            )
            // Recount from scratch so earlier single selections are not added twice
            JunkCleanActivity.selectTotalSize = 0
            // Example: with sizes 100, 200 and 300 and all now true, the total becomes 600. With
            // all false, every flag is cleared and nothing is added.
            for (i in 0 until mAdapter.items.size) {
                val item = mAdapter.getItem(i)
                item.select = all
                if (item.select) {
                    JunkCleanActivity.selectTotalSize += item.size
                }
            }

            if (!all) {
                JunkCleanActivity.selectTotalSize = 0
            }

            // A zero total shows the bare label; otherwise the formatted size is appended after a
            // space.
            if (JunkCleanActivity.selectTotalSize == 0L) {
                binding.delTv.text = getString(R.string.similar_del_str)
            } else {
                binding.delTv.text = getString(R.string.similar_del_str)+" ${
                    SizeUtil.formatSize3(JunkCleanActivity.selectTotalSize)}"
            }
            mAdapter.notifyDataSetChanged()
        }

        binding.delTv.setOnClickListener {
            // With nothing selected there is nothing to hand over, so the click is ignored.
            if (JunkCleanActivity.selectTotalSize == 0L) {
                return@setOnClickListener
            }
            Utils.handleAttributionResult(this) {
                // Cleared first so the list holds only this screen's selection, in adapter order.
                JunkCleanActivity.aceitems.clear()
                for (i in 0 until mAdapter.items.size) {
                    val item = mAdapter.getItem(i)
                    if (item.select) {
                        JunkCleanActivity.aceitems.add(item)
                    }
                }
                JunkCleanActivity.start()
                // Also finishes any open PhotoActivity instances.
                ActivityUtils.finishActivity(PhotoActivity::class.java)
            }
        }

        mAdapter.onItemChildClickListener = object : OnItemChildClickListener {
            override fun onItemChildClick(view: View?, position: Int) {
                LogUtils.d(mAdapter.getItem(position).descStr)
                val item = mAdapter.getItem(position)
                item.select = !item.select
                // The SELECT payload goes to the adapter's payload bind, which redraws only the
                // select icon. Example: with a total of 600, deselecting a 200 item leaves 400.
                mAdapter.notifyItemChanged(position, PhotoDetailAdapter.SELECT)
                if (item.select) {
                    JunkCleanActivity.selectTotalSize += item.size
                } else {
                    JunkCleanActivity.selectTotalSize -= item.size
                }

                if (JunkCleanActivity.selectTotalSize == 0L) {
                    binding.delTv.text = getString(R.string.similar_del_str)
                } else {
                    binding.delTv.text = getString(R.string.similar_del_str)+" ${
                        SizeUtil.formatSize3(JunkCleanActivity.selectTotalSize)}"
                }
            }
        }
    }

    override fun initObserver() {}

    companion object {
        const val TITLE = "title"

        /**
         * Starts from the current top activity; if there is none, nothing happens.
         */
        fun start(title: String) {
            val activity = ActivityUtils.getTopActivity()
            activity?.let {
                val intent = Intent(activity, PhotoDetailActivity::class.java)
                intent.putExtra(TITLE, title)
                activity.startActivity(intent)
            }
        }
    }
}
