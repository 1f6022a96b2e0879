package com.galvetro.gps;

import android.location.Location;

/**
 * GPS服务回调接口
 */
public interface IGPSCallback {
	/**
	 * 获得Location对象
	 * @param loc Location对象
	 */
	public void gpsCallback(Location loc);

	/**
	 * GPS打开失败回调函数
	 * @param error 错误信息描述
	 */
	public void failCallBack(String error);

	/** 无信号*/
	public static final String ERROR_NO_SIGNAL = "GPS无信号";
	/** 硬件关闭*/
	public static final String ERROR_CLOSE = "GPS硬件关闭";
	/** GPS超时退出*/
	public static final String ERROR_OUTTIME = "GPS超时退出";
}
