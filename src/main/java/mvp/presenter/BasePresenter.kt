package mvp.presenter

import java.lang.reflect.Proxy

open class BasePresenter<V: BaseView> : Presenter<V> {
    private var view: V? = null

    private var proxy: V? = null

    override fun attachView(view: V) {
        this.view = view
        // The proxy implements only interfaces declared directly on the view's class, not on its
        // superclasses.
        proxy =
            Proxy.newProxyInstance(view.javaClass.classLoader, view.javaClass.interfaces) { _, method, args ->
                // if view detached, do not execute the method
                if (this@BasePresenter.view == null) null
                else method.invoke(this@BasePresenter.view, *args.orEmpty())
            } as V
    }

    /**
     * The proxy is kept, so later calls through it do nothing and return null.
     */
    override fun detachView() {
        this.view = null
    }

    /**
     * Get a proxy of the view that returns. In this way, we do not have to consider
     * the case whether the view has detached
     *
     * @return The proxy of the view
     */
    fun getProxy(): V  = proxy!!
}
