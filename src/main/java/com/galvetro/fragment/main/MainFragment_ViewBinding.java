/*
 * Binds the views of MainFragment's layout to its fields and releases them again. The constructor
 * resolves 23 ids from source and casts each view to its field's type, mixing platform widgets
 * with the app's own ClearEditText, LightningView, RichText and MZBannerView. unbind sets the same
 * 23 fields to null. Each instance holds one target, so it allows one bind followed by one unbind.
 */
package com.galvetro.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.ClearEditText;
import com.galvetro.view.LightningView;
import com.galvetro.view.RichText;
import com.galvetro.view.mzbanner.MZBannerView;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * The target fragment is set in the constructor and cleared by unbind, whose null check
     * rejects a second call.
     */
    private MainFragment target;

    /**
     * Every lookup is required: if the layout lacks one of these ids, or an id names a view of a
     * non-matching class, Utils.findRequiredViewAsType throws and names the quoted field. A layout
     * edit must therefore keep every id and type listed here. Assignments run in order, so a
     * failure partway leaves the earlier fields set and the later ones untouched.
     */
    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", RichText.class);
        target.tvLocationMain = Utils.findRequiredViewAsType(source, R.id.tv_location_main, "field 'tvLocationMain'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.titleMsg = Utils.findRequiredViewAsType(source, R.id.title_msg, "field 'titleMsg'", RelativeLayout.class);
        // banner and lightFarmingReport are typed as app views, so changing those widgets' classes
        // in the layout must be matched here and in MainFragment's field declarations.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvMoreNews = Utils.findRequiredViewAsType(source, R.id.tv_more_news, "field 'tvMoreNews'", RichText.class);
        target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", RecyclerView.class);
        target.imgFarmingReport = Utils.findRequiredViewAsType(source, R.id.img_farming_report, "field 'imgFarmingReport'", ImageView.class);
        target.tvTittleAlive = Utils.findRequiredViewAsType(source, R.id.tv_tittle_alive, "field 'tvTittleAlive'", TextView.class);
        target.tvPersonAlive = Utils.findRequiredViewAsType(source, R.id.tv_person_alive, "field 'tvPersonAlive'", TextView.class);
        target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", ImageView.class);
        target.groupLecture = Utils.findRequiredViewAsType(source, R.id.group_lecture, "field 'groupLecture'", RelativeLayout.class);
        // swipeRefreshLayout and the two RecyclerViews are bound only as field references. No
        // adapters, refresh listeners or click listeners are attached here.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvWatchAlive = Utils.findRequiredViewAsType(source, R.id.tv_watch_alive, "field 'tvWatchAlive'", TextView.class);
        target.tvStateAlive = Utils.findRequiredViewAsType(source, R.id.tv_state_alive, "field 'tvStateAlive'", TextView.class);
        target.lightFarmingReport = Utils.findRequiredViewAsType(source, R.id.light_farming_report, "field 'lightFarmingReport'", LightningView.class);
        target.groupAlive = Utils.findRequiredViewAsType(source, R.id.group_alive, "field 'groupAlive'", LinearLayout.class);
    }

    /**
     * Mirrors the constructor in reverse. It captures and nulls the target first, so a repeated
     * unbind throws IllegalStateException, then clears each field.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing follows the binding order and covers every field bound above. Adding a binding
        // needs a matching null assignment here, or the fragment keeps a reference to the detached
        // view.
        target.tvLocation = null;
        target.tvLocationMain = null;
        target.ivSearch = null;
        target.etSearchInput = null;
        target.rlSearch = null;
        target.imgWeather = null;
        target.ivMsg = null;
        target.tvNo = null;
        target.titleMsg = null;
        target.banner = null;
        target.recyclerView = null;
        target.tvMoreNews = null;
        target.recyclerViewNews = null;
        target.imgFarmingReport = null;
        target.tvTittleAlive = null;
        target.tvPersonAlive = null;
        target.imgPerson = null;
        target.groupLecture = null;
        target.swipeRefreshLayout = null;
        target.tvWatchAlive = null;
        target.tvStateAlive = null;
        target.lightFarmingReport = null;
        target.groupAlive = null;
    }
}
