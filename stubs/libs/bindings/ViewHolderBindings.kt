// Stand-in for ViewBindingKTX's BRVAH helpers (not served), under a second stripped name.
@file:JvmName("ViewHolderBindings")

package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Calls bind every time and keeps nothing, whereas ViewBindingKTX stores the binding in the item
 * view's tag and returns that same binding on later calls.
 */
fun <VB : ViewBinding> getBinding(holder: BaseViewHolder, bind: (View) -> VB): VB = bind(holder.itemView)
