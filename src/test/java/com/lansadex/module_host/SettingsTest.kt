/*
 * Robolectric tests for the settings tab, page 5 of MainActivity's pager, and for
 * CacheDataManager. settingsTab opens the host on that page and returns the SettingFragment found
 * by its pager tag. The first test writes a file into the cache and checks the cache row's size
 * text. It then confirms the clear through the DialogX dialog and checks that the file and its
 * folder are gone. The second test follows the about, feedback and privacy rows to the activities
 * they start and drives each one. The third checks the size text as files land in both cache
 * folders.
 */
package com.lansadex.module_host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.SuperTextView
import com.lansadex.baseproject.R
import com.lansadex.baseproject.TestBattery
import com.lansadex.lib_base.utils.CacheDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun settingsTab(): Pair<MainActivity, SettingFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(5, false)
        TestBattery.idle()
        return main to main.supportFragmentManager.findFragmentByTag("f5") as SettingFragment
    }

    /** The row's right-hand text (the stand-in's third child). */
    private fun SuperTextView.rightText() = (getChildAt(2) as TextView).text.toString()

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun cacheRowShowsTheSizeAndAConfirmedClearEmptiesTheCache() {
        // Starts from an empty cache so the row's size covers only the file written next.
        CacheDataManager.clearAllCache(app)
        val file = File(app.cacheDir, "images/a.bin").apply { parentFile!!.mkdirs() }
        // 1536 bytes is 1.5 times 1024, hence "1.5KB" below.
        file.writeBytes(ByteArray(1536))
        val (main, fragment) = settingsTab()
        val row = fragment.binding.stHuanCun
        assertEquals("1.5KB", row.rightText())

        row.performClick()
        TestBattery.idle()
        // The confirm dialog's positive button is found by DialogX's id in the activity window,
        // once the click and idle have shown it.
        val ok = main.window.decorView.findViewById<TextView>(com.kongzue.dialogx.R.id.btn_selectPositive)!!
        assertEquals("确定", ok.text.toString())
        ok.performClick()
        TestBattery.run(2)
        assertEquals("0.0B", row.rightText())
        // Clearing removes the images folder as well as the file in it.
        assertFalse(file.exists() || file.parentFile!!.exists())
    }

    @Test
    fun rowsOpenAboutFeedbackAndPrivacyThroughTheRouter() {
        val (_, fragment) = settingsTab()
        val started = listOf(fragment.binding.stGuanYu, fragment.binding.stYiJian, fragment.binding.stYinSi).map {
            it.performClick()
            // Routes start from the application, because ARouter builds each Postcard with the
            // application context, so the starts are read from shadowOf(app); each click yields
            // the next start in order.
            shadowOf(app).nextStartedActivity
        }
        assertEquals(listOf(AboutUsActivity::class.java.name, FeedbackActivity::class.java.name, PrivacySettingActivity::class.java.name),
            started.map { it.component!!.className })
        // The feedback route carries position 0 as an int extra.
        assertEquals(0, started[1].getIntExtra("position", -1))

        val about = open(started[0]) as AboutUsActivity
        assertEquals("电池管家", about.binding.tvName.text.toString())
        assertEquals("版本 1.0", about.binding.tvVersion.text.toString())

        val feedback = open(started[1]) as FeedbackActivity
        feedback.binding.btnSubmit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // Empty content only shows the toast; the screen stays open.
        assertFalse(feedback.isFinishing)
        feedback.binding.etContent.setText("很好用")
        feedback.binding.btnSubmit.performClick()
        val chooser = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer APIs but still reads the wrapped send
        // intent.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "很好用", send.action to send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(feedback.isFinishing)

        val privacy = open(started[2]) as PrivacySettingActivity
        privacy.binding.tvPermission.performClick()
        val details = shadowOf(privacy).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.parse("package:com.lansadex.baseproject"), details.data)
    }

    @Test
    fun cacheSizeTextSumsBothCacheFoldersInUnitsOf1024() {
        // getOrThrow turns a failed size Result into a test failure.
        fun size() = CacheDataManager.getTotalCacheSize(app).getOrThrow()
        CacheDataManager.clearAllCache(app)
        assertEquals("0.0B", size())
        File(app.cacheDir, "a.bin").writeBytes(ByteArray(1023))
        // 1023 bytes is under 1024, so the size stays in bytes.
        assertEquals("1023.0B", size())
        File(app.externalCacheDir!!, "b.bin").writeBytes(ByteArray(513))
        // The external cache folder counts too: 1023 + 513 = 1536 bytes, which is 1.5KB.
        assertEquals("1.5KB", size())
        File(app.cacheDir, "x/y").mkdirs()
        // setLength sizes the file without writing it, and the nested folder checks that
        // subfolders are summed: 1536 + 3,354,000 = 3,355,536 bytes, about 3.2 times 1,048,576, so
        // "3.2MB".
        RandomAccessFile(File(app.cacheDir, "x/y/z.bin"), "rw").use { it.setLength(3_354_000) }
        assertEquals("3.2MB", size())
        CacheDataManager.clearAllCache(app)
        assertEquals("0.0B", size())
        // Clearing empties the two cache folders but leaves the folders themselves.
        assertTrue(app.cacheDir.isDirectory && app.externalCacheDir!!.isDirectory)
    }
}
