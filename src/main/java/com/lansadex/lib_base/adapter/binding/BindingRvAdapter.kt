/*
 * Backs RecyclerView lists with view bindings. setNewData replaces the rows, the subclass fills
 * each data row in onBind, and an optional empty layout takes the single slot while there is no
 * data. Row types split the two cases, 0 for data rows and the layout id for the empty row, and
 * the holder carries a binding only for data rows.
 */
package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are VB, inflated through VB's static
 * inflate(LayoutInflater, ViewGroup, boolean); VB is read from the subclass's supertype.
 * While the list is empty, the layout given to [setEmptyView] shows as the only row.
 */
abstract class BindingRvAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<BindingRvAdapter.Holder>() {

    private val data = mutableListOf<T>()

    @LayoutRes
    private var emptyLayout = 0

    /**
     * Looked up once per adapter at construction. It works only when the concrete class extends
     * BindingRvAdapter directly with a concrete VB; otherwise the cast or the lookup throws.
     */
    private val inflate = ((javaClass.genericSuperclass as ParameterizedType)
        .actualTypeArguments[1] as Class<*>)
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )

    abstract fun onBind(binding: VB, item: T, position: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEmptyView(@LayoutRes layoutRes: Int) {
        emptyLayout = layoutRes
        notifyDataSetChanged()
    }

    /**
     * A zero layout id means no empty view, so an empty list with none set shows no rows at all.
     */
    private fun showsEmpty() = data.isEmpty() && emptyLayout != 0

    override fun getItemCount(): Int = if (showsEmpty()) 1 else data.size

    /** The empty row's type is its layout id; data rows are 0. */
    override fun getItemViewType(position: Int): Int = if (showsEmpty()) emptyLayout else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType != 0) return Holder(inflater.inflate(viewType, parent, false), null)
        // VB's inflate is static, hence the null receiver.
        val binding = inflate.invoke(null, inflater, parent, false) as ViewBinding
        return Holder(binding.root, binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The empty row has no binding and nothing to fill.
        val binding = holder.binding ?: return
        onBind(binding as VB, data[position], position)
    }

    class Holder(view: View, val binding: ViewBinding?) : RecyclerView.ViewHolder(view)
}
