/*
 * Handles the HTTP reply that lists a county's towns. The JSON body is logged, then Gson parses it
 * into CountyTownBean items. A non-empty result replaces engine.towns, fills the town adapter and
 * moves the list to level 3. Unparseable, null or empty results and request errors all lead to
 * onNoMoreData.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

final class TownResponseCallback extends StringCallback {

    final AddressDialogEngine engine;

    TownResponseCallback(AddressDialogEngine engine) {
        super();
        this.engine = engine;
    }

    @Override
    public final void onResponse(String json, int id) {
        List list = new ArrayList();
        Logger.t("AddressDialogEngine").e((new StringBuilder()).append("towns").append(json).toString(), new Object[0]);
        try {
            // TownTypeToken carries the generic List<CountyTownBean> type that Gson needs; an
            // empty body parses to null.
            list = (new Gson()).fromJson(json, (new TownTypeToken(this)).getType());
        } catch (JsonParseException e) {
            list = null;
        }
        if (null != list && list.size() > 0) {
            engine.towns.clear();
            engine.towns.addAll(list);
            engine.townAdapter.setItems(engine.towns);
            engine.currentLevel = 3;
            engine.mListView.setAdapter(engine.townAdapter);
            AddressDialogEngine.showLoadedLevel(engine);
            return;
        } else {
            engine.onNoMoreData();
            return;
        }
    }

    @Override
    public final void onError(Call call, Exception exception, int id) {
        // A failed request is handled the same way as an empty town list.
        engine.onNoMoreData();
    }
}
