/*
 * Shares a web link through ShareSDK to WeChat, WeChat Moments, QQ or QZone. showShare shows a
 * list dialog, and the chosen index selects the platform name from a parallel array. share then
 * builds the parameters with the title, text, URL and the app icon as the image. getImagePath
 * writes the icon to the cache directory once and reuses the file after that.
 */
package com.galvetro.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;

import com.galvetro.R;

import java.io.File;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享工具：选择平台后通过 ShareSDK 分享网页链接
 */
public class ShareSdkUtils {

    private static final String[] PLATFORM_TITLES = {"微信", "朋友圈", "QQ", "QQ空间"};
    /**
     * This array must stay in the same order as PLATFORM_TITLES, because the dialog's clicked
     * index is used to look up both.
     */
    private static final String[] PLATFORM_NAMES = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};

    public static void showShare(final Context context, final String url, final String title, final String text,
                                 final PlatformActionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(PLATFORM_TITLES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(context, PLATFORM_NAMES[which], url, title, text, listener);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void share(Context context, String platformName, String url, String title, String text,
                              PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The same url is set both as the title link and as the page URL.
        sp.setShareType(4);
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setUrl(url);
        sp.setImagePath(getImagePath(context));
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set on the shared platform object before share is called, so the most
        // recent caller's listener receives the callbacks.
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }

    /**
     * 分享用的图标：首次使用时把应用图标保存到缓存目录，返回其路径
     */
    public static String getImagePath(Context context) {
        File file = new File(context.getCacheDir(), "share_icon.jpg");
        // The icon is regenerated whenever the file is missing, for example after
        // CacheDataManager.clearAllCache empties the cache directory. The path is returned whether
        // or not saveBitmap managed to write the file.
        if (!file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round);
            FileUtils.saveBitmap(bitmap, file.getAbsolutePath());
        }
        return file.getAbsolutePath();
    }
}
