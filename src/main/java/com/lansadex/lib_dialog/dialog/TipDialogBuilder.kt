/*
 * Collects a tip's texts and button actions and turns them into a dialog, shown directly or inside
 * a DialogFragment. Each create builds a fresh dialog from the current settings, so one builder
 * can be shown more than once. The fragment holds only an in-memory reference to the builder,
 * which is why it closes itself when the system recreates it without one.
 */
package com.lansadex.lib_dialog.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lansadex.lib_dialog.R

/** A tip: title, message, and OK and cancel buttons that each run their block and close it. */
class TipDialogBuilder(private val builder: DialogBuilder) {

    private var singleButton = false
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    /**
     * Default button texts: 确定 for OK, 取消 for cancel.
     */
    private var okText: CharSequence = "确定"
    private var cancelText: CharSequence = "取消"
    private var onOk: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    /** true shows only the OK button. */
    fun isSingleButton(single: Boolean) = apply { singleButton = single }

    fun setTitleText(text: CharSequence) = apply { title = text }

    fun setMessageText(text: CharSequence) = apply { message = text }

    fun setOkButtonText(text: CharSequence) = apply { okText = text }

    fun setCancelButtonText(text: CharSequence) = apply { cancelText = text }

    fun setOkButtonClickListener(block: () -> Unit) = apply { onOk = block }

    fun setCancelButtonClickListener(block: () -> Unit) = apply { onCancel = block }

    fun show() = create().show()

    /** Shows the tip as a DialogFragment of [manager]. */
    fun show(manager: FragmentManager) {
        val fragment = TipDialogFragment()
        fragment.builder = this
        // commitAllowingStateLoss lets this run after the state is saved without throwing, at the
        // cost of the tip being lost if the state is restored.
        manager.beginTransaction().add(fragment, "TipDialog").commitAllowingStateLoss()
    }

    internal fun create(): Dialog = buildDialog(builder.context, builder.dialogWindowStyle) { parent, dialog ->
        val view = LayoutInflater.from(builder.context).inflate(R.layout.lib_dialog_tip, parent, false)
        // The !! makes a layout lacking one of these ids fail at once; a null title or message
        // shows as empty text.
        view.findViewById<TextView>(R.id.lib_dialog_tip_title)!!.text = title
        view.findViewById<TextView>(R.id.lib_dialog_tip_message)!!.text = message
        val ok = view.findViewById<TextView>(R.id.lib_dialog_tip_ok)!!
        ok.text = okText
        ok.setOnClickListener {
            // On either button, the dialog closes before the block runs.
            dialog.dismiss()
            onOk()
        }
        val cancel = view.findViewById<TextView>(R.id.lib_dialog_tip_cancel)!!
        cancel.text = cancelText
        // GONE, so the hidden cancel button takes no space.
        cancel.visibility = if (singleButton) View.GONE else View.VISIBLE
        cancel.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        view
    }
}

/** Hosts a tip made by [builder]; closing the tip removes the fragment. */
class TipDialogFragment : DialogFragment() {

    internal var builder: TipDialogBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after a recreation, the builder and its blocks are gone: nothing to show.
        if (builder == null) {
            // Turning showsDialog off keeps the fragment from asking onCreateDialog for a dialog
            // it cannot build.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        builder?.create() ?: super.onCreateDialog(savedInstanceState)
}
