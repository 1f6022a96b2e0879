// Stand-in for Mob ShareSDK (cn.sharesdk.tencent.qzone): the platform's name for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
