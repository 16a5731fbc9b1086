/*
 * Shows one classify's wallpapers in the page's RecyclerView: the classify name comes from the
 * fragment arguments, WallpaperModel fetches that classify's list, and the result replaces the
 * adapter's data.
 */
package com.lansadex.module_bird_wallpaper.page1_wallpaper

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.module.wallpaper.WallpaperModel
import com.lansadex.module_bird_wallpaper.adapter.BirdWallpaper2Adapter
import com.lansadex.module_bird_wallpaper.databinding.FragmentBirdClassifyPageBinding

/** One classify page; its classify comes from the arguments, so the FragmentManager can recreate it. */
class BirdClassifyPageFragment :
    BaseFragment<WallpaperModel, FragmentBirdClassifyPageBinding>(
        FragmentBirdClassifyPageBinding::inflate,
        WallpaperModel::class.java
    ) {
    override fun initView() {
        val adapter = BirdWallpaper2Adapter()
        binding.root.adapter = adapter
        // requireArguments throws if no arguments were set; if arguments are set but lack the
        // classify key, the name falls back to 全部.
        model.getClassify(requireArguments().getString("classify", "全部")) {
            adapter.setNewData(it)
        }
    }
}
