package mvp.presenter

import java.lang.reflect.Proxy

open class BasePresenter<V: BaseView> : Presenter<V> {
    private var mView: V? = null

    /**
     * Get a proxy of the view that returns. In this way, we do not have to consider
     * the case whether the view has detached. Presenters read it as proxy, mProxy, view or getProxy().
     */
    lateinit var proxy: V
        private set
    protected val mProxy: V get() = proxy
    protected val view: V get() = proxy

    override fun attachView(view: V) {
        this.mView = view
        // The proxy implements only interfaces declared directly on the view's class, not on its
        // superclasses.
        proxy =
            Proxy.newProxyInstance(view.javaClass.classLoader, view.javaClass.interfaces) { _, method, args ->
                // if view detached, do not execute the method
                if (this@BasePresenter.mView == null) null
                else method.invoke(this@BasePresenter.mView, *args.orEmpty())
            } as V
    }

    /**
     * The proxy is kept, so later calls through it do nothing and return null.
     */
    override fun detachView() {
        this.mView = null
    }
}
