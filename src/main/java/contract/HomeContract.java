/*
 * A presenter-only contract. Each call loads one piece of the compose screen, uploads a reference
 * image from a local path, or loads show files by type.
 */
package contract;

/** What the compose screen asks of the common home HomePresenter; its view is MakeArtContract.IView. */
public interface HomeContract {
    interface Presenter {
        void loadCommonInfo();

        void loadTipsText();

        void loadMemberSpecial();

        void loadTipsList();

        void loadStyleList();

        void uploadReferenceImage(String path);

        void loadShowFile(int type);
    }
}
