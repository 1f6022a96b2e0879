/*
 * Converts a longitude/latitude pair through the Baidu coordinate conversion service and decodes
 * the two Base64 values in its response, with the same logic as GPSService.getBaiduLngLat but
 * without location tracking. getPost fetches the response text, which getBaiduLngLat then scans,
 * decodes and parses.
 */
package com.galvetro.gps;

import it.sauronsoftware.base64.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * Description: GPS工具类
 * </p>
 */
public class GPSUtil {
	/**百度坐标转换服务接口地址*/
	private static final String bmapBase64Encode = "https://api.map.baidu.com/ag/coord/convert?from=0&to=4&x=%1$s&y=%2$s";

	/**
	 * 根据百度的api获取加密后的字符串，转换为你能识别的经纬度值
	 * <br/>@param lng  经度
	 * <br/>@param lat  纬度
	 * <br/>@return 经纬度
	 */
	public double[] getBaiduLngLat(double lng, double lat) {
		// Returned as {0, 0}, or with only longitude set, when any step throws, because the catch
		// swallows every exception.
		double[] LngLat = new double[] { 0, 0 };
		try {
			String url = String.format(bmapBase64Encode, String.valueOf(lng),
					String.valueOf(lat));
			String baiduPoint = getPost(url, null);
			Pattern pattern = Pattern.compile("[0-9A-Za-z]{10,}");
			Matcher patternLatLng = pattern.matcher(baiduPoint);
			String[] baiduLatLng = new String[] { "", "" };
			int i = 0;
			// A third match overflows the two-slot array and ends in the catch before any value is
			// parsed.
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
		// getBaiduLngLat passes null here, so its responses are always read as GB2312.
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
				if (method.equals("")) {
					method = line;
				} else {
					method += "\n" + line;
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					// Close failures are ignored, and the text already read is still returned.
					in.close();
				} catch (Exception e) {
				}
			}
		}
		return method;
	}

}
