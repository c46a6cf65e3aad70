package mvp.presenter

/**
 * The interface base presenter, Each Presenter will implement this interface
 *
 * @param V The corresponding view interface of the custom presenter
 */
interface Presenter<V: BaseView> {
    /**
     * Call attachView before any use of the view; detachView when it goes away.
     */
    fun attachView(view: V)
    fun detachView()
}
