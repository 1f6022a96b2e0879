/*
 * Tracks the device position through Android's LocationManager and turns it into city and address
 * text with Geocoder. The constructor stores the context and manager in static fields and seeds
 * the cached location from the best enabled provider's last fix. It then registers the
 * satellite-status listener and GPS updates. After that, the static LocationListener overwrites
 * the cached location on each fix, or clears it when the provider is disabled. The static getters
 * read only that cached value, so they give null or an empty string until the constructor or a fix
 * has filled it. closeLocation unregisters both listeners; the remaining methods read or write the
 * system location setting, or geocode a given point directly.
 */
package com.galvetro.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class GpsUtils {

    private static final String TAG = "GpsUtils";
    /**
     * Static, so every static geocoding call uses the context from the most recently constructed
     * instance; getAddress needs it set before it runs.
     */
    private static Context mContext;
    private static LocationManager mLocationManager;//位置管理器
    /**
     * Cached fix shared by the static getters; written by the constructor and by the
     * locationListener callbacks.
     */
    private static Location mLocation;//位置信息

    /**
     * @param context context 有些方法需要context，调用时必须传context（用于创建Geocoder）
     */
    public GpsUtils(Context context) {
        GpsUtils.mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获得最好的定位效果
        String bestProvider = mLocationManager.getBestProvider(GpsUtils.getCriteria(), true); // 获取最佳的位置提供器
        // 注册监听函数
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            // Without fine-location permission the constructor stops here, so no listener is
            // registered and mLocation keeps whatever an earlier instance or callback left in it.
            return;
        }

        if (bestProvider != null) {
            mLocation = mLocationManager.getLastKnownLocation(bestProvider); // 获取最近一次的位置
        }
        // Registers the instance field listener, so closeLocation must be called on this same
        // instance to remove it.
        mLocationManager.addGpsStatusListener(listener);

        // Updates always come from the GPS provider, not from bestProvider, so the cached fix can
        // change source after the first callback.
        this.startRequestLocationUpdates();
    }

    /**
     * 开始发起GPS位置请求
     * <p>
     * 刷新时间间隔为60秒，最小刷新距离为1米
     */
    @SuppressLint("MissingPermission")
    public void startRequestLocationUpdates() {
        // Requests a GPS update every 60000 ms or every 1 metre of movement. The permission lint
        // is suppressed; the constructor checks fine-location permission before it reaches this
        // call.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 1, locationListener);
    }

    private static Criteria getCriteria() {
        // Built fresh on each call; only the constructor uses it, to rank providers for the
        // initial last-known fix.
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * @return Location  getLocation 定位信息
     */

    public static Location getLocation() {
        // Returns the shared cached fix as is, logging when none exists yet, so callers must
        // handle null.
        if (mLocation == null) {
            LogUtil.e("GPSUtils", "setLocationData: 获取当前位置信息为空");
            return null;
        } else {
            return mLocation;
        }
    }

     /**
      * @return String 返回当前城市信息
     */
     public static String getLocalCity() {
            if (mLocation == null) {
                LogUtil.e("GPSUtils", "getLocalCity: 获取城市信息为空");
                return "";
            } else {
            // Reverse-geocodes the cached fix and uses only the first match's locality.
            // getLocality may itself be null, so callers can get null as well as an empty string.
            List<Address> address = getAddress(mLocation);
            if ((address != null) && (address.size() > 0)) {
                return address.get(0).getLocality();
            }

            return "";
           }
      }
        /**
         * 获取位置信息
         *
         * @return String 返回当前详细地址信息
         */
        public static String getAddressStr() {

            if (mLocation == null) {
                LogUtil.e("GPSUtils", "getAddressStr: 获取详细地址信息为空");
                return "";
            } else {
                String addressStr = "";
                List<Address> address = getAddress(mLocation);
                if ((address != null) && (address.size() > 0)) {
                    for (int i = 0; i < 3; i++) {
                        if (TextUtils.isEmpty(address.get(0).getAddressLine(i)) == false) {
                            addressStr = addressStr + address.get(0).getAddressLine(i);
                            LogUtil.e("GpsUtils", address.get(0).getAddressLine(i));
                        }
                    }
                    // The feature name is only logged, never appended to the result.
                    if (TextUtils.isEmpty(address.get(0).getFeatureName()) == false) {
                        LogUtil.e("GpsUtils", address.get(0).getFeatureName());
                    }
                }
                return addressStr;
            }

        }

        /**
         * 通过坐标获取地址信息
         *
         * @return List<Address>
         */
        private static List<Address> getAddress(Location location) {
            // Asks Geocoder for at most one address in the default locale. The lookup blocks, and
            // any exception is printed and swallowed, so the method then returns null.
            List<Address> addList = null;
            if (location != null) {
                try {
                    Geocoder ge = new Geocoder(mContext, Locale.getDefault());
                    addList = null;
                    addList = ge.getFromLocation(location.getLatitude(),
                            location.getLongitude(), 1);
                    //测试使用
                    LogUtil.e("GPSUtil", "Latitude=" + location.getLatitude());
                    LogUtil.e("GPSUtil", "Longitude=" + location.getLongitude());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return addList;
        }

        /**
         * 关闭定位，移除LocationManager的监听
         */
        public void closeLocation() {
            // Nulling the shared manager makes a second call do nothing; a new GpsUtils must be
            // constructed to track the location again.
            if (mLocationManager != null) {
                // From S on (the app targets 34) no GpsStatus listener can be added, and removing one throws.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    mLocationManager.removeGpsStatusListener(listener);
                }
                if (locationListener != null) {
                    mLocationManager.removeUpdates(locationListener);
                }
                mLocationManager = null;
            }
        }


        /**
         * Static, so every instance registers and removes the same listener object; after
         * construction its callbacks are the only writers of mLocation.
         */
        private static LocationListener locationListener = new LocationListener() {
            /**
             * 位置信息变化时触发
             */
             public void onLocationChanged(Location location) {
                // Replaces the cached fix on each GPS update, as requested in
                // startRequestLocationUpdates.
                mLocation = location;
                //测试使用

                 LogUtil.i(TAG, "时间：" + location.getTime());
                 LogUtil.i(TAG, "经度：" + location.getLongitude());
                 LogUtil.i(TAG, "纬度：" + location.getLatitude());
                 LogUtil.i(TAG, "海拔：" + location.getAltitude());

            }

            /**
             * GPS状态变化时触发
             */
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // Only logs; none of the three states changes the cached fix.
                switch (status) {
                    //当前GPS状态为可见状态
                    case LocationProvider.AVAILABLE:

                        LogUtil.i("GpsUtils", "当前GPS状态为可见状态");
                        break;
                    //当前GPS状态为服务区外状态
                    case LocationProvider.OUT_OF_SERVICE:

                        LogUtil.i(TAG, "当前GPS状态为服务区外状态");
                        break;
                    //当前GPS状态为暂停服务状态
                    case LocationProvider.TEMPORARILY_UNAVAILABLE:

                        LogUtil.i(TAG, "当前GPS状态为暂停服务状态");
                        break;
                }
            }

            /**
             * GPS开启时触发
             */
            public void onProviderEnabled(String provider) {
                // Re-seeds the cache from the re-enabled provider's last known fix; if that fix is
                // null, the cache is cleared.
                Location location = mLocationManager.getLastKnownLocation(provider);
                // 使用location来获取地理信息或者GPS坐标
                mLocation = location;
                if (location != null) {
                    LogUtil.i(TAG, "海拔：" + location.getAltitude());
                }
            }

            /**
             * GPS禁用时触发
             */
            public void onProviderDisabled(String provider) {
                // Clearing the cache makes getLocation return null and the address getters return
                // an empty string until the next fix arrives.
                mLocation = null;
               }
        };

        /**
         * An instance field, unlike locationListener, so each GpsUtils registers its own status
         * listener.
         */
        GpsStatus.Listener listener = new GpsStatus.Listener() {

            @Override
            public void onGpsStatusChanged(int event) {
                /*

                getMaxSatellites()返回搜索到的卫星的最大数量，event为卫星状态值 GPS启动时：event==1
                GPS关闭时：event==2
                第一次定位时：event==3
                卫星状态改变：event==4
                 */
                switch (event) {
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        LogUtil.i(TAG, "第一次定位");
                        break;
                    // On each satellite status event, the current GpsStatus is read and its
                    // satellites are counted, bounded by getMaxSatellites; the count is printed to
                    // standard output.
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        LogUtil.i(TAG, "卫星状态改变");
                        //获取当前状态

                        GpsStatus gpsStatus = mLocationManager.getGpsStatus(null);
                        //获取卫星颗数的默认最大值
                        int maxSatellites = gpsStatus.getMaxSatellites();
                        //创建一个迭代器保存所有卫星
                        Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                        int count = 0;
                        while (iters.hasNext() && count <= maxSatellites) {
                            count++;
                            GpsSatellite s = iters.next();
                        }
                        System.out.println("搜索到：" + count + "颗卫星");
                        break;
                    case GpsStatus.GPS_EVENT_STARTED:
                        LogUtil.i(TAG, "定位启动");
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        LogUtil.i(TAG, "定位结束");
                        break;
                }
            }
        };
        /**
         * 打开或关闭定位
         * @param open true 打开定位 false 关闭定位
         */
        public void openGPS(boolean open) {

            // Before KitKat only the GPS provider is toggled; from KitKat on, the whole location
            // mode is written instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // 根据provider打开和关闭GPS
                Settings.Secure.setLocationProviderEnabled(mContext.getContentResolver(), LocationManager.GPS_PROVIDER, open);
            } else {
                // Enabling selects battery-saving mode rather than high-accuracy mode.
                if (false == open) {
                    // 定位模式，关闭定位
                    Settings.Secure.putInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
                } else {
                    // 定位模式，打开定位（省电模式）
                    Settings.Secure.putInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_BATTERY_SAVING);
                }
            }
        }

        /**
         * GPS是否打开
         *
         * @return true：打开 false:关闭
         */
        public boolean isOpen() {
            // Before KitKat only the GPS provider is checked. From KitKat on, any location mode
            // other than off counts as open, so a network-only mode also returns true.
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
                LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } else {
                int locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            }
      }


    /**
     * 通过位置获取城市信息
     *   要用子线程运行
     */
    public static String getCityName(Context mContext, Location location) {
        // A blocking Geocoder lookup with the default locale and at most one result, so the loop
        // yields that one result's locality, which may be null. Only IOException is caught. A null
        // location or a failed lookup returns the empty string.
        String lntelocation = "";

    if (location != null) {
            try {
            Geocoder geocoder = new Geocoder(mContext);
            List<Address> list = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    Address address = list.get(i);
                    lntelocation = address.getLocality();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

            }
        }
        return lntelocation;
    }

    /**
     * 通过坐标点获取城市信息
     *   要用子线程运行
     * @param latitude  纬度
     * @param longtitude  经度
     */
    public static String getCityName(Context mContext, String latitude, String longtitude) {

         // Both strings are parsed as decimal degrees, e.g. "31.2" and "121.5". Empty or null
         // input returns the empty string. A non-numeric value throws NumberFormatException out of
         // this method, since only IOException is caught.
         String lntelocation = "";
        try {
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longtitude))
                return lntelocation;
            Geocoder geocoder = new Geocoder(mContext);
            List<Address> addressListnet = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longtitude), 1);
            if (addressListnet != null && addressListnet.size() > 0) {
                for (int i = 0; i < addressListnet.size(); i++) {
                    Address address = addressListnet.get(i);
                    lntelocation = address.getLocality();
                }
            }
        } catch (
                IOException e
                )

        {
            e.printStackTrace();
        }
        return lntelocation;
    }
}
