// Stand-in for ViewBindingKTX's BRVAH helpers (not served; the callers name them without the
// library's package): the binding of a list item's view holder.
@file:JvmName("ViewBindingHelper")

package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Calls bind again on each use in this stub; ViewBindingKTX caches the binding in an itemView tag
 * and reuses it.
 */
fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB = bind(itemView)

fun <VB : ViewBinding> BaseViewHolder.bindHolder(bind: (View) -> VB): VB = getBinding(bind)

fun <VB : ViewBinding> BaseViewHolder.viewBinding(bind: (View) -> VB): VB = getBinding(bind)
