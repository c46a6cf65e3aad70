/*
 * Fetches member data from the server and turns the server's shortcut list into launcher shortcuts
 * for the view. loadShortcuts requests the list, and downloadShortcutImages saves each shortcut's
 * picture locally in parallel. Only once every download has finished does createShortcuts build
 * ShortcutInfo objects and hand them to the view. loadMemberSpecial passes the user info to the
 * view, or null on failure. Each request is bound to the view's lifecycle owner through RxLife, so
 * it is disposed when that lifecycle ends.
 */
package com.elvivan.aipaint.entrance.presenter;

import android.content.pm.ShortcutInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.elvivan.module.common.bean.ShortCutInfoBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.CallShowStorage;
import com.elvivan.module.common.util.ShortcutUtil;
import com.rxjava.rxlife.RxLife;

import entrance.MemberContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import mvp.presenter.BasePresenter;

import rxhttp.wrapper.param.RxHttp;

import javax.inject.Inject;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter {
    @Inject
    public MemberPresenter(){}

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    @Override
    public void loadShortcuts() {
        // If the list request fails, handleShortcutError removes the app's shortcuts instead of
        // leaving the old ones in place.
        RxHttp.get("/index/Member/getShortcuts")
                .asResponseList(ShortCutInfoBean.class)
                .to(RxLife.to(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::downloadShortcutImages,
                        this::handleShortcutError
                );
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private void downloadShortcutImages(List<ShortCutInfoBean> shortcutList) {
        List<Observable<String>> downloadObservables = new ArrayList<>();
        for (ShortCutInfoBean shortcut : shortcutList) {
            String imageUrl = shortcut.getImage_text();
            // Each picture goes into the shortcut directory under a name taken from its URL.
            // Deleting any file already there means asDownload writes a fresh copy. The path is
            // stored on the bean before createShortcuts passes that bean to ShortcutUtil.
            String imagePath = CallShowStorage.getShortCutDir() + CallShowStorage.getFileNameFromUrl(imageUrl);
            FileUtils.delete(imagePath);
            shortcut.setImageDesPath(imagePath);
            // A picture that fails to download leaves its shortcut the app's icon instead of
            // ending the merge below.
            downloadObservables.add(RxHttp.get(imageUrl).asDownload(imagePath).onErrorReturnItem(imagePath));
        }

        // merge runs the downloads together and completes only after all of them do, so
        // createShortcuts sees every path set. An empty list completes at once, and the view gets
        // an empty shortcut list.
        Observable.merge(downloadObservables)
                .to(RxLife.to(getProxy().getLifecycleOwner()))
                .subscribe(
                        MemberPresenter::onImageDownloaded,
                        MemberPresenter::onImageDownloadError,
                        () -> createShortcuts(shortcutList)
                );
    }

    private static void onImageDownloaded(String imagePath) throws Throwable {
    }

    private static void onImageDownloadError(Throwable error) throws Throwable {
    }

    private void createShortcuts(List<ShortCutInfoBean> shortcutList) throws Throwable {
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        // Shortcuts keep the order in which the server sent them.
        for (ShortCutInfoBean shortcut : shortcutList) {
            ShortcutInfo info = ShortcutUtil.buildShortcutInfo(getProxy().getContext(), shortcut);
            shortcuts.add(info);
        }
        getProxy().onShortcutsUpdated(shortcuts);
    }

    private void handleShortcutError(Throwable throwable) throws Throwable {
        ShortcutUtil.clearShortcuts(getProxy().getContext());
    }

    @Override
    public void loadMemberSpecial() {
        RxHttp.get("/index/member/getMemberSpecial")
                .asResponse(UserInfoBean.class)
                .to(RxLife.to(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::onMemberSpecialLoaded,
                        this::onMemberSpecialError
                );
    }

    @Override
    public void logLoginTime() {
        RxHttp.get("/index/member/logLoginTime")
                .asResponse(String.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                // A failed log (offline, or an expired sign-in, which has sent the user to the login
                // screen) is dropped, not left to the global error handler, which ends the app.
                .subscribe(result -> { }, throwable -> { });
    }

    private void onMemberSpecialLoaded(UserInfoBean userInfo) throws Throwable {
        getProxy().onUserInfoLoaded(userInfo);
    }

    private void onMemberSpecialError(Throwable throwable) throws Throwable {
        // A null user info is how the view learns that the request failed.
        getProxy().onUserInfoLoaded(null);
    }
}
