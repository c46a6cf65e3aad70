package me.charity.core.base.fragment

import a4.h_2
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.n_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.charity.core.base.mvp.BasePagingBean
import mvp.presenter.BasePresenter
import mvp.presenter.BaseView
import s5.a_2
import y3.f_2

/**
 * Fragment base that attaches a presenter to its view lifecycle and keeps page-number state for a
 * refresh layout and list adapter.
 */
abstract class BaseMvpFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseBindingFragment<VB>(),
    BaseView {

    @field:a_2
    protected lateinit var mPresenter: P
    var pageNum: Int = 1
    var isLoadMore: Boolean = false
    var isNoMoreData: Boolean = false
        private set

    interface PagingCallback {
        fun loadPage(pageNum: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unchecked cast only holds if the concrete subclass also implements V; otherwise
        // attachView gets a view of the wrong type.
        @Suppress("UNCHECKED_CAST")
        mPresenter.attachView(this as V)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches after the view is destroyed, so the presenter must not reach the view once this
        // returns.
        mPresenter.detachView()
    }

    override fun dismissLoading() {
        hideLoading()
    }

    override fun onError(msg: String) {
        showError(msg)
    }

    override fun onNetworkDisconnected() {
        n_2.A("网络连接已断开")
    }

    override fun onEmpty() = Unit

    override fun getBaseContext(): Context = requireContext()

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun showToast(message: String) {
        n_2.A(message)
    }

    override fun showMessage(message: String) {
        n_2.A(message)
    }

    protected fun initRefresh(mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback) {
        mSmartRefreshLayout.h {
            pageNum = 1
            mPagingCallback.loadPage(pageNum)
        }
    }

    protected fun initLoadMore(mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback) {
        mSmartRefreshLayout.l0(object : h_2 {
            override fun c(refreshLayout: f_2) {
                // Ignore load-more requests while one is still in progress
                if (isLoadMore) {
                    return
                }
                isLoadMore = true
                pageNum++
                mPagingCallback.loadPage(pageNum)
            }

            override fun m(refreshLayout: f_2) {
                // A refresh always starts again from page 1, whatever pages were loaded before.
                pageNum = 1
                mPagingCallback.loadPage(pageNum)
            }
        })
    }

    /**
     * A null bean takes the no-data path, which also undoes the page increment.
     */
    protected fun <T> handleListResult(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        bean: BasePagingBean<T>?
    ) {
        if (bean == null) {
            finishLoadWithoutData(mSmartRefreshLayout, baseQuickAdapter)
        } else {
            finishLoadWithData(mSmartRefreshLayout, baseQuickAdapter, bean)
        }
    }

    private fun <T> finishLoadWithoutData(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>
    ) {
        if (pageNum == 1) {
            baseQuickAdapter.k1(null)
            mSmartRefreshLayout.u()
        } else {
            mSmartRefreshLayout.T()
        }
        // Step back to the last page that loaded, so the next request retries it
        if (pageNum > 1) {
            // For example, if page 3 returns nothing, pageNum goes back to 2, so the next
            // load-more asks for page 3 again; it never drops below 1.
            pageNum--
        } else {
            pageNum = 1
        }
        isLoadMore = false
    }

    private fun <T> finishLoadWithData(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        bean: BasePagingBean<T>
    ) {
        if (pageNum == 1) {
            baseQuickAdapter.k1(bean.data)
            if (bean.hasNextPage()) {
                mSmartRefreshLayout.u()
            } else {
                isNoMoreData = true
                mSmartRefreshLayout.k0()
            }
        } else {
            // A null or empty page appends nothing but still updates the layout's state.
            bean.data?.takeIf { it.isNotEmpty() }?.let { baseQuickAdapter.l(it) }
            if (bean.hasNextPage()) {
                mSmartRefreshLayout.T()
            } else {
                isNoMoreData = true
                mSmartRefreshLayout.e0()
            }
            // Clears the guard set in c, so the next load-more request is accepted.
            isLoadMore = false
        }
    }

    fun <T> setDataAndRefresh(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        list: List<T>?
    ) {
        baseQuickAdapter.k1(list)
        mSmartRefreshLayout.u()
    }
}
