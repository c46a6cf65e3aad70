/*
 * The presenter submits a VIP or free painting, polls a task's result and completeness by id,
 * cancels the task, and loads banners. The view gets the task id, progress, the result and
 * failures. Task ids reach the view as strings but go back to the presenter as ints.
 */
package contract;

import com.elvivan.module.common.bean.ArtProgressBean;
import com.elvivan.module.common.bean.HomeRecycleViewBean;

import java.util.List;

import mvp.presenter.BaseView;

/** The progress screen (ArtMakingActivity) and its PaintingPresenter. */
public interface PaintingContract {
    interface PaintingView extends BaseView {
        void onRequestFailed();

        void showFailure();

        void onTaskIdReceived(String taskId);

        void showBannerList(List<HomeRecycleViewBean> banners);

        void scheduleResultCheck(HomeRecycleViewBean imageBean);

        void onProgress(ArtProgressBean imageBean);

        void onResultFetched(HomeRecycleViewBean imageBean);
    }

    interface Presenter {
        void loadTaskResult(int taskId);

        void loadPaintingList();

        /**
         * The VIP submit also takes a background image and an image type; the free submit takes
         * only tips and style.
         */
        void submitVipPainting(String tips, String style, String background_img, int image_type);

        void cancelImageCreate(int taskId);

        void loadImageCompleteness(int taskId);

        void submitFreePainting(String tips, String style);
    }
}
