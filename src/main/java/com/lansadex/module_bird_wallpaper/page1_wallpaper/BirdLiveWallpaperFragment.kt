/*
 * Builds the wallpaper home screen, with a title view, a category list and two wallpaper rows.
 * WallpaperUtils is pointed at a remote config before the model is asked for wallpapers. Each row
 * gets its own request for three random live wallpapers, and its callback fills that row's
 * adapter. The two "more" buttons open the category activity with a row-specific title. A feed ad
 * loads into binding.ad on each resume and is released in onDestroy.
 */
package com.lansadex.module_bird_wallpaper.page1_wallpaper

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module.wallpaper.WallpaperModel
import com.lansadex.module.wallpaper.WallpaperUtils
import com.lansadex.module_bird_wallpaper.adapter.BirdClassifyAdapter
import com.lansadex.module_bird_wallpaper.adapter.BirdWallpaper2Adapter
import com.lansadex.module_bird_wallpaper.databinding.FragmentBridLiveWallpaperBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class BirdLiveWallpaperFragment :
    BaseFragment<WallpaperModel, FragmentBridLiveWallpaperBinding>(
        FragmentBridLiveWallpaperBinding::inflate,
        WallpaperModel::class.java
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
        setTopView(binding.ivTitle)
        // Runs before the getLiveRandom requests below.
        WallpaperUtils.init("https://storage.example/android/wallpaper/config.json")

        val birdClassifyAdapter = BirdClassifyAdapter()
        binding.rvClassify.adapter = birdClassifyAdapter
        // Every label here also appears in the category activity's tab list.
        birdClassifyAdapter.setNewData(
            listOf(
                "动物",
                "最新",
                "智能推荐",
                "风景",

                "热门流行",
                "美女",
                "可爱",
                "大家都在看"
            )
        )

        val birdWallpaperAdapter = BirdWallpaper2Adapter()
        binding.rv1Cainixihuan.adapter = birdWallpaperAdapter
        // The two calls are separate requests, so the rows can show different items and fill in
        // either order.
        model.getLiveRandom(3) {
            birdWallpaperAdapter.setNewData(it)
        }
        val birdWallpaper2Adapter = BirdWallpaper2Adapter()
        binding.rv2Jingxuanbizhi.adapter = birdWallpaper2Adapter
        model.getLiveRandom(3) {
            birdWallpaper2Adapter.setNewData(it)
        }

        // Neither button passes a "classify" extra, so the activity opens on its first tab.
        binding.ivMore1.setOnClickListener {
            goActivity(BirdLiveWallpaperClassifyActivity::class.java) {
                putExtra("title", "猜你喜欢")
            }
        }
        binding.ivMore2.setOnClickListener {
            goActivity(BirdLiveWallpaperClassifyActivity::class.java) {
                putExtra("title", "精选壁纸")
            }
        }
    }
}
