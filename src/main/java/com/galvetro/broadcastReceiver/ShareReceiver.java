/*
 * Runs a social share when a ShareModel arrives in a ReceiverAction.SHARE_TAG broadcast. Unlike
 * the other receivers, it registers through LocalBroadcastManager, so only broadcasts sent through
 * that same in-app manager reach it. onReceive reads the model from the "data" extra, replaces
 * empty text fields with "", and picks one of four ShareSDK platforms by sharePlatform. Each share
 * helper fills the same ShareParams fields, fetches the platform, attaches the shared
 * platformActionListener and calls share, whose outcome is only logged.
 */
package com.galvetro.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.normetix.common.utils.share.ShareModel;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.LogUtil;
import com.galvetro.util.ShareSdkUtils;

import java.util.HashMap;

public class ShareReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("ShareReceiver", "===ShareReceiver===接收到===");
        if (null == intent) {
            return;
        }
        try {
            // If the "data" extra has another type, the cast throws ClassCastException. The catch
            // below absorbs it, as it does any exception thrown synchronously by the share
            // helpers.
            ShareModel shareModel = (ShareModel) intent.getSerializableExtra("data");
            if (null == shareModel) {
                return;
            }
            // Null or empty fields become "", so the title, text and URL setters never receive
            // null; a model with a null title still shares, just with an empty one.
            String shareTitle = TextUtils.isEmpty(shareModel.shareTitle) ? "" : shareModel.shareTitle;
            String shareContent = TextUtils.isEmpty(shareModel.shareContent) ? "" : shareModel.shareContent;
            String shareUrl = TextUtils.isEmpty(shareModel.shareUrl) ? "" : shareModel.shareUrl;
            // Any sharePlatform outside 0 to 3, such as 5, matches no branch, and the broadcast is
            // ignored without logging.
            int sharePlatform = shareModel.sharePlatform;

            // 0 微信，1 朋友圈，2 QQ，3 QQ空间
            if (sharePlatform == 0) {
                shareToWeChat(context, shareTitle, shareContent, shareUrl);
            } else if (sharePlatform == 1) {
                shareToWeChatMoments(context, shareTitle, shareContent, shareUrl);
            } else if (sharePlatform == 2) {
                shareToQQ(context, shareTitle, shareContent, shareUrl);
            } else if (sharePlatform == 3) {
                shareToQZone(context, shareTitle, shareContent, shareUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * register does not use this; it builds an equivalent filter itself. A filter from here passed
     * to Context.registerReceiver would listen to global broadcasts, which local sends through
     * LocalBroadcastManager do not reach.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter infilter = new IntentFilter();
        infilter.addAction(ReceiverAction.SHARE_TAG);
        return infilter;
    }


    //只是作用于注册广播，在activity注册广播时需要调
    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReceiverAction.SHARE_TAG);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(this, filter);
    }

    //  应该在该activity销毁的时候注销掉
    public void unregister(Context context) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // This must go through the LocalBroadcastManager that register used;
        // Context.unregisterReceiver would not find this receiver.
        manager.unregisterReceiver(this);
    }

    private void shareToQZone(Context context, String shareTitle, String shareContent, String shareUrl) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(4);
        // 设置分享的参数 title，text，titleUrl，image path
        sp.setTitle(shareTitle);
        // QZone gets shareUrl as both the title link and the page URL, the same as the other three
        // platforms.
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImagePath(ShareSdkUtils.getImagePath(context));
        sp.setUrl(shareUrl);
        // 获取平台视图，并设置自己实现的 PlatformActionListener()
        cn.sharesdk.framework.Platform Qzone = ShareSDK.getPlatform(QZone.NAME);
        Qzone.setPlatformActionListener(platformActionListener);
        // 执行分享操作
        Qzone.share(sp);
    }

    private void shareToQQ(Context context, String shareTitle, String shareContent, String shareUrl) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(4);
        // 设置分享的参数  title，text，titleUrl，image path
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setTitleUrl(shareUrl);
        sp.setUrl(shareUrl);
        sp.setImagePath(ShareSdkUtils.getImagePath(context));
        // 获取平台视图，并设置自己实现的 PlatformActionListener()
        cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platformActionListener);
        // 执行分享操作
        qq.share(sp);
    }

    private void shareToWeChatMoments(Context context, String shareTitle, String shareContent, String shareUrl) {
        Platform.ShareParams wechatMoment = new Platform.ShareParams();
        wechatMoment.setShareType(4);
        wechatMoment.setTitle(shareTitle);
        wechatMoment.setText(shareContent);
        wechatMoment.setTitleUrl(shareUrl);
        wechatMoment.setUrl(shareUrl);
        wechatMoment.setImagePath(ShareSdkUtils.getImagePath(context));
        // The platform is looked up with ShareSDK.getPlatform on each share, and the listener is
        // set just before share so the results of this request reach platformActionListener.
        Platform wm = ShareSDK.getPlatform(WechatMoments.NAME);
        wm.setPlatformActionListener(platformActionListener);
        wm.share(wechatMoment);
    }

    private void shareToWeChat(Context context, String shareTitle, String shareContent, String shareUrl) {
        Platform.ShareParams wechat = new Platform.ShareParams();
        wechat.setShareType(4);
        wechat.setTitle(shareTitle);
        wechat.setText(shareContent);
        wechat.setUrl(shareUrl);
        wechat.setTitleUrl(shareUrl);
        wechat.setImagePath(ShareSdkUtils.getImagePath(context));
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(platformActionListener);
        weChat.share(wechat);
    }

    /**
     * There is one listener instance per receiver, shared by all four helpers. It only logs
     * success, the error's string form, or cancellation, so no result is passed back to whoever
     * sent the broadcast.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("TAG", "分享成功！");
        }

        @Override
        public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
            Log.e("TAG", String.valueOf(throwable));
        }

        @Override
        public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
            Log.e("TAG", "分享取消");

        }
    };
}
