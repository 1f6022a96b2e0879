// Stand-in for Mob ShareSDK (cn.sharesdk.framework): a share target. share() records the
// parameters (ShareSDK.getLastShares) and reports success to the listener, as the SDK does once a
// share went through.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub sends nothing anywhere. It records the parameters and calls onComplete at once
     * with an empty map, and never calls onError or onCancel. The ShareSDK Platform hands the
     * share to the target app or service and reports the result later.
     */
    public void share(ShareParams params) {
        ShareSDK.record(this, params);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imagePath;

        public void setShareType(int shareType) { this.shareType = shareType; }
        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }

        public int getShareType() { return shareType; }
        public String getTitle() { return title; }
        public String getTitleUrl() { return titleUrl; }
        public String getText() { return text; }
        public String getUrl() { return url; }
        public String getImagePath() { return imagePath; }
    }
}
