/*
 * Holds the app-wide current area and acts as the RegionView for LocationToolPresenter. getDefault
 * lazily creates one instance, and its constructor builds the location component, which injects
 * the presenter with this tool as its view. checkLocation requests location permission and then
 * runs a one-shot AMapLocationClient fix. Every outcome is posted on RxBus, and a fix inside the
 * default province also replaces the stored area. Presenter data is converted to ISelectAble lists
 * and forwarded to receiver when one is set. cacheLocationInfo fills the store through the
 * presenter when no provinces are stored.
 */
package com.normetix.business.location.tool;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.LocationModel;
import com.normetix.base.model.LocationModel.AreaItem;
import com.normetix.business.location.injection.DaggerLocationComponent;
import com.normetix.business.location.injection.LocationComponent;
import com.normetix.business.location.injection.LocationModule;
import com.normetix.business.location.model.LocationInfoEventModel;
import com.normetix.business.location.presenter.LocationToolPresenter;
import com.normetix.business.location.view.RegionView;
import com.normetix.common.RxBus;
import com.normetix.common.utils.PermissionTool;
import com.normetix.common.view.jdselector.DataProvider;
import com.normetix.common.view.jdselector.ISelectAble;
import com.normetix.common.view.jdselector.SelectorDialog;
import com.normetix.dbutil.LocationDBFactory;
import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.ProvinceModel;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Description: 地图调用工具类
 */

public class LocationTool implements RegionView {
    /**
     * Gates every area update: both setters compare the province name with this item's areaName
     * using equals, and the location callback uses contains.
     */
    private final AreaItem defaultProvince = new AreaItem(1, "370000", "山东省", "ShanDongSheng");
    // 专门用于输出地区信息的类
    private LocationModel normetixLocation = null;

    /**
     * Lazily builds a fallback area made of the default province with blank city and county items,
     * so this getter does not return null.
     */
    public LocationModel getNormetixLocation() {
        if (this.normetixLocation == null) {
            normetixLocation = new LocationModel();
            normetixLocation.setProvince(defaultProvince);
            normetixLocation.setCity(new AreaItem(1, "", "", ""));
            normetixLocation.setCounty(new AreaItem(3, "", "", ""));
        }
        return normetixLocation;
    }

    /**
     * Accepts the location only when its province name exactly equals the default's; any other
     * name is ignored silently. A null location or province throws NullPointerException.
     */
    public void setNormetixLocation(LocationModel location) {
        if (location.getProvince().areaName.equals(defaultProvince.areaName)) {
            this.normetixLocation = location;
        }
    }

    /**
     * Uses the same name gate. On a match it rebuilds all three items from the names with blank
     * codes, reusing an existing LocationModel object rather than replacing it. A non-matching
     * province returns before anything changes.
     */
    public void setNormetixLocation(String province, String city, String county) {
        if (!province.equals(defaultProvince.areaName)) {
            return;
        }

        if (this.normetixLocation == null) {
            this.normetixLocation = new LocationModel();
        }
        normetixLocation.setProvince(new AreaItem(1, "", province, ""));
        normetixLocation.setCity(new AreaItem(1, "", city, ""));
        normetixLocation.setCounty(new AreaItem(3, "", county, ""));
    }

    private static LocationTool tool;

    /**
     * The class lock is taken only while the instance is still missing; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static LocationTool getDefault() {
        if (tool == null) {
            synchronized (LocationTool.class) {
                if (tool == null) {
                    tool = new LocationTool();
                }
            }
        }
        return tool;
    }

    /**
     * Null until component.inject runs in the constructor, and cacheLocationInfo depends on it
     * being set.
     */
    @Inject
    LocationToolPresenter presenter;

    // 高德地图工具
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;

    /**
     * NormetixApp.getAppComponent() must already return a non-null component, or the builder throws.
     * The injection fills presenter with this tool as its view.
     */
    private LocationTool() {
        LocationComponent component = DaggerLocationComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .locationModule(new LocationModule(this))
                .build();

        component.inject(this);
    }



    // 检查定位权限，权限打开时开始定位，否则通知定位失败
    public void checkLocation(final Activity ctx) {
        PermissionTool.requestLocationPermisssion(ctx, new PermissionTool.PermissionToolListner() {
            @Override
            public void getPermissionSuccess() {
                // 允许定位时操作
                startAMapLocationService();
            }

            @Override
            public void getPermissionFailed() {
                // 禁止定位时回调
                notificateFragmentLocationEvent(new LocationInfoEventModel.Builder().setMessage("location_gps_fail").build());
            }
        });
    }

