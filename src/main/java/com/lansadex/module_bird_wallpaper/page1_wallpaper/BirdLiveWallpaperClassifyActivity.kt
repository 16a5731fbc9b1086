/*
 * Hosts a swipeable set of category pages with a tab strip above them, using the activity title
 * from the "title" extra. The same label list supplies the page count, each tab's text and the
 * lookup for the "classify" extra that picks the starting page. A feed ad loads into binding.ad on
 * each resume and is released in onDestroy.
 */
package com.lansadex.module_bird_wallpaper.page1_wallpaper

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_bird_wallpaper.databinding.ActivityBirdClassifyBinding
import com.lansadex.module_bird_wallpaper.databinding.ItemBirdTabBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class BirdLiveWallpaperClassifyActivity : BaseActivity<BaseViewModel, ActivityBirdClassifyBinding>(
    ActivityBirdClassifyBinding::inflate
) {
    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun initView() {
        binding.titleBar
            .setTitle(intent.getStringExtra("title"))

        // List position is the page position, so reordering these labels changes which page each
        // tab and each "classify" value maps to.
        val list = listOf("全部", "智能推荐", "热门流行", "大家都在看", "最新", "风景", "动物", "风景", "美女", "可爱")

        // A limit equal to the page count (10) keeps every created page alive instead of
        // rebuilding it on swipe.
        binding.viewPager.offscreenPageLimit = list.size

        binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(
            this,
            list.size,
            ClassifyPageFactory(list)
        )

        // Called once per position to inflate a custom tab view labelled from the same list.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabView = ItemBirdTabBinding.inflate(layoutInflater)
            tabView.root.text = list[position]
            tab.customView = tabView.root
        }.attach()

        val initClassify = intent.getStringExtra("classify")
        if (initClassify != null) {
            // indexOf returns the first match, so "风景" selects position 5. Without the extra, the
            // pager stays on position 0.
            binding.viewPager.setCurrentItem(list.indexOf(initClassify), false)
        }
    }
}
