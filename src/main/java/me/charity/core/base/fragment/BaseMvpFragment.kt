/*
 * Fragment base that attaches an injected presenter to this view between onViewCreated and
 * onDestroyView, turns the presenter's view callbacks into toasts and loading or error calls, and
 * drives paged lists in a SmartRefreshLayout. Refresh and load-more listeners set pageNum and call
 * a PagingCallback. The subclass loads that page and hands the result to handleListResult, which
 * fills or extends the adapter, closes the layout's spinner and resets isLoadMore. pageNum,
 * isLoadMore and isNoMoreData are the state these steps share.
 */
package me.charity.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import mvp.presenter.BasePresenter
import mvp.presenter.BaseView

abstract class BaseMvpFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseBindingFragment<VB>(),
    BaseView {

    /**
     * Must be injected before onViewCreated runs, since attachView reads it there and an unset
     * lateinit throws.
     */
    @field:Inject
    protected lateinit var mPresenter: P
    protected val presenter: P get() = mPresenter
    var pageNum: Int = 1
    var isLoadMore: Boolean = false
    var isNoMoreData: Boolean = false
        private set

    fun interface PagingCallback {
        fun loadPage(pageNum: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is not checked at runtime, so the subclass itself must implement V for the
        // presenter's calls on the view to work.
        @Suppress("UNCHECKED_CAST")
        mPresenter.attachView(this as V)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching once the view is gone keeps the presenter from calling into a destroyed view.
        mPresenter.detachView()
    }

    override fun dismissLoading() {
        hideLoading()
    }

    override fun onError(msg: String) {
        showError(msg)
    }

    override fun onNetworkDisconnected() {
        Toaster.show("网络连接已断开")
    }

    override fun onEmpty() = Unit

    override fun getBaseContext(): Context = requireContext()

    override fun getLifecycleOwner(): LifecycleOwner = this

    /** As in BaseMvpActivity: the loading popup with no text; hideLoading() closes it. */
    override fun showLoading() = showLoading("")

    override fun onRetryClick() = Unit

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun showMessage(message: String) {
        Toaster.show(message)
    }

    /**
     * Wires only refresh, which always asks for page 1; load-more is not set up here.
     */
    protected fun initRefresh(mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback) {
        mSmartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            mPagingCallback.loadPage(pageNum)
        }
    }

    protected fun initLoadMore(mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback) {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Ignore load-more requests while one is still in progress
                if (isLoadMore) {
                    return
                }
                // Cleared only by handleListResult, so if the subclass never reports a page back,
                // every later load-more is ignored.
                isLoadMore = true
                // After page 1 has loaded, this asks for page 2.
                pageNum++
                mPagingCallback.loadPage(pageNum)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mPagingCallback.loadPage(pageNum)
            }
        })
    }

    /** Refresh and load-more, as initLoadMore. */
    protected fun setupRefreshLoadMore(mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback) =
        initLoadMore(mSmartRefreshLayout, mPagingCallback)

    /**
     * Same as setupRefreshLoadMore: both refresh and load-more are wired.
     */
    protected fun setRefreshListener(mSmartRefreshLayout: SmartRefreshLayout, mPagingCallback: PagingCallback) =
        initLoadMore(mSmartRefreshLayout, mPagingCallback)

    /**
     * A null bean takes the no-data path; otherwise the result is applied to the page held in
     * pageNum.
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
        // An empty first page clears the list instead of keeping stale rows.
        if (pageNum == 1) {
            baseQuickAdapter.setList(null)
            mSmartRefreshLayout.finishRefresh()
        } else {
            mSmartRefreshLayout.finishLoadMore()
        }
        // Step back to the last page that loaded, so the next request retries it
        if (pageNum > 1) {
            // For example, a load of page 3 with no data leaves pageNum at 2, so the next
            // load-more asks for page 3 again.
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
            baseQuickAdapter.setList(bean.data)
            // isNoMoreData goes back to false only here, when a first page reports a next page.
            if (bean.hasNextPage()) {
                isNoMoreData = false
                mSmartRefreshLayout.finishRefresh()
            } else {
                isNoMoreData = true
                mSmartRefreshLayout.finishRefreshWithNoMoreData()
            }
            // A refresh that came while a load-more was pending ends that load-more too.
            isLoadMore = false
        } else {
            // Null or empty data adds no rows, but the load is still finished below.
            bean.data?.takeIf { it.isNotEmpty() }?.let { baseQuickAdapter.addData(it) }
            if (bean.hasNextPage()) {
                mSmartRefreshLayout.finishLoadMore()
            } else {
                isNoMoreData = true
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            // Clears the guard set in onLoadMore, so the next load-more request is accepted.
            isLoadMore = false
        }
    }

    /**
     * Leaves pageNum, isLoadMore and isNoMoreData untouched, so it only replaces the rows and
     * closes the refresh spinner.
     */
    fun <T> setDataAndRefresh(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        list: List<T>?
    ) {
        baseQuickAdapter.setList(list)
        mSmartRefreshLayout.finishRefresh()
    }
}
