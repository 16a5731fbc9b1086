/*
 * Fills each wallpaper cell from a Wallpaper: Glide loads the thumbnail into the image and the
 * name goes into the text.
 */
package com.lansadex.module_bird_wallpaper.adapter

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.module.wallpaper.Wallpaper
import com.lansadex.module_bird_wallpaper.databinding.ItemBirdWallpaperBinding

/** One cell per wallpaper: its thumbnail and its name. */
class BirdWallpaper2Adapter : BindingRvAdapter<Wallpaper, ItemBirdWallpaperBinding>() {
    override fun onBind(binding: ItemBirdWallpaperBinding, item: Wallpaper, position: Int) {
        // Loading into ivThumb on every bind replaces any earlier request left on a recycled cell.
        Glide.with(binding.ivThumb).load(item.thumbnail).into(binding.ivThumb)
        binding.tvName.text = item.name
    }
}
