/*
 * Drives a four-level region picker over one ListView. Each tap in onItemClick records the index
 * at the current level, clears the lower levels and asks AddressDataManager, or ApiService for
 * towns, for the next level. The city and county callbacks refill the shared list, swap the
 * adapter and set currentLevel. The lists, selected indices and currentLevel are package fields
 * shared with the load callbacks, adapters and tab listeners, which are all handed this engine.
 * Selection ends in deliver, which turns the indices into names plus the deepest chosen code and
 * passes them to whichever listeners are set.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of the region picker: tabs for province (level 0), city (1), county (2) and town (3)
 * over one list. Provinces, cities and counties come from xzqh1.db, towns from getTowns.shtml.
 * OnAddressSelectedListener gets (province, city, county, county code) once a county is picked;
 * OnFullAddressSelectedListener goes down to the town and gets (province, city, county, town,
 * county code). When a level has no data the choice so far is delivered; a pinned entry (passed
 * to the constructor, e.g. 全国 with code 0) is delivered as the province at once.
 */
public class AddressDialogEngine implements AdapterView.OnItemClickListener {

    /**
     * Shown on a tab whose level has no selection yet, that is, whose index is -1.
     */
    private static final String UNSELECTED = "请选择";

    private final Context context;
    private final View contentView;

    @BindView(R.id.textViewProvince)
    TextView mProvince;
    @BindView(R.id.textViewCity)
    TextView mCity;
    @BindView(R.id.textViewCounty)
    TextView mCounty;
    @BindView(R.id.textViewStreet)
    TextView mStreet;
    @BindView(R.id.indicator)
    View mIndicator;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Entries listed ahead of the loaded provinces. A tap on any index below its size delivers at
     * once instead of loading cities. Never null after the constructor.
     */
    final List<CityInfoBean> pinnedCities;
    /**
     * Not final because ProvincesLoadedCallback swaps in the loaded list, with the pinned entries
     * inserted at its front.
     */
    ArrayList<CityInfoBean> provinces;
    /**
     * These three lists keep their identity: callbacks clear and refill them, and the adapters are
     * given these same objects through setItems.
     */
    final List<CityInfoBean> cities = new ArrayList<>();
    final List<CityInfoBean> counties = new ArrayList<>();
    final List<CountyTownBean> towns = new ArrayList<>();

    final ProvinceAdapter provinceAdapter;
    final CityAdapter cityAdapter;
    final CountyAdapter countyAdapter;
    final TownAdapter townAdapter;

    private final View.OnClickListener provinceTabListener;
    private final View.OnClickListener cityTabListener;
    private final View.OnClickListener countyTabListener;
    private final View.OnClickListener townTabListener;

    /**
     * Level on screen: 0 province, 1 city, 2 county, 3 town. It picks the branch in onItemClick
     * and the tab the indicator moves to.
     */
    int currentLevel = 0;
    /**
     * -1 means nothing is chosen at that level. A choice at one level resets every lower index to
     * -1.
     */
    int selectedProvinceIndex = -1;
    int selectedCityIndex = -1;
    int selectedCountyIndex = -1;
    int selectedTownIndex = -1;

    private OnAddressSelectedListener addressListener;
    private OnFullAddressSelectedListener fullAddressListener;

    public AddressDialogEngine(Context context, List<CityInfoBean> pinnedCities) {
        this.context = context;
        // A null argument becomes an empty list, so the size checks below need no null test.
        this.pinnedCities = pinnedCities == null ? new ArrayList<CityInfoBean>() : pinnedCities;
        // A separate list seeded with the pinned entries, so before any provinces arrive the list
        // shows only those.
        this.provinces = new ArrayList<>(this.pinnedCities);
        provinceAdapter = new ProvinceAdapter(this);
        cityAdapter = new CityAdapter(this, (byte) 0);
        countyAdapter = new CountyAdapter(this, (byte) 0);
        townAdapter = new TownAdapter(this, (byte) 0);
        provinceTabListener = new ProvinceTabClickListener(this, (byte) 0);
        cityTabListener = new CityTabClickListener(this, (byte) 0);
        countyTabListener = new CountyTabClickListener(this, (byte) 0);
        townTabListener = new TownTabClickListener(this, (byte) 0);

        contentView = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        // Binding must come before the next two lines, which use mListView and the tabs; unbound,
        // those fields would be null.
        ButterKnife.bind(this, contentView);
        mListView.setOnItemClickListener(this);
        loadProvinces();
    }