    private void startAMapLocationService() {
        // The client, listener and options are set up only on the first call; later calls reuse
        // the same client and just start it again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(NormetixApp.getAppComponent().getApplication());
            //设置定位回调监听
            AMapLocationListener mLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // 强制停止服务
                    mLocationClient.stopLocation();
                    // A null result posts no event, so subscribers hear nothing for that attempt.
                    if (amapLocation != null) {
                        // Only error code 0 counts as success; any other code posts
                        // location_gps_fail.
                        if (amapLocation.getErrorCode() == 0) {
                            // The check uses contains rather than equals, so a reported name that
                            // includes the default's name still matches. A fix outside the default
                            // province posts the stored area from getNormetixLocation instead,
                            // which may be the blank fallback. Events on both paths carry empty
                            // codes.
                            if (amapLocation.getProvince().contains(defaultProvince.areaName)) {
                                notificateFragmentLocationEvent(new LocationInfoEventModel.Builder().setMessage("location_gps_change")
                                        .setProviceName(amapLocation.getProvince()).setCityName(amapLocation.getCity()).setCountyName(amapLocation.getDistrict())
                                        .setProviceCode("").setCityCode("").setCountyCode("").build());

                                // 如果定位到山东，则替换location当前信息
                                LocationModel location = new LocationModel();
                                // Uses defaultProvince rather than the GPS name, so the equals
                                // check in setNormetixLocation accepts the location.
                                location.setProvince(defaultProvince);
                                // City and county keep the names reported by the fix, with blank
                                // codes.
                                location.setCity(new AreaItem(1, "", amapLocation.getCity(), ""));
                                location.setCounty(new AreaItem(3, "", amapLocation.getDistrict(), ""));

                                setNormetixLocation(location);
                            } else {
                                // 如果gps定位成功，但是不在山东，则通知原有的地区信息
                                notificateFragmentLocationEvent(new LocationInfoEventModel.Builder().setMessage("location_gps_change")
                                        .setProviceName(getNormetixLocation().getProvince().areaName).setCityName(getNormetixLocation().getCity().areaName).setCountyName(getNormetixLocation().getCounty().areaName)
                                        .setProviceCode("").setCityCode("").setCountyCode("").build());
                            }
                        } else {
                            notificateFragmentLocationEvent(new LocationInfoEventModel.Builder().setMessage("location_gps_fail").build());
                        }
                    }
                }
            };
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //只定位一次，并取最近精度最高的定位结果
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }

        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * All outcomes share the RxBus key rx_location_info, and subscribers tell them apart by the
     * message string.
     */
    private void notificateFragmentLocationEvent(LocationInfoEventModel eventModel) {
        RxBus.getDefault().post("rx_location_info", eventModel);
    }

    /**
     * Destination for selector data; while it is null, the presenter's callbacks below are dropped
     * without conversion.
     */
    private DataProvider.DataReceiver receiver;


    @Override
    public void receiveProvinceData(List<ProvinceModel> modelList) {
        // 状态改变，视图刷新
        if (receiver != null) {
            receiver.send(getSelectableProvinceData(modelList));
        }
    }

    @Override
    public void receiveCityData(List<CityModel> modelList) {
        // 状态改变，视图刷新
        if (receiver != null) {
            receiver.send(getSelectableCityData(modelList));
        }
    }

    @Override
    public void receiveCountyData(List<CountyModel> modelList) {
        // 状态改变，视图刷新
        if (receiver != null) {
            receiver.send(getSelectableCountyData(modelList));
        }
    }

    /**
     * Copies the models into a new list typed as ISelectAble, so the receiver gets a plain list
     * rather than the passed one, which may be RealmResults. The elements are the same objects.
     */
    private List<ISelectAble> getSelectableProvinceData(List<ProvinceModel> result) {
        List<ISelectAble> data = new ArrayList<>();
        Iterator<ProvinceModel> iterator = result.iterator();
        while(iterator.hasNext()) {
            data.add(iterator.next());
        }
        return data;
    }

    private List<ISelectAble> getSelectableCityData(List<CityModel> result) {
        List<ISelectAble> data = new ArrayList<>();
        Iterator<CityModel> iterator = result.iterator();
        while(iterator.hasNext()) {
            data.add(iterator.next());
        }
        return data;
    }

    private List<ISelectAble> getSelectableCountyData(List<CountyModel> result) {
        List<ISelectAble> data = new ArrayList<>();
        Iterator<CountyModel> iterator = result.iterator();
        while(iterator.hasNext()) {
            data.add(iterator.next());
        }
        return data;
    }

    private SelectorDialog dialog;

    /**
     * Prefetches the area data. It returns as soon as any province is stored, and only provinces
     * are counted, so stored cities or counties alone do not stop the fetch. Otherwise it clears
     * receiver and dialog, so the presenter's callbacks reach no selector, and then asks for all
     * three levels.
     */
    public void cacheLocationInfo() {
        // 查询是否已经缓存了
        RealmResults<ProvinceModel> result = LocationDBFactory.getAllProvince();
        if (result.size() > 0) {
            return;
        }
        receiver = null;
        dialog = null;
        // The three queries are issued one after another; nothing here waits for one response
        // before sending the next, and -1 makes the city and county requests country-wide.
        presenter.queryProvince();
        presenter.queryCity(-1);
        presenter.queryCounty(-1);
    }
}
