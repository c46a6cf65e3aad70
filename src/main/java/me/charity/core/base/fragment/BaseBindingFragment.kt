/*
 * onCreateView injects route extras and then inflates the binding, onViewCreated calls initView,
 * and onResume with onHiddenChanged decide when onFragmentVisible runs. The loading popup is built
 * on first use and reused by every later showLoading and hideLoading.
 */
package me.charity.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import me.charity.core.aop.checkSingleClick

/**
 * Fragment base: fills the route's extras, inflates the binding the subclass names, and sends clicks
 * of the views it is given to onClick.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    /**
     * Reading binding or mBinding before onCreateView has run throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    protected lateinit var binding: VB
    protected val mBinding: VB get() = binding

    /**
     * Built lazily because requireActivity throws until the fragment is attached; the one popup
     * then serves every call.
     */
    private val mLoadingView by lazy {
        XPopup.Builder(requireActivity()).hasShadowBg(false)
            .a0(true)
            .asLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation, so the extras are already in their fields when initView reads
        // them.
        ARouter.getInstance().inject(this)
        // The binding class comes from the subclass's VB type argument; false leaves adding the
        // root to container to the fragment manager.
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /** Sets the views up once they exist; initViews is the same step under its other name. */
    protected open fun initView() = initViews()

    protected open fun initViews() {
    }

    /** Runs each time the fragment shows: on resume, and when it is shown again after being hidden. */
    open fun onFragmentVisible() {
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden, as with show/hide switching, waits for
        // onHiddenChanged(false) instead of firing here.
        if (!isHidden) onFragmentVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onFragmentVisible()
    }

    protected fun setClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(checkSingleClick())
        }
    }

    protected fun setClickListeners(vararg views: View) = setClickListener(*views)

    override fun onClick(v: View) {
    }

    fun showLoading(msg: String) {
        mLoadingView.apply {
            setTitle(msg)
            show()
        }
    }

    fun hideLoading() {
        mLoadingView.dismiss()
    }

    fun showError(msg: String) {
        Toaster.show(msg)
    }
}
