package com.galvetro.constants;

/**
 * 广播接收消息action标识
 */
public class ReceiverAction {
    /**
     * 登录界面监听登录、退出
     */
    public static final String LOGIN_TAG = "com.galvetro.broadcastReceiver.RefreshLoginReceiver";

    /**
     * 关闭全部登录活动
     */
    public static final String FINISH_TAG = "com.galvetro.broadcastReceiver.RefreshLoginReceiver";

    /**
     * GPS设置监听Action
     */
    public static final String GPS_TAG = "com.galvetro.service.GpsService";
    /**
     * 分享监听
     */
    public static final String SHARE_TAG = "normetix_action_share";

    /**
     * 我的界面监听
     */
    public static final String PERSONAL_TAG = "com.galvetro.broadcastReceiver.RefreshPersonalReceiver";

    /**
     * 供应界面监听
     */
    public static final String SUPPLY_TAG = "com.galvetro.broadcastReceiver.RefreshSupplyReceiver";

    /**
     * 自由交流界面监听
     */
    public static final String COMMUNITY_TAG = "com.galvetro.broadcastReceiver.CommunityUpdateReceiver";

    /**
     * 我要说界面监听
     */
    public static final String MYSAY_TAG = "com.galvetro.broadcastReceiver.RefreshMySayReceiver";

    /**
     * 提问、回答监听
     */
    public static final String ANSWER_TAG = "com.galvetro.broadcastReceiver.RefreshMySayReceiver";

    /**
     * 主页监听
     */
    public static final String MAIN_TAG = "com.galvetro.broadcastReceiver.MainUpdateReceiver";

}
