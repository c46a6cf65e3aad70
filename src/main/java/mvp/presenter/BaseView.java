/*
 * Implementers must supply the abstract methods; the five defaults only forward, four to
 * getLifecycleOwner and getViewContext to getContext, so each alias gives what its target returns
 * unless it is overridden.
 */
package mvp.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * What every screen offers its presenter. The presenters name the view's lifecycle owner five ways;
 * each is the same owner.
 */
public interface BaseView {
    LifecycleOwner getLifecycleOwner();

    Context getContext();

    /**
     * Has no default and does not forward to getContext; each screen decides what it returns.
     */
    Context getBaseContext();

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    /**
     * Nothing ties this to hideLoading; both must be written.
     */
    void dismissLoading();

    void showMessage(String message);

    void showToast(String message);

    void showError(String msg);

    void onError(String msg);

    void onEmpty();

    void onNetworkDisconnected();

    void onRetryClick();

    default LifecycleOwner lifeScope() {
        return getLifecycleOwner();
    }

    default LifecycleOwner getLifeScope() {
        return getLifecycleOwner();
    }

    default LifecycleOwner scopeProvider() {
        return getLifecycleOwner();
    }

    default LifecycleOwner lifecycleScope() {
        return getLifecycleOwner();
    }

    default Context getViewContext() {
        return getContext();
    }
}
