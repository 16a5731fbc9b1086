/*
 * Drives the app under Robolectric as a scripted run. It gives the app a simulated battery and
 * finds the launcher activities through the package manager. It then opens the main activity,
 * steps its pager through six pages, and opens the clock preview. Between steps, TestBattery.run
 * advances both real time and the main looper clock, so background work and delayed callbacks land
 * before each capture. Native graphics mode and the fixed screen qualifiers make the decor view
 * draw real pixels at a set size, and save writes each one as a PNG.
 */
package com.lansadex.baseproject

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's run command (mvn test -Prun): App first, then the launcher activities from their
 * launcher intents, on a battery given through Robolectric; saves each screen in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RunApp {

    /**
     * The directory is created when the class is instantiated, so it exists before save writes
     * into it.
     */
    private val out = File("target/screens").apply { mkdirs() }

    @Test
    fun run() {
        TestBattery.give()
        TestBattery.run(5)

        val launchers = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().packageName), 0
        ).map { it.activityInfo.name }

        // first throws if no launcher activity name ends with the given suffix.
        val main = start(launchers.first { it.endsWith("MainActivity") })
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        listOf("charge", "discharge", "capacity", "statistics", "wallpaper", "settings")
            .forEachIndexed { index, name ->
                pager.setCurrentItem(index, false)
                TestBattery.run(3)
                save(main, "${index + 1}_$name")
            }

        val clock = start(launchers.first { it.endsWith("ClockPreviewActivity") })
        TestBattery.run(1)
        save(clock, "7_clock")
    }

    private fun start(name: String): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), name)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // setup drives the activity to the resumed state, so its decor view has a size by the time
        // save draws it.
        return Robolectric.buildActivity(cls, intent).setup().get().also { TestBattery.run(2) }
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // use closes the stream even if compress throws. Compression is lossless PNG, so the
        // quality argument has no effect.
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screens/$name.png")
    }
}
