// Stand-in for RxLife-RxJava3 (not served), under the names the app's code uses: an Observable tied
// to a page's lifecycle (disposed when the page is destroyed), with its results on the main thread
// unless it is asked for as it is (RxLife.to).
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** Where subscriptions end: each one is handed over when it starts. */
interface Scope {
    fun onScopeStart(d: Disposable)
}

/** The scope of a page: its subscriptions are disposed when it is destroyed. */
class AndroidScope(private val owner: LifecycleOwner) : Scope, LifecycleEventObserver {
    private val disposables = CompositeDisposable()

    override fun onScopeStart(d: Disposable) {
        disposables.add(d)
        val observe = Runnable {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) disposables.dispose()
            else owner.lifecycle.addObserver(this)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) observe.run() else Handler(Looper.getMainLooper()).post(observe)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposables.dispose()
            source.lifecycle.removeObserver(this)
        }
    }
}

class ObservableLife<T : Any>(private val upstream: Observable<T>, private val scope: Scope, private val onMain: Boolean) {
    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable {
        val source = if (onMain) upstream.observeOn(AndroidSchedulers.mainThread()) else upstream
        return source.subscribe(onNext, onError, onComplete).also { scope.onScopeStart(it) }
    }

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>) = subscribe(onNext, onError, Functions.EMPTY_ACTION)
}

/** RxLife's converters for Observable.to(...): [toMain] gives results on the main thread, [to] as they come. */
object RxLife {
    @JvmStatic
    fun <T : Any> toMain(owner: LifecycleOwner) = ObservableConverter<T, ObservableLife<T>> { ObservableLife(it, AndroidScope(owner), true) }

    @JvmStatic
    fun <T : Any> to(owner: LifecycleOwner) = ObservableConverter<T, ObservableLife<T>> { ObservableLife(it, AndroidScope(owner), false) }
}

/** Results on the main thread. */
fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner) = ObservableLife(this, AndroidScope(owner), true)

fun <T : Any> Observable<T>.lifeOnMain(scope: Scope) = ObservableLife(this, scope, true)

/**
 * Switches to the main thread like lifeOnMain, whereas RxLife's own life keeps results on the
 * upstream's thread; the same holds for the Scope overload below.
 */
fun <T : Any> Observable<T>.life(owner: LifecycleOwner) = lifeOnMain(owner)

fun <T : Any> Observable<T>.life(scope: Scope) = lifeOnMain(scope)
