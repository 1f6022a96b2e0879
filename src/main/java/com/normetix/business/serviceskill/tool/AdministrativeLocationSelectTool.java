/*
 * Shows a two-level pick dialog and reports the two picks through a callback. The first level is
 * cities read from the local location database, and the second is the regions under the chosen
 * city. One lazily created shared instance keeps the last callback passed in, so each call to the
 * display method replaces the one before. The selector asks the data provider for each tab's
 * items, and the selected listener forwards the first two picks and closes the dialog.
 */
package com.normetix.business.serviceskill.tool;

import android.content.Context;

import com.normetix.business.location.model.CityRespModel;
import com.normetix.business.location.model.CountyRespModel;
import com.normetix.common.view.jdselector.DataProvider;
import com.normetix.common.view.jdselector.ISelectAble;
import com.normetix.common.view.jdselector.SelectedListener;
import com.normetix.common.view.jdselector.Selector;
import com.normetix.common.view.jdselector.SelectorDialog;
import com.normetix.dbutil.LocationDBFactory;

import java.util.ArrayList;
import java.util.List;

public class AdministrativeLocationSelectTool {
    /**
     * Created on first use by the accessor; the second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    private static AdministrativeLocationSelectTool tool;
    private LocationSelectCallBack locationSelectCallBack;

    public static AdministrativeLocationSelectTool getDefault() {
        if (tool == null) {
            synchronized (AdministrativeLocationSelectTool.class) {
                if (tool == null)
                    tool = new AdministrativeLocationSelectTool();
            }
        }
        return tool;
    }

    public void showLocationSelector(Context context, String topic, final LocationSelectCallBack callBack) {
        locationSelectCallBack = callBack;

        final SelectorDialog dialog = new SelectorDialog(context);
        Selector selector = new Selector(context, 2, topic);
        selector.setDataProvider(new DataProvider() {

            @Override
            public void provideData(int tabIndex, int parentId, DataReceiver dataReceiver) {
                // Tab 0 always lists cities for the fixed id below, whatever parentId arrives; tab
                // 1 lists regions under parentId; any other index sends nothing.
                switch (tabIndex) {
                    case 0:
                        getCityData(15, dataReceiver);
                        break;
                    case 1:
                        getRegionData(parentId, dataReceiver);
                        break;
                }
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                if (locationSelectCallBack != null) {
                    // Reads positions 0 and 1, so the list must hold at least two items; position
                    // 0 is reported as the city and position 1 as the region.
                    locationSelectCallBack.getLocationSuccess(selectAbles.get(0).getId(), selectAbles.get(0).getName(), selectAbles.get(1).getId(), selectAbles.get(1).getName());
                }
                // Closes the dialog even when no callback was set.
                dialog.dismiss();
            }
        });
        dialog.init(context, selector);
        dialog.show();
    }

    private void getCityData(int locationId, DataProvider.DataReceiver dataReceiver) {
        // Rows are turned into view models and copied into an ISelectAble list, the element type
        // the receiver takes.
        List<CityRespModel.CityRespContent> cities = CityRespModel.transform2CityViewModel(LocationDBFactory.getCityList(locationId));
        List<ISelectAble> selectAbleList = new ArrayList<>();
        for (CityRespModel.CityRespContent cityRespContent : cities) {
            selectAbleList.add(cityRespContent);
        }
        dataReceiver.send(selectAbleList);
    }

    private void getRegionData(int cityId, DataProvider.DataReceiver dataReceiver) {
        List<CountyRespModel.CountyRespContent> regions = CountyRespModel.transform2RegionViewModel(LocationDBFactory.getRegionListByCiyId(cityId));
        List<ISelectAble> selectAbleList = new ArrayList<>();
        for (CountyRespModel.CountyRespContent regionRespContent : regions) {
            selectAbleList.add(regionRespContent);
        }
        dataReceiver.send(selectAbleList);
    }

    public interface LocationSelectCallBack {
        void getLocationSuccess(int cityId, String cityName, int regionId, String regionName);
    }
}
