/*
 * Build-wide flags, plus the folder name FileUtil.getUserDataDir creates under external storage.
 */
package com.normetix.common.utils;

public class Config {
	public static final String USER_DATA_DIR = "NJB";

	//官方版本默认设置为false,测试版本设置为true
	public static final boolean OFFICAL_VERSION = false;

	//日志是否需要打印
	public static final boolean LOG_DEBUG = true;
}
