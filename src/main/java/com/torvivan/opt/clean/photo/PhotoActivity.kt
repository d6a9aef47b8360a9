/*
 * Shows a list of photo or video groups that PhotoViewModel scans for, with the kind chosen by the
 * title passed to start(). initView builds the views and attaches the adapter, then asks for
 * storage permission before starting the matching scan. initObserver sends the ViewModel's
 * LiveData into the adapter and the header. Once scanFinish reports true, row clicks are accepted
 * and open SimilarActivity or PhotoDetailActivity. The clicked item is first stored in the shared
 * companion field photoItem. binding is lateinit and set only in initView, so initView must run
 * before initObserver or any click handler.
 */
package com.torvivan.opt.clean.photo

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torvivan.opt.ads.getAceAdHolder
import com.torvivan.opt.ads.getLoadBannerAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.getShowInAd
import com.torvivan.opt.clean.databinding.ActivityPhotoBinding
import com.torvivan.opt.clean.ext.setOnApplyWindowInsetsListener
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.photo.detail.PhotoDetailActivity
import com.torvivan.opt.clean.photo.similar.SimilarActivity
import com.torvivan.opt.clean.utils.PermissionUtils
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.setOnApplyWindowBottom
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.blankj.utilcode.util.ActivityUtils

class PhotoActivity : BaseActivity() {
    override fun initView() {
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbarLayout = binding.topLayout.toolbarLayout
        toolbarLayout.setOnApplyWindowInsetsListener()
        toolbarLayout.setToolbar(this, pageTitle)
        binding.rv.adapter = mAdapter

        // The page title decides whether images or videos are scanned
        PermissionUtils.permissionStorage(this){
            // post runs the scan after work already queued on the main thread. A title matching
            // neither string starts no scan and leaves isVideo at its previous value.
            binding.root.post {
                when (pageTitle) {
                    getString(R.string.main_title_similar_photo) -> {
                        isVideo=false
                        mViewModel.startScanImage()
                    }
                    getString(R.string.main_title_video_clean) -> {
                        // isVideo lives in the companion object, so every instance shares it; each
                        // scan sets it for its own kind.
                        isVideo=true
                        mViewModel.startScanVideo()
                    }
                }
            }
        }

        getLoadBannerAd().loadBanner(binding.bannerFl,getAceAdHolder().getAd("a_detail_banner"))
        binding.bannerFl.setOnApplyWindowBottom()
    }

    override fun initListener() {
        // Only the more and desc views forward clicks, and both go to the same branch.
        mAdapter.setOnItemChildClickListener { view, position ->
            val item = mAdapter.getItem(position)
            LogUtils.d(position)
            when (view.id) {
                R.id.more_tv, R.id.desc_tv -> {
                    // Clicks are ignored until scanFinish has set isFinish, so users cannot open
                    // an item while its contents are still being counted.
                    if (!mAdapter.isFinish) return@setOnItemChildClickListener
                    // The item goes into the companion, shared by all instances, before the next
                    // screen opens. Items with similarItems open SimilarActivity, and all others
                    // open PhotoDetailActivity with the item's title text.
                    photoItem = mAdapter.getItem(position)
                    if(photoItem?.similarItems!=null){
                        SimilarActivity.start()
                    }else{
                        PhotoDetailActivity.start(getString(item.title))
                    }
                }
            }
        }
    }

    override fun initObserver() {
        // Each emitted list replaces the adapter's contents in full.
        mViewModel.photoItems.observe(this) {
            mAdapter.submitList(it)
        }

        mViewModel.notifyNum.observe(this){
            // notifyNum carries a row position, and the NUM payload makes the adapter rewrite only
            // that row's size text instead of rebinding the whole row.
            mAdapter.notifyItemChanged(it,PhotoAdapter.NUM)
        }

        // False values are ignored. On true, a full rebind reveals every row's covers and more
        // button, and the header animation is stopped and hidden.
        mViewModel.scanFinish.observe(this){
            if (it) {
                mAdapter.isFinish = true
                mAdapter.notifyDataSetChanged()
                binding.topLayout.anim.cancelAnimation()
                binding.topLayout.anim.visibility = View.GONE
            }
        }

        mViewModel.pictureNumPair.observe(this){
            // first is the count placed in the title-specific string, and second is the total size
            // formatted by SizeUtil.formatSize3.
            binding.topLayout.totalTv.text = SizeUtil.formatSize3(it.second)
            when (pageTitle) {
                getString(R.string.main_title_similar_photo) -> {
                    binding.topLayout.scanFileNameTv.text=getString(R.string.photo_total,it.first)
                }
                getString(R.string.main_title_video_clean) -> {
                    binding.topLayout.scanFileNameTv.text=getString(R.string.photo_video_total,it.first)
                }
            }
            binding.topLayout.scanFileNameTv.gravity= Gravity.CENTER
        }
    }

    /**
     * A missing extra gives an empty string, which matches neither title, so no scan starts and no
     * count text is set.
     */
    private val pageTitle by lazy { intent.getStringExtra(TITLE) ?: "" }

    private val mAdapter = PhotoAdapter()
    /**
     * lazy defers ViewModelProvider until first use, after the activity exists. The ViewModel then
     * outlives configuration changes.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(PhotoViewModel::class.java) }
    private lateinit var binding: ActivityPhotoBinding

    override fun onDestroy() {
        super.onDestroy()
        // getShowInAd is set to true only when the interval check on the stored flag passes.
        if(getAceAdHolder().isShow("ace_cp_jg_time_flag", getAceAdHolder().getTime("ace_cp_jg_time"))){
            getShowInAd().value=true
        }
    }

    companion object {
        var isVideo=false
        const val TITLE = "title"

        /**
         * Holds the last clicked item in static state that outlives this activity.
         */
        var photoItem: PhotoItem?=null

        /**
         * Starts from the current top activity. If there is none, nothing is launched.
         */
        fun start(title: String) {
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, PhotoActivity::class.java)
                intent.putExtra(TITLE, title)
                it.startActivity(intent)
            }
        }
    }
}
