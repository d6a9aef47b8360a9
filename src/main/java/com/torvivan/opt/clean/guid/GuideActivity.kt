/*
 * Runs a three-page guide in a ViewPager2. The adapter shows one image per page, while the title,
 * description and button label beside the pager come from texts, chosen by page position. Swipes
 * and button taps both end in showPage through the page callback. The button moves to the next
 * page or, on the last, opens the main screen without a feature and closes the guide. The image
 * list and texts must stay the same length and order.
 */
package com.torvivan.opt.clean.guid

import android.content.Context
import android.content.Intent
import androidx.activity.enableEdgeToEdge
import androidx.viewpager2.widget.ViewPager2
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityGuidBinding
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.bean.AceItem

/**
 * First-run guide, shown once after the splash's Start; its last page opens the main screen.
 */
class GuideActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    private lateinit var binding: ActivityGuidBinding
    private val adapter = GuideAdapter()

    /** Title and description of each page, in page order. */
    private val texts = listOf(
        R.string.guid_clean_title to R.string.guid_clean_desc,
        R.string.guid_clean_image_title to R.string.guid_clean_image_desc,
        R.string.main_title_deep_clean to R.string.guid_deep_desc
    )

    override fun initView() {
        enableEdgeToEdge()
        binding = ActivityGuidBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnApplyWindowInsetsListener(binding.container)

        binding.viewPager2.adapter = adapter
        adapter.submitList(
            arrayListOf(
                AceItem.Builder().icon(R.drawable.guid_clean_img).build(),
                AceItem.Builder().icon(R.drawable.guid_clean_image_img).build(),
                AceItem.Builder().icon(R.drawable.guid_deep_img).build()
            )
        )
        binding.dotsIndicator.setViewPager2(binding.viewPager2)
        // Filled directly for page 0, since the pager callback is registered only in initListener.
        showPage(0)
    }

    private fun showPage(position: Int) {
        binding.guideTitleTv.text = getString(texts[position].first)
        binding.guideDescTv.text = getString(texts[position].second)
        binding.startTv.text = getString(
            if (position == texts.lastIndex) R.string.splash_start else R.string.guid_next
        )
    }

    override fun initListener() {
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })
        binding.startTv.setOnClickListener {
            val current = binding.viewPager2.currentItem
            if (current < texts.lastIndex) {
                // Setting currentItem triggers onPageSelected, which updates the texts for the new
                // page.
                binding.viewPager2.currentItem = current + 1
            } else {
                // A titleId of 0 opens the main screen without starting any feature; finish keeps
                // the guide out of the back stack.
                MainActivity.start(this, 0)
                finish()
            }
        }
    }

    override fun initObserver() {
    }
}
