/*
 * Ties a background drawable to a Context so that every dialog built from that context picks it
 * up. DialogBuilder hands out a BackgroundContext wrapper and setBackground stores the drawable on
 * it. buildDialog reads the drawable back by casting the context it receives; any other context
 * gives no background.
 */
package com.lansadex.lib_dialog.dialog

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lansadex.lib_dialog.R

/**
 * The start of every dialog: its [context], its window style and its background. Dialogs made
 * from [context] show their content over the background set here.
 */
class DialogBuilder(context: Context) {

    private val backgroundContext = BackgroundContext(context)

    val context: Context get() = backgroundContext

    /** A plain dialog window: no title, transparent, as wide as its content. */
    val dialogWindowStyle: Int = R.style.LibDialogWindow

    fun setBackground(background: Drawable): DialogBuilder {
        backgroundContext.background = background
        return this
    }

    fun createTipDialogBuilder(): TipDialogBuilder = TipDialogBuilder(this)
}

/** Carries a DialogBuilder's background to the dialogs made from its context. */
internal class BackgroundContext(base: Context) : ContextWrapper(base) {
    var background: Drawable? = null
}

/**
 * A dialog in [style] whose content is the view that [content] makes for its parent, over the
 * background of the DialogBuilder that [context] came from.
 */
internal fun buildDialog(
    context: Context,
    style: Int,
    content: (parent: ViewGroup, dialog: Dialog) -> View,
): Dialog {
    val dialog = Dialog(context, style)
    val parent = FrameLayout(context)
    // Read once here, so a background set after the dialog is built does not reach it.
    parent.background = (context as? BackgroundContext)?.background
    // content receives the FrameLayout so that its layout parameters are made for that parent.
    parent.addView(content(parent, dialog))
    dialog.setContentView(parent)
    return dialog
}