    public View getContentView() {
        return contentView;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.addressListener = listener;
    }

    public void setOnFullAddressSelectedListener(OnFullAddressSelectedListener listener) {
        this.fullAddressListener = listener;
    }

    private void loadProvinces() {
        progressBar.setVisibility(View.VISIBLE);
        AddressDataManager.getInstance(context).loadCities(new ProvincesLoadedCallback(this), "0");
        // Runs after loadCities, so the adapter gets whatever provinces holds by then: the loaded
        // list if the callback already ran, otherwise the pinned copy.
        provinceAdapter.setItems(provinces);
        currentLevel = 0;
        mListView.setAdapter(provinceAdapter);
        showLoadedLevel(this);
    }

    /** The tab views are bound to this handler; each goes to its own tab listener. */
    @OnClick({R.id.textViewProvince, R.id.textViewCity, R.id.textViewCounty, R.id.textViewStreet})
    void onClick(View view) {
        if (view == mProvince) {
            provinceTabListener.onClick(view);
        } else if (view == mCity) {
            cityTabListener.onClick(view);
        } else if (view == mCounty) {
            countyTabListener.onClick(view);
        } else if (view == mStreet) {
            townTabListener.onClick(view);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap handles only the level on screen. A new choice drops everything below it, so
        // stale cities, counties or towns are never delivered.
        switch (currentLevel) {
            case 0:
                selectedProvinceIndex = position;
                selectedCityIndex = selectedCountyIndex = selectedTownIndex = -1;
                cities.clear();
                counties.clear();
                towns.clear();
                provinceAdapter.notifyDataSetChanged();
                // Pinned entries sit at the front of provinces, at indices 0 to size-1. For
                // example, with one pinned entry, position 0 delivers it with its own code, while
                // position 1 loads the cities of the first loaded province.
                if (position < pinnedCities.size()) {
                    deliver();
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                // The chosen province's code is the parent code of the cities to load.
                // CitiesLoadedCallback then switches to level 1, or an empty answer delivers the
                // province alone.
                AddressDataManager.getInstance(context).loadCities(new CitiesLoadedCallback(this),
                        provinces.get(position).getCode());
                break;
            case 1:
                selectedCityIndex = position;
                selectedCountyIndex = selectedTownIndex = -1;
                counties.clear();
                towns.clear();
                cityAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.VISIBLE);
                // Same step one level down: the city code loads counties, and an empty answer
                // delivers province and city.
                AddressDataManager.getInstance(context).loadCities(new CountiesLoadedCallback(this),
                        cities.get(position).getCode());
                break;
            case 2:
                selectedCountyIndex = position;
                selectedTownIndex = -1;
                towns.clear();
                countyAdapter.notifyDataSetChanged();
                // Without a full-address listener the picker stops at the county, since only that
                // listener receives a town.
                if (fullAddressListener == null) {
                    deliver();
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                // Towns come over the network, keyed by the chosen county's code.
                ApiService.getTowns(context, counties.get(position).getCode(), new TownResponseCallback(this));
                break;
            case 3:
                selectedTownIndex = position;
                townAdapter.notifyDataSetChanged();
                deliver();
                break;
            default:
                break;
        }
        // Not reached by the return paths above; deliver refreshes the tabs itself.
        updateTabs();
    }

    /** The next level has no entries: the choice made so far is the result. */
    void onNoMoreData() {
        progressBar.setVisibility(View.GONE);
        // An empty province load arrives with no province chosen, so nothing is delivered then.
        if (selectedProvinceIndex != -1) {
            deliver();
        }
    }

    private void deliver() {
        progressBar.setVisibility(View.GONE);
        updateTabs();
        // Unchosen levels give empty strings. For example, a pinned pick delivers city, county and
        // town all as "".
        String province = name(provinces, selectedProvinceIndex);
        String city = name(cities, selectedCityIndex);
        String county = name(counties, selectedCountyIndex);
        String town = selectedTownIndex != -1 ? towns.get(selectedTownIndex).getTown() : "";
        String code;
        // The code is that of the deepest chosen level: county, else city, else province.
        if (selectedCountyIndex != -1) {
            code = counties.get(selectedCountyIndex).getCode();
        } else if (selectedCityIndex != -1) {
            code = cities.get(selectedCityIndex).getCode();
        } else {
            code = provinces.get(selectedProvinceIndex).getCode();
        }
        // If both listeners are set, both are called, the full one first; the short form drops the
        // town.
        if (fullAddressListener != null) {
            fullAddressListener.onAddressSelected(province, city, county, town, code);
        }
        if (addressListener != null) {
            addressListener.onAddressSelected(province, city, county, code);
        }
    }

    /**
     * Returns "" for -1 or for an index past the end, for example after the list was cleared.
     */
    private static String name(List<CityInfoBean> list, int index) {
        return index != -1 && index < list.size() ? list.get(index).getName() : "";
    }

    /** Tab texts show the choices; a tab appears once the level above it is chosen. */
    void updateTabs() {
        mProvince.setVisibility(View.VISIBLE);
        mProvince.setText(selectedProvinceIndex != -1 ? name(provinces, selectedProvinceIndex) : UNSELECTED);
        // A lower tab shows only while its list has entries, so the clears in onItemClick hide it.
        mCity.setVisibility(!cities.isEmpty() ? View.VISIBLE : View.GONE);
        mCity.setText(selectedCityIndex != -1 ? name(cities, selectedCityIndex) : UNSELECTED);
        mCounty.setVisibility(!counties.isEmpty() ? View.VISIBLE : View.GONE);
        mCounty.setText(selectedCountyIndex != -1 ? name(counties, selectedCountyIndex) : UNSELECTED);
        mStreet.setVisibility(!towns.isEmpty() ? View.VISIBLE : View.GONE);
        mStreet.setText(selectedTownIndex != -1 ? towns.get(selectedTownIndex).getTown() : UNSELECTED);
        // The tab of the level on screen is disabled, the others can be tapped to go back.
        mProvince.setEnabled(currentLevel != 0);
        mCity.setEnabled(currentLevel != 1);
        mCounty.setEnabled(currentLevel != 2);
        mStreet.setEnabled(currentLevel != 3);
    }

    /** Moves the indicator under the tab of the current level once the tabs are laid out. */
    void updateIndicator() {
        mListView.post(new MoveIndicatorTask(this));
    }

    /** A level finished loading: refresh the tabs and the indicator. */
    static void showLoadedLevel(AddressDialogEngine engine) {
        engine.progressBar.setVisibility(View.GONE);
        engine.updateTabs();
        engine.updateIndicator();
    }

    /** Animation of the indicator to the position and width of the given tab. */
    static AnimatorSet indicatorAnimationTo(AddressDialogEngine engine, TextView tab) {
        // Starts from the indicator's present X, so a new move begins from wherever the indicator
        // currently is.
        ObjectAnimator move = ObjectAnimator.ofFloat(engine.mIndicator, "X", engine.mIndicator.getX(), tab.getX());
        ViewGroup.LayoutParams params = engine.mIndicator.getLayoutParams();
        // Width runs in whole pixels from the current layout width to the tab's measured width.
        // IndicatorWidthUpdater receives each value along with these params.
        ValueAnimator resize = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
        resize.addUpdateListener(new IndicatorWidthUpdater(engine, params));
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator());
        // Moving and resizing share one interpolator and run together. The caller has to start the
        // returned set.
        set.playTogether(move, resize);
        return set;
    }
}
