/*
 * Builds a dialog around a binding the caller supplies: createDialog inflates it into
 * buildDialog's parent, runs the bind block on it and uses its root as the content.
 */
package com.lansadex.lib_dialog.dialog.builder.custom

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_dialog.dialog.buildDialog

/**
 * A dialog in [style] whose content is a binding made by [createBinding] and filled in by
 * [onBind] or [onBind2]. Give it a DialogBuilder's context and dialogWindowStyle.
 */
class CustomDialogBuilder<VB : ViewBinding>(
    private val context: Context,
    private val style: Int,
) {

    /**
     * Must be set by createBinding before createDialog, or the lateinit access throws.
     */
    private lateinit var create: (ViewGroup) -> VB

    private var bind: (VB, Dialog) -> Unit = { _, _ -> }

    /** [block] inflates the binding into the given parent (without attaching it). */
    fun createBinding(block: (parent: ViewGroup) -> VB) = apply { create = block }

    fun onBind(block: (binding: VB) -> Unit) = apply { bind = { binding, _ -> block(binding) } }

    /**
     * onBind and onBind2 share one slot, so whichever is called last is used.
     */
    fun onBind2(block: (binding: VB, dialog: Dialog) -> Unit) = apply { bind = block }

    fun createDialog(): Dialog = buildDialog(context, style) { parent, dialog ->
        val binding = create(parent)
        bind(binding, dialog)
        binding.root
    }
}
