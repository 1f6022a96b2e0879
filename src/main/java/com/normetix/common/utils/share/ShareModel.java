package com.normetix.common.utils.share;

import java.io.Serializable;

/**
 * What to share and where; sent to the host app in the "data" extra of the share broadcast.
 * sharePlatform: 0 微信, 1 朋友圈, 2 QQ, 3 QQ空间.
 */
public class ShareModel implements Serializable {
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareTitleUrl;
    public String shareImageUrl;
    public int shareType;
    public int sharePlatform;
    // 微信小程序分享
    public String shareWechatPath;
    public String shareWechatUserName;
}
