package com.torvivan.opt.clean.splash

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.torvivan.opt.ads.ShowSplashAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.AceApplication
import com.torvivan.opt.clean.databinding.ActivitySplashBinding
import com.torvivan.opt.clean.guid.GuideActivity
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.mylibrary.base.BaseActivity

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Set by OnBackgroundUtil when the app comes back from the background: the open ad is shown
         * and the splash then closes over the screen the user left.
         */
        const val BACKGROUND = "background"

        /**
         * Opens the splash that, after the ad, opens the feature of titleId on the main screen.
         */
        fun getIntent(context: Context, @StringRes titleId: Int): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                putExtra("title_id", titleId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    private var showSplashAd: ShowSplashAd? = null

    private lateinit var binding: ActivitySplashBinding

    private val mViewModel by lazy { ViewModelProvider(this)[SplashViewModel::class.java] }

    /**
     * Resolved on first use, after the intent is set; 0 when no title_id extra was passed.
     */
    private val titleId by lazy {
        intent.getIntExtra("title_id", 0)
    }

    private val background by lazy {
        intent.getBooleanExtra(BACKGROUND, false)
    }

    override fun initView() {
        enableEdgeToEdge()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnApplyWindowInsetsListener(binding.splash)

        val showSplashAd = ShowSplashAd()
        showSplashAd.setSplashListener(object : ShowSplashAd.SplashListener {
            override fun show() {
                // The placeholder animation is hidden once the ad is on screen.
                binding.pagView.visibility = View.GONE
            }

            override fun next() {
                jumpToMainActivity()
            }

            override fun dismiss() {
                jumpToMainActivity()
            }

            override fun adClick() {
                jumpToMainActivity()
            }
        })
        this.showSplashAd = showSplashAd
    }

    /**
     * next, dismiss and an ad click all land here; finish() keeps the splash out of the back
     * stack. Coming back from the background, the splash only closes.
     */
    private fun jumpToMainActivity() {
        if (!background) MainActivity.start(this, titleId)
        finish()
    }

    override fun initListener() {
        // First launch: Start records the consent, runs the deferred setup, then the guide.
        binding.startTv.setOnClickListener {
            mViewModel.setFirst()
            AceApplication.init {}
            GuideActivity.start(this)
            finish()
        }
    }

    override fun initObserver() {
        mViewModel.isStart.observe(this) { isStart ->
            if (isStart == true) {
                binding.descTv.visibility = View.GONE
                binding.startTv.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
                mViewModel.getSplashAdConfig()
            } else {
                binding.progress.visibility = View.GONE
                binding.descTv.text = getString(R.string.splash_desc_privacy)
                binding.descTv.visibility = View.VISIBLE
                binding.startTv.visibility = View.VISIBLE
            }
        }
        mViewModel.splashAdConfigLiveData.observe(this) { ad ->
            showSplashAd?.load(this, keyAdmob = ad, container = binding.container)
        }
        mViewModel.titleId = titleId
        if (background) mViewModel.setBackground() else mViewModel.init()
    }

}
