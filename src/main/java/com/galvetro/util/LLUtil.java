/*
 * Reads the last known position from the first available provider into a string map, and posts
 * parameter maps through HttpUtil.
 */
package com.galvetro.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：定位工具类
 */

public class LLUtil {

	/**
	 * Instance map, separate from the local map that getLocation builds and returns.
	 */
	public Map<String,String> locationMap = new HashMap<String,String>();
	private static LocationManager   locationManager ;
	private static Criteria criteria;
	private static String locationProvider;


	static String  provider = "";
	public static String updateLL(final Map<String,String> rawParams,final String url) throws Exception
	{
		// Delegates to HttpUtil.postRequest, so it blocks until the response arrives and returns
		// null on a non-200 status.
		return HttpUtil.postRequest(url, rawParams);
	}

	public static  Map<String,String> getLocation(Context context){
		Map<String,String> locationMap = new HashMap<>();
		//获取地理位置管理器
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		//获取所有可用的位置提供器
		List<String> providers = locationManager.getProviders(true);
		// Providers are tried in the order GPS, passive, network; the chosen one is kept in the
		// static locationProvider.
		if (providers.contains(LocationManager.GPS_PROVIDER)) {
			//如果是GPS
			locationProvider = LocationManager.GPS_PROVIDER;
		} else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
			//如果是passive
			locationProvider = LocationManager.PASSIVE_PROVIDER;
		} else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
			//如果是Network
			locationProvider = LocationManager.NETWORK_PROVIDER;
		}else{
			// With no enabled provider, a toast is shown and an empty map is returned.
			Toast.makeText(context, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
			return locationMap;
		}
		Location location = locationManager.getLastKnownLocation(locationProvider);
		// Only the last known fix is read, with no update request, so a null fix also gives an
		// empty map. Otherwise LOCATIONX holds the longitude and LOCATIONY the latitude, as
		// decimal strings.
		if(location != null) {
			//不为空,显示地理位置经纬度
			locationMap.put("LOCATIONX",Double.toString(location.getLongitude()));//经度
			locationMap.put("LOCATIONY",Double.toString(location.getLatitude()));//纬度
		}
		return locationMap;
	}
	/**
	 * Every callback of this listener has an empty body.
	 */
	LocationListener locationListener = new LocationListener() {
		// Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}

		// Provider被enable时触发此函数，比如GPS被打开
		@Override
		public void onProviderEnabled(String provider) {
		}

		// Provider被disable时触发此函数，比如GPS被关闭
		@Override
		public void onProviderDisabled(String provider) {}

		// 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
		@Override
		public void onLocationChanged(Location location) {

		}
	};


  	}
