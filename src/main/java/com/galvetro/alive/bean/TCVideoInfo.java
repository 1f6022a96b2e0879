package com.galvetro.alive.bean;

/**
 * 直播/点播视频信息（列表页保留的类型，页面实际使用 LiveBean.DataBean.DataListBean）
 */
public class TCVideoInfo {
}
