package com.torvivan.opt.clean.splash

import android.view.View
import androidx.activity.enableEdgeToEdge
import com.torvivan.opt.ads.ShowSplashAd
import com.torvivan.opt.ads.getAceAdHolder
import com.torvivan.opt.clean.databinding.ActivitySplashBinding
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.mylibrary.base.BaseActivity

class SplashActivity : BaseActivity() {

    private var showSplashAd: ShowSplashAd? = null

    private lateinit var binding: ActivitySplashBinding

    /**
     * Resolved on first use, after the intent is set; 0 when no title_id extra was passed.
     */
    private val titleId by lazy {
        intent.getIntExtra("title_id", 0)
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

            override fun adAdClick() {
                jumpToMainActivity()
            }
        })
        showSplashAd.load(this, keyAdmob = getAceAdHolder().getAd("a_f_open"), container = binding.container)

        this.showSplashAd = showSplashAd
    }

    /**
     * next, dismiss and an ad click all land here; finish() keeps the splash out of the back
     * stack.
     */
    private fun jumpToMainActivity() {
        MainActivity.start(this, titleId)
        finish()
    }

    override fun initListener() {

    }

    override fun initObserver() {

    }

}
