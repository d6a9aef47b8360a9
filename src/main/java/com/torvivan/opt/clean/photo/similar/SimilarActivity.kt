/*
 * Shows groups of similar pictures taken from PhotoActivity.photoItem, keeps the total byte size
 * of the checked pictures in the static JunkCleanActivity.selectTotalSize, and passes the checked
 * paths to JunkCleanActivity for cleaning. initView zeroes that shared total before updateUI adds
 * up the pictures that start out selected, so those two steps must stay in that order. The
 * select-all toggle overwrites every picture's flag and rebuilds the total from scratch. Single
 * taps arrive through SimilarAdapter.SimilarListener and shift the total by one picture's size.
 * The delete button copies each checked path into JunkCleanActivity.aceitems before starting that
 * screen.
 */
package com.torvivan.opt.clean.photo.similar

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivitySimilarBinding
import com.torvivan.opt.clean.ext.setOnApplyWindowInsetsListener
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.junkclean.JunkCleanActivity
import com.torvivan.opt.clean.photo.PhotoActivity
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.clean.utils.Utils
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.bean.AceItem
import com.blankj.utilcode.util.ActivityUtils
import com.cloud.cleanjunksdk.similar.PicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SimilarActivity : BaseActivity() {
    private lateinit var binding: ActivitySimilarBinding
    val mAdapter = SimilarAdapter()
    companion object {
        // Launches from whichever activity is on top; when there is none, nothing starts.
        fun start() {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, SimilarActivity::class.java))
            }
        }
    }
    override fun initView() {
        binding = ActivitySimilarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarLayout.setOnApplyWindowInsetsListener()
        binding.toolbarLayout.setToolbar(
            this,
            getString(R.string.photo_similar_title)
        )
        binding.toolbarLayout.root.setBackgroundColor(
            ContextCompat.getColor(this, com.torvivan.opt.mylibrary.R.color.white)
        )
        binding.rv.adapter = mAdapter
        // A null photoItem or null similarItems gives an empty list, because submitList turns null
        // into an empty list.
        mAdapter.submitList(PhotoActivity.photoItem?.similarItems)
        // The total is static and can still hold a value from an earlier screen, so it is zeroed
        // before updateUI adds to it.
        JunkCleanActivity.selectTotalSize = 0
        updateUI()
    }
    private fun updateUI() {
        // Adds up the sizes on the IO dispatcher, then sets the label back on the main thread once
        // withContext returns; for example, preselected pictures of 100 and 250 bytes give 350.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                mAdapter.items.forEach { data ->
                    data.getmList().forEach {
                        if (it.isSelected) {
                            JunkCleanActivity.selectTotalSize += it.size
                        }
                    }
                }
            }
            binding.delTv.text =
                getString(R.string.similar_del_str) + SizeUtil.formatSize3(JunkCleanActivity.selectTotalSize)
        }
    }

    /**
     * Starts as true, so the first tap on selectTv flips it to false and selects every picture.
     */
    private var all = true

    /**
     * Rebuilds the total from zero rather than adjusting it, because every picture's flag is
     * overwritten below.
     */
    private fun updateData(all: Boolean) {
        JunkCleanActivity.selectTotalSize = 0L
        // all = false selects every picture, so it shows the checked icon.
        if (!all) {
            binding.selectTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ace_group_select_img, 0, 0, 0
            )
        } else {
            binding.selectTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ace_group_unselect_img, 0, 0, 0
            )
        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                mAdapter.items.forEach { data ->
                    data.getmList().forEach {
                        it.isSelected = !all
                        if (!all) {
                            JunkCleanActivity.selectTotalSize += it.size
                        }
                    }
                }
            }
            // A full refresh is needed because each row rebuilds its nested adapter on bind and
            // picks up the new flags that way.
            mAdapter.notifyDataSetChanged()
            binding.delTv.text =
                getString(R.string.similar_del_str) + SizeUtil.formatSize3(JunkCleanActivity.selectTotalSize)
        }
    }

    override fun initListener() {
        binding.delTv.setOnClickListener {
            // With nothing selected, the tap does nothing.
            if (JunkCleanActivity.selectTotalSize == 0L)
                return@setOnClickListener
            Utils.handleAttributionResult(this) {
                // Cleared first so that only the current selection is passed on, with each entry
                // carrying the picture path as its description.
                JunkCleanActivity.aceitems.clear()
                mAdapter.items.forEach { group ->
                    group.getmList().forEach { data ->
                        if (data.isSelected) {
                            JunkCleanActivity.aceitems.add(
                                AceItem.Builder().descStr(data.path).select(data.isSelected)
                                    .build()
                            )
                        }
                    }
                }
                JunkCleanActivity.start()
                // PhotoActivity is finished here, while this activity itself is left open.
                ActivityUtils.finishActivity(PhotoActivity::class.java)
            }
        }
        binding.selectTv.setOnClickListener {
            all = !all
            updateData(all)
        }
        mAdapter.similarListener = object : SimilarAdapter.SimilarListener {
            override fun selectItem(picInfo: PicInfo) {
                // The adapter has already flipped the flag, so moving the total by this one
                // picture's size keeps the two in step.
                JunkCleanActivity.selectTotalSize += picInfo.size
                binding.delTv.text =
                    getString(R.string.similar_del_str) + SizeUtil.formatSize3(JunkCleanActivity.selectTotalSize)
            }

            override fun unSelectItem(picInfo: PicInfo) {
                JunkCleanActivity.selectTotalSize -= picInfo.size
                binding.delTv.text =
                    getString(R.string.similar_del_str) + SizeUtil.formatSize3(JunkCleanActivity.selectTotalSize)
            }

        }
    }

    override fun initObserver() {
    }
}
