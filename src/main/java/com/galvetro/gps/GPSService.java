/*
 * Gets a location fix through Android's LocationManager and passes it to an IGPSCallback, with an
 * optional timeout, and also queries Baidu map web services over HTTP. start() checks that the GPS
 * provider is on, arms a Timer and registers locationListener. Fixes within accuracy metres reach
 * gpsCallback, and in isLast mode the first such fix calls stop(). On timeout the Timer thread
 * calls stop() and posts a message to handler, which reports ERROR_OUTTIME. Failures are kept in
 * lastErrorDescription for getError().
 */
package com.galvetro.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;

import it.sauronsoftware.base64.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GPS服务类
 * <br/>使用该类需要添加权限
 * {@code <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION"></uses-permission>}、
 * {@code <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION"></uses-permission>}、
 * {@code <uses-permission android:name="android.permission.INTERNET"></uses-permission>}
 * 
 */
public class GPSService {
	private LocationManager loctionManager;
	private IGPSCallback gpsCallback;
	/**
	 * Timeout timer. Each start() cancels any earlier one, and it is also cancelled by stop(), by
	 * the missing-permission path and by its own task when it fires.
	 */
	private Timer timer;
	private Criteria criteria;
	/**
	 * When true, the first fix that meets accuracy stops updates, so the callback gets one
	 * location. When false, updates run until stop() or the timeout. Only the three-argument
	 * constructor sets it.
	 */
	private boolean isLast;
	/**
	 * Set true only after updates are registered in start(), and false when stop() removes them.
	 * The failure paths of start() leave it unchanged.
	 */
	private boolean isRun;

	public boolean getIsRun() {
		return isRun;
	}

	private Context context;

	public GPSService(IGPSCallback gpsCallback, Context context) {
		this.gpsCallback = gpsCallback;
		this.context = context;
	}

	public GPSService(IGPSCallback gpsCallback, Context context, boolean isLast) {
		this.gpsCallback = gpsCallback;
		this.isLast = isLast;
		this.context = context;
	}

	/* 超时时间(单位：s) */
	private int outTime = 180;
	/* 精度(m) */
	private float accuracy = 300;
	/* GPS提供者 */
	private String provider;

	/* 错误描述 */
	private String lastErrorDescription = "";

	/**
	 * 获取所要达到的GPS精度
	 * <br/>@return 精度，单位：米
	 */
	public float getAccuracy() {
		return accuracy;
	}

	/**
	 * 设置GPS的精度要求，如果大于该精度，则视该次语句无效
	 * <br/>@param meter 精度，单位：米
	 */
	public void setAccuracy(float meter) {
		// Values below 5 m are ignored and the previous value kept. The value is the limit a fix
		// must meet in onLocationChanged.
		if (meter < 5) {
			return;
		}
		accuracy = meter;
	}

	/**
	 * 获取服务筛选条件
	 * <br/>@return 筛选条件
	 */
	public Criteria getCriteria() {
		// initCriteria builds the Criteria only once, so this returns the same instance that
		// start() uses to choose a provider.
		this.initCriteria();
		return this.criteria;
	}


	/**
	 * 获取最近一次错误描述信息
	 * 
	 * @return 错误信息
	 */
	public String getError() {
		return this.lastErrorDescription;
	}

	/**
	 * 获取超时时间
	 * 
	 * @return 超时时间(秒)
	 */
	public int getOutTime() {
		return this.outTime;
	}

	/**
	 * 设置超时时间
	 * <br/>@param s 超时时间(秒)
	 */
	public void setOutTime(int s) {
		// Values outside 0..600 s are ignored and the previous timeout is kept. Values 0..9 are
		// accepted, but start() then arms no timer.
		if (s < 0 || s > 600) {
			return;
		}
		this.outTime = s;
	}

	/**
	 * 开启服务
	 */
	public boolean start() {
		try {
			// 获取设备GPS状态
			loctionManager = (LocationManager) this.context
					.getSystemService(Context.LOCATION_SERVICE);
			this.initCriteria();
			// Picks the best enabled provider that matches the criteria. This can differ from
			// GPS_PROVIDER, which is the provider tested on the next line.
			provider = loctionManager.getBestProvider(criteria, true);
			if (loctionManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				// 启用超时机制
				if (timer != null) {
					// Cancelling the timer from an earlier start() keeps that timeout from firing
					// during this run.
					timer.cancel();
				}
				// A timeout under 10 s disables the timer. Otherwise the delay is outTime * 1000
				// ms, so the default 180 gives 180000 ms.
				if (outTime >= 10) {
					timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							// This runs on the Timer's own thread. stop() removes the listener,
							// and the failure is sent through handler so that failCallBack runs on
							// handler's thread.
							timer.cancel();
							stop();
							handler.sendEmptyMessage(0);
						}
					}, outTime * 1000);
				}
				// 启动服务
				if (this.locationListener != null) {
					// 检查是否有权限
					if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&& ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						// Without either location permission the timer is cancelled, so no timeout
						// is reported. start() then returns false without calling failCallBack or
						// recording an error.
						if (timer != null) {
							timer.cancel();
						}
						return false;
					}
					// Updates arrive at most every 10000 ms, with no minimum distance.
					loctionManager.requestLocationUpdates(provider, 10 * 1000,
							0, this.locationListener);
				}
				isRun = true;
				return true;
			} else {
				this.setError("GPS没有硬件打开");
				// The caller gets both a false return and ERROR_CLOSE through the callback.
				this.gpsCallback.failCallBack(IGPSCallback.ERROR_CLOSE);
				return false;
			}
		} catch (Exception ex) {
			// An exception message may be null, and setError then keeps the previous description.
			this.setError(ex.getMessage());
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * 停止服务
	 */
	public boolean stop() {
		// Cancelling first keeps a pending timeout from firing after a manual stop.
		if (timer != null) {
			timer.cancel();
		}
		try {
			// 停止服务
			if (this.locationListener != null) {
				// Before any start(), loctionManager is null, so this call throws. The catch
				// handles it and stop() returns false.
				loctionManager.removeUpdates(locationListener);
			}
			isRun = false;
			return true;
		} catch (Exception ex) {
			this.setError(ex.getMessage());
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置服务提供器
	 */
	private void initCriteria() {
		if (criteria == null) {
			// 初始化查詢條件
			criteria = new Criteria();
			// 设置定位精确度
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			// 设置是否需要海拨
			criteria.setAltitudeRequired(false);
			// 设置是否需要方向角
			criteria.setBearingRequired(false);
			// 是否产生费用
			criteria.setCostAllowed(true);
			// 设置耗电要求
			criteria.setPowerRequirement(Criteria.POWER_LOW);
		}
	}

	/**
	 * 最近错误信息
	 */
	private void setError(String error) {
		// A null message never overwrites the stored one, so getError() keeps the last non-null
		// message.
		if (error == null) {
			return;
		}
		this.lastErrorDescription = error;
	}

	/**GPS位置监听，满足精度时回调*/
	private final LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			// Fixes without an accuracy estimate are dropped. With the default 300 m limit, a 250
			// m fix passes and a 400 m fix is ignored.
			if (location != null && location.hasAccuracy()
					&& location.getAccuracy() <= accuracy) {
				// Stopping before the callback removes the listener and cancels the timer, so no
				// further fix or timeout follows the one reported.
				if (isLast) {
					stop();
				}
				gpsCallback.gpsCallback(location);
			}
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/**
	 * Built without a Looper argument, so it binds to the Looper of the thread that constructs
	 * GPSService, and that thread must have one.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what == 0, which the timeout task sends, is handled.
			switch (msg.what) {
			case 0:
				gpsCallback.failCallBack(IGPSCallback.ERROR_OUTTIME);
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**百度坐标转换服务接口地址*/
	private static final String bmapBase64Encode = "https://api.map.baidu.com/ag/coord/convert?from=0&to=4&x=%1$s&y=%2$s";
	/**百度根据经纬度获得地址 接口*/
	private static final String bmapPoint2Address = "https://api.map.baidu.com/geocoder?output=json&location=%1$s,%2$s&key=YOUR_BAIDU_MAP_KEY";

	/**
	 * 根据百度的api获取加密后的字符串，转换为你能识别的经纬度值
	 * <br/>@param lng  经度
	 * <br/>@param lat  纬度
	 * <br/>@return 经纬度
	 */
	public double[] getBaiduLngLat(double lng, double lat) {
		// Returned as {0, 0}, or with only the first value set, when any step fails, because the
		// catch swallows every exception.
		double[] LngLat = new double[] { 0, 0 };
		try {
			String url = String.format(bmapBase64Encode, String.valueOf(lng),
					String.valueOf(lat));
			// getPost uses GB2312 for a null charset. On failure it returns null, which makes
			// matcher() throw into the catch.
			String baiduPoint = getPost(url, null);
			// Runs of ten or more letters and digits are taken as the Base64 coordinate tokens,
			// stored first in slot 0 and then in slot 1. A third match overflows the array and
			// goes to the catch before anything is parsed.
			Pattern pattern = Pattern.compile("[0-9A-Za-z]{10,}");
			Matcher patternLatLng = pattern.matcher(baiduPoint);
			String[] baiduLatLng = new String[] { "", "" };
			int i = 0;
			while (patternLatLng.find()) {
				baiduLatLng[i] = patternLatLng.group();
				i++;
			}
			LngLat[0] = Double.parseDouble(new String(Base64
					.decode(baiduLatLng[0].getBytes())));
			LngLat[1] = Double.parseDouble(new String(Base64
					.decode(baiduLatLng[1].getBytes())));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return LngLat;
	}

	/**
	 * 获取请求返回的字符串结果
	 * @param url   要请求的地址
	 * @param charset  编码格式
	 * @return      返回的字符串
	 */
	private static String getPost(String url, String charset) {
		// Null, or any charset other than UTF-8 or GB2312, is replaced with GB2312.
		if (!"UTF-8".equals(charset) && !"GB2312".equals(charset)) {
			charset = "GB2312";
		}
		String method = "";
		InputStream in = null;
		try {
			URL u = new URL(url);
			in = u.openStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(in,
					charset));
			String line;
			while ((line = br.readLine()) != null) {
				// Lines are joined with \n and the final terminator is dropped. While the text is
				// still empty, a new line replaces it, so leading blank lines are lost.
				if ("".equals(method)) {
					method = line;
				} else {
					method += "\n" + line;
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure to open or read yields null rather than partial text, and the finally
			// block still closes the stream.
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return method;
	}

	/**
	 * 根据经纬度获得地址信息
	 * @return 地址信息
	 */
	public String getAddress(double lng, double lat) {
		String addrStr = "";
		try {
			// Latitude goes first in location=, the reverse of this method's parameter order.
			String addrInfo = String
					.format(bmapPoint2Address, String.valueOf(lat),
							String.valueOf(lng));
			// The raw response text is returned unparsed, or null when getPost fails.
			addrStr = getPost(addrInfo, "UTF-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return addrStr;
	}
}
