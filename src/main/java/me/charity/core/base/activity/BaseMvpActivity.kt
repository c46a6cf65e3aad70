/*
 * Binds an injected presenter to this activity's lifecycle and turns SmartRefreshLayout refresh
 * and load-more gestures into page requests. It then applies each returned page to a
 * BaseQuickAdapter. The shared pageNum links the two halves: the listeners reset or increment it
 * before calling PagingCallback, and finishPagingLoad reads it to choose between replacing and
 * appending. Messages and errors from the presenter are shown through Toaster.
 */
package me.charity.core.base.activity

import android.content.Context
import android.os.Bundle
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

/**
 * @description: MVP Activity基类，提供presenter管理、分页刷新、SmartRefreshLayout适配
 */
abstract class BaseMvpActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> : BaseBindingActivity<VB>(), BaseView {

    /**
     * Must be injected before onCreate runs, because onCreate reads it and an unset lateinit
     * throws.
     */
    @Inject
    lateinit var mPresenter: P
    protected val presenter: P get() = mPresenter
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getContext(): Context = this

    /**
     * One-based page counter; the value 1 means a first load or a pull-to-refresh.
     */
    var pageNum: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is an unchecked cast, so a subclass must itself implement V.
        mPresenter.attachView(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun showLoading() {
        showLoading("")
    }

    override fun showMessage(message: String) {
        Toaster.show(message)
    }

    override fun showError(msg: String) {
        Toaster.show(msg)
    }

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun onNetworkDisconnected() {
        Toaster.show("网络连接已断开")
    }

    override fun onRetryClick() {
    }

    override fun hideLoading() = dismissLoading()

    override fun onError(msg: String) = showError(msg)

    override fun onEmpty() = Unit

    /**
     * 设置刷新回调（仅刷新，无加载更多）
     */
    protected fun setupRefreshCallback(smartRefreshLayout: SmartRefreshLayout, pagingCallback: PagingCallback) {
        // Refresh only: each pull resets to page 1, so the callback always reloads from the start.
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            pagingCallback.loadPage(pageNum)
        }
    }

    /**
     * 设置刷新 + 加载更多回调
     */
    protected fun setupRefreshLoadMore(smartRefreshLayout: SmartRefreshLayout, pagingCallback: PagingCallback) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                pagingCallback.loadPage(pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; if the result comes back null,
                // finishLoadWithoutData steps it back.
                pageNum++
                pagingCallback.loadPage(pageNum)
            }
        })
    }

    /**
     * 简单设置列表数据（非分页）
     */
    fun <T> setListData(
        smartRefreshLayout: SmartRefreshLayout,
        adapter: BaseQuickAdapter<T, *>,
        list: List<T>?
    ) {
        adapter.setList(list)
        smartRefreshLayout.finishRefresh()
    }

    /**
     * 统一处理分页数据完成
     */
    protected fun <T> finishPagingLoad(
        smartRefreshLayout: SmartRefreshLayout,
        adapter: BaseQuickAdapter<T, *>,
        pagingBean: BasePagingBean<T>?
    ) {
        // A null bean is treated as a load that brought no data.
        if (pagingBean == null) {
            finishLoadWithoutData(smartRefreshLayout, adapter)
            return
        }
        handlePagingBean(smartRefreshLayout, adapter, pagingBean)
    }

    private fun <T> handlePagingBean(
        smartRefreshLayout: SmartRefreshLayout,
        adapter: BaseQuickAdapter<T, *>,
        pagingBean: BasePagingBean<T>
    ) {
        // Page 1 replaces the adapter contents and closes the refresh; later pages append and
        // close the load-more.
        if (pageNum == 1) {
            adapter.setList(pagingBean.data)
            if (pagingBean.hasNextPage()) {
                smartRefreshLayout.finishRefresh()
            } else {
                smartRefreshLayout.finishRefreshWithNoMoreData()
            }
            return
        }
        // An empty later page adds nothing, but the footer is still closed according to
        // hasNextPage.
        if (pagingBean.data.isNullOrEmpty().not()) {
            adapter.addData(pagingBean.data.orEmpty())
        }
        if (pagingBean.hasNextPage()) {
            smartRefreshLayout.finishLoadMore()
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 处理无数据的刷新完成
     */
    private fun <T> finishLoadWithoutData(
        smartRefreshLayout: SmartRefreshLayout,
        adapter: BaseQuickAdapter<T, *>
    ) {
        // Example: a load-more for page 3 returns null, so finishLoadMore runs and pageNum drops
        // to 2. The next load-more then asks for page 3 again.
        if (pageNum == 1) {
            adapter.setList(null)
            smartRefreshLayout.finishRefresh()
        } else {
            smartRefreshLayout.finishLoadMore()
        }
        if (pageNum > 1) {
            pageNum--
        } else {
            // On page 1 the list is cleared and the counter stays at 1.
            pageNum = 1
        }
    }

    /**
     * The subclass fetches the given page here and should pass the result to finishPagingLoad.
     */
    protected interface PagingCallback {
        fun loadPage(page: Int)
    }
}
