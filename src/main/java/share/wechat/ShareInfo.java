/*
 * A plain holder: each setter stores one field and each getter returns it, with no checks, so
 * until set shareType is 0, timeline false and the rest null.
 */
package share.wechat;

/**
 * A WeChat share: a web page (shareType 1) or an image (2), to a chat or the timeline. The setters
 * carry the callers' names: scene is the share type, url the page, thumbData the image data.
 */
public class ShareInfo implements app.sdk.ShareInfo {
    private String appId;
    private int shareType;
    private String title;
    private String description;
    private String webpageUrl;
    /**
     * Stored as passed, not copied, so later changes to the caller's array show through
     * getImageData.
     */
    private byte[] imageData;
    private boolean timeline;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setScene(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    /**
     * Fills webpageUrl, which getWebpageUrl reads back.
     */
    public void setUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setThumbData(byte[] imageData) {
        this.imageData = imageData;
    }

    public boolean isTimeline() {
        return timeline;
    }

    /**
     * Pairs with isTimeline; a share built without this call keeps timeline false.
     */
    public void setShareToTimeline(boolean timeline) {
        this.timeline = timeline;
    }
}
