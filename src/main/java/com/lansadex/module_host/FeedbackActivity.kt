/*
 * Collects feedback text and hands it to another app through the system chooser, rejecting blank
 * input with a toast.
 */
package com.lansadex.module_host

import android.content.Intent
import android.widget.Toast
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.click
import com.lansadex.module_host.databinding.ActivityFeedbackBinding

/**
 * 意见反馈: the typed text goes to the system share sheet, then the page closes.
 */
class FeedbackActivity : BaseActivity<BaseViewModel, ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    override fun initView() {
        binding.btnSubmit.click {
            val text = binding.etContent.text.toString()
            // isBlank also catches whitespace-only text; for example, three spaces show the toast
            // and nothing is sent.
            if (text.isBlank()) {
                Toast.makeText(this@FeedbackActivity, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            } else {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(send, "意见反馈"))
                // Closing right after starting the chooser means the typed text is not kept if the
                // user backs out of it.
                finish()
            }
        }
    }
}
