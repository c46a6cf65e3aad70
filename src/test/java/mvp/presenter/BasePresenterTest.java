/*
 * Checks that a BasePresenter's proxy passes view calls on only while a view is attached.
 * RecordingView keeps every toast message and leaves the rest of BaseView empty. The test calls
 * showToast through the proxy before and after detachView. Only the first message arrives, and the
 * second call is dropped without an error.
 */
package mvp.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    interface ToastView extends BaseView {
    }

    static class RecordingView implements ToastView {
        final List<String> shown = new ArrayList<>();

        @Override public void showToast(String message) { shown.add(message); }
        /**
         * Returning null is enough here because the test only ever calls showToast.
         */
        @Override public LifecycleOwner getLifecycleOwner() { return null; }
        @Override public Context getContext() { return null; }
        @Override public Context getBaseContext() { return null; }
        @Override public void showLoading() { }
        @Override public void showLoading(String msg) { }
        @Override public void hideLoading() { }
        @Override public void dismissLoading() { }
        @Override public void showMessage(String message) { }
        @Override public void showError(String msg) { }
        @Override public void onError(String msg) { }
        @Override public void onEmpty() { }
        @Override public void onNetworkDisconnected() { }
        @Override public void onRetryClick() { }
    }

    @Test
    public void callsThroughTheProxyStopAtDetach() {
        RecordingView view = new RecordingView();
        BasePresenter<ToastView> presenter = new BasePresenter<>();
        presenter.attachView(view);
        presenter.getProxy().showToast("attached");
        presenter.detachView();
        presenter.getProxy().showToast("detached");
        assertEquals(List.of("attached"), view.shown);
    }
}
