/*
 * Turns a list of classify names into tappable chips; tapping one starts
 * BirdLiveWallpaperClassifyActivity with the name passed twice, as its title and as the classify
 * to open.
 */
package com.lansadex.module_bird_wallpaper.adapter

import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_bird_wallpaper.databinding.ItemBirdClassifyBinding
import com.lansadex.module_bird_wallpaper.page1_wallpaper.BirdLiveWallpaperClassifyActivity

/** One chip per classify name; a click opens the classify screen on that classify's tab. */
class BirdClassifyAdapter : BindingRvAdapter<String, ItemBirdClassifyBinding>() {
    override fun onBind(binding: ItemBirdClassifyBinding, item: String, position: Int) {
        binding.root.text = item
        binding.root.setOnClickListener {
            it.context.goActivity(BirdLiveWallpaperClassifyActivity::class.java) {
                // Both extras carry the same name, so the screen's title always matches the chosen
                // classify.
                putExtra("title", item)
                putExtra("classify", item)
            }
        }
    }
}
