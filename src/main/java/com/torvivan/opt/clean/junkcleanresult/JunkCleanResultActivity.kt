/*
 * Shows the screen that follows a junk clean. The description comes from the "ace_desc" extra, or
 * else from JunkCleanActivity.selectTotalSize formatted as a size, and it is hidden when that
 * total is zero. initView also sets up the toolbar, loads a native ad into the container, calls
 * MainActivity.onBackMainActivity, logs an event, fills the rc list through showCommonFun and
 * shows an interstitial ad.
 */
package com.torvivan.opt.clean.junkcleanresult

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.torvivan.opt.ads.LoadNativeAd
import com.torvivan.opt.ads.aceAdHolder
import com.torvivan.opt.ads.loadInterstitialAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.showInAd
import com.torvivan.opt.clean.databinding.ActivityJunkCleanResultBinding
import com.torvivan.opt.clean.ext.setOnApplyWindowInsetsListener
import com.torvivan.opt.clean.ext.setToolbar
import com.torvivan.opt.clean.junkclean.JunkCleanActivity
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.clean.widget.showCommonFun
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.third.firebase.FirebaseUtils
import com.blankj.utilcode.util.ActivityUtils

class JunkCleanResultActivity : BaseActivity() {

    companion object {
        /**
         * Launches from whatever activity is on top; if there is none, nothing is started and the
         * title is dropped.
         */
        fun start(title : String) {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, JunkCleanResultActivity::class.java).apply {
                    putExtra("ace_desc",title)
                })
            }
        }
    }

    /**
     * A missing extra becomes an empty string, so the isEmpty check below falls back to the
     * formatted size text.
     */
    private val desc:String by lazy {
        intent.getStringExtra("ace_desc")?:""
    }

    private lateinit var binding: ActivityJunkCleanResultBinding
    override fun initView() {

        binding = ActivityJunkCleanResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarLayout.setOnApplyWindowInsetsListener()
        binding.toolbarLayout.setToolbar(this, getString(R.string.junk_clean_retult_title))
        if(!TextUtils.isEmpty(desc)){
            binding.resultDescTv.text = desc
        }else{
            binding.resultDescTv.text = getString(
                R.string.junk_result_desc_,SizeUtil.formatSize3(
                    JunkCleanActivity.selectTotalSize))
        }

        // This check runs after the text is set, so a zero total hides even a description passed
        // through start.
        if(JunkCleanActivity.selectTotalSize == 0L){
            binding.resultDescTv.visibility = View.GONE
        }

        // The ad load is queued on the container's message queue rather than run directly inside
        // initView.
        binding.container.post {
            LoadNativeAd().loadNativeAd(this, binding.container, aceAdHolder.getAd("a_detail_xxl"))
        }

        MainActivity.onBackMainActivity(this)

        FirebaseUtils.event(MainActivity.eventTitle + "_clean_result")

        showCommonFun(MainActivity.currentTitle, binding.rc, this)

        loadInterstitialAd.showAd(this)
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // showInAd is set to true only when isShow passes for the flag with the stored time;
        // otherwise it is left unchanged.
        val time = aceAdHolder.getTime("ace_cp_jg_time")
        if (aceAdHolder.isShow("ace_cp_jg_time_flag", time)) {
            showInAd.value = true
        }
    }
}
