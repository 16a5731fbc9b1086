/*
 * Gives fragments the same binding, ViewModel and coroutine helpers as BaseActivity, tied to the
 * fragment's view. onCreateView inflates the binding and hands back its root, and initView runs
 * from onViewCreated, once the view exists.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inflates the binding as the fragment's view and calls [initView] once the view exists.
 * [model] comes from ViewModelProvider for [vmClass].
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val vmClass: Class<VM> = BaseViewModel::class.java as Class<VM>,
) : Fragment() {

    lateinit var binding: VB

    /**
     * Scoped to this fragment, not its activity, so each fragment gets its own instance.
     */
    val model: VM by lazy { ViewModelProvider(this).get(vmClass) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // false because the fragment manager adds the returned view to container itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    /** Runs [block] on the main thread until the fragment's view is destroyed. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)

    /** Runs [block] on Dispatchers.IO until the fragment's view is destroyed. */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = block)

    /**
     * Returns block's result after running it on the main thread.
     */
    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)

    /** Lays the activity under a transparent status bar and pads [view] by the bar's height. */
    fun setTopView(view: View) = requireActivity().drawUnderStatusBar(view)
}
