/*
 * Plays a cleaning animation picked by the main screen's current title and counts the selected
 * size down to zero. After a fixed 5 s it opens the result screen and finishes. The size is read
 * from a companion field that other code can set before start is called. All setup runs in
 * initView. The delayed result step is posted on the animation view and removed in onDestroy, so
 * the result screen never opens after this activity is destroyed.
 */
package com.torvivan.opt.clean.junkclean

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider

import com.torvivan.opt.ads.getAceAdHolder
import com.torvivan.opt.ads.getLoadBannerAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityJunkCleanBinding
import com.torvivan.opt.clean.junkcleanresult.JunkCleanResultActivity
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.setOnApplyWindowBottom
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.bean.AceItem
import com.blankj.utilcode.util.ActivityUtils

class JunkCleanActivity : BaseActivity() {

    companion object {
        val aceitems = ArrayList<AceItem>()
        var junkMotherBeans = ArrayList<JunkMotherBean>()

        /**
         * Opens this screen from the current top activity and then finishes that activity. If
         * there is no top activity, nothing happens.
         */
        fun start() {

            ActivityUtils.getTopActivity()?.let {
                it.startActivity(Intent(it, JunkCleanActivity::class.java))
                it.finish()
            }

        }

        /**
         * This value is the countdown's starting point. When it is 0, the size text is hidden.
         */
        var selectTotalSize: Long = 0L
    }

    private lateinit var binding: ActivityJunkCleanBinding
    private val mViewModel by lazy {
        ViewModelProvider(this).get(JunkCleanViewModel::class.java)
    }

    /**
     * Opens the result screen with an empty argument and then closes this screen.
     */
    private val resultRunnable = Runnable {
        JunkCleanResultActivity.start("")
        this.finish()
    }

    override fun initView() {
        enableEdgeToEdge()
        binding = ActivityJunkCleanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel.clean()


        // If the title matches no branch, no asset is set here and the animation view keeps
        // whatever its layout defines.
        when (MainActivity.getCurrentTitle()) {
            R.string.main_title_similar_photo -> {
                binding.anim.setImageAssetsFolder("imageclean/images")
                binding.anim.setAnimation("imageclean/data.json")
            }
            R.string.main_title_deep_clean,R.string.main_clean_btn -> {
                binding.anim.setImageAssetsFolder("clean/images")
                binding.anim.setAnimation("clean/data.json")
            }
            R.string.main_title_video_clean -> {
                binding.anim.setImageAssetsFolder("cleanvideo/images")
                binding.anim.setAnimation("cleanvideo/data.json")
            }
            R.string.big_file_title -> {
                binding.anim.setImageAssetsFolder("largeclean/images")
                binding.anim.setAnimation("largeclean/data.json")
            }
        }
        binding.anim.apply {
            playAnimation()
            // After 5 s the result screen starts and this activity finishes. The delay is posted
            // on the animation view, not tied to the animator, and removed if the screen goes first.
            postDelayed(resultRunnable, 5000)
        }


        // Counts the displayed size down to zero while the animation plays (as a float, since a
        // size past 2 GiB does not fit an Int)
        val progressAnimator = ValueAnimator.ofFloat(selectTotalSize.toFloat(), 0f)
        // The float is truncated to a Long on each frame, so sizes above about 16 MiB may show
        // small rounding steps.
        progressAnimator.addUpdateListener { valueAnimator ->
            val curValue = (valueAnimator.animatedValue as Float).toLong()

            SizeUtil.setSize(binding.cleanSizeTv, binding.cleanSizeUnitTv, curValue)
        }
        // 5000 × 0.8 = 4000 ms, so the count reaches zero about 1 s before the result screen
        // opens.
        progressAnimator.duration = (5000 * 0.8).toLong()
        progressAnimator.start()

        val loadBannerAd = getLoadBannerAd()
        loadBannerAd.loadBanner(binding.bannerFl, getAceAdHolder().getAd("a_detail_banner"))
        binding.bannerFl.setOnApplyWindowBottom()
        MainActivity.onBackMainActivity(this, false)

        // The animator still runs in this case; only its target views are hidden.
        if (selectTotalSize == 0L) {
            binding.cleanSizeTv.visibility = View.GONE
            binding.cleanSizeUnitTv.visibility = View.GONE
        }
    }


    override fun initObserver() {

    }

    override fun initListener() {

    }

    override fun onDestroy() {
        // Without this, backing out within the 5 s would still start the result screen afterwards.
        binding.anim.removeCallbacks(resultRunnable)
        super.onDestroy()
    }

}
