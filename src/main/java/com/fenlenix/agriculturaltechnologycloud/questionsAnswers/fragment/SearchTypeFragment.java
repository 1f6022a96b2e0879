/*
 * Picks a type from a two-level hierarchy: a list of first-level types and, when flag is 1, a grid
 * of their children, each loaded through requestTypes with SearchTypeCallback. Arguments give the
 * parent id, the flag (1 selects request kind 6; 0 selects 7 and hides the grid), and whether a
 * choice goes to the listener (ismore, isGroup) or is returned to the hosting activity as a result
 * before it finishes. Both adapters call back into onTypeSelected with the tapped position and a
 * level. refreshSelection lets a host mark which grid items are already chosen.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.main.BaseFragment;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.OnTypeSelectedListener;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.SearchTypeOneAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;
import com.fenlenix.agriculturaltechnologycloud.utils.SearchTypeListUtil;
import com.galvetro.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTypeFragment extends BaseFragment implements OnTypeSelectedListener {
    static final String TAG = "SearchTypeFragment";
    @BindView(R.id.type2)
    GridView grid;
    @BindView(R.id.type)
    ListView list;
    /**
     * Constructed with 1 for the list and 2 for the grid, matching the two levels handled in
     * onTypeSelected.
     */
    SearchTypeOneAdapter listAdapter, gridAdapter;
    /**
     * Request kind sent to getTags; it stays 0 when flag is neither 0 nor 1.
     */
    private int requestType;
    private int parentId;
    private int flag;
    /**
     * Rows shown in the list and the grid; onTypeSelected and refreshSelection index into them by
     * position.
     */
    List<SearchTypeBean> listData, gridData;

    ArrayList<SearchTypeBean> listDataCopy = new ArrayList<>();
    ArrayList<SearchTypeBean> gridDataCopy = new ArrayList<>();


    boolean isMore;
    boolean isFirstLoad = true;

    //已选择的类型
    ArrayList<SearchTypeBean> selectedTypes;


    @Override
    protected int getLayoutId() {
        return com.fenlenix.agriculturaltechnologycloud.R.layout.fragment_searchtype;
    }

    /**
     * Must be set by the host before a selection when ismore or isGroup is true, because
     * onTypeSelected calls it without a null check.
     */
    public OnSearchTypeSelectedListener listener;


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created with a
        // Bundle.
        parentId = bundle.getInt("parentId", -1);
        flag = bundle.getInt("flag", -1);
        isMore = bundle.getBoolean("ismore", false);
        isGroup = bundle.getBoolean("isGroup", false);
        // Types the host had already selected, passed as a serialized list.
        selectedTypes = (ArrayList<SearchTypeBean>) bundle.getSerializable("typeid");
        if (flag == 1) {
            requestType = 6;
        }
        if (flag == 0) {
            requestType = 7;
            grid.setVisibility(View.GONE);
        }
        Log.e(TAG, parentId + "parentId");
        listAdapter = new SearchTypeOneAdapter(getContext(), 1);
        gridAdapter = new SearchTypeOneAdapter(getContext(), 2);
        gridAdapter.listener = this;
        listAdapter.listener = this;
        list.setAdapter(listAdapter);
        grid.setAdapter(gridAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request asks for the children of parentId at level 1, the list.
        requestTypes(parentId, 1);
    }

    public final void requestTypes(int type, int level) {
        // type is the parent id whose children are requested; level is passed on to
        // SearchTypeCallback together with this fragment.
        ApiService.getTags(getActivity(), requestType + "", type + "", "", new SearchTypeCallback(this, level));
    }


    @Override
    public final void onTypeSelected(int position, int level) {
        if (level == 1) {
            if (list == null) {
                return;
            }
            // The parent id of the tapped first-level item is kept, and a later grid selection
            // also puts it in its result extras.
            parentTypeId = listData.get(position).getParentid();
            listAdapter.setSelectedPosition(position);
            //flag为0时直接返回选中值，否则继续查询子类型
            if (flag == 0) {
                Intent intent = new Intent();
                intent.putExtra("type", listData.get(position));
                intent.putExtra("parentid", parentTypeId);
                // Result code 0 carries the chosen type and its parent id; with ismore the
                // activity stays open and the listener receives the type too.
                getActivity().setResult(0, intent);
                if (isMore) {
                    listener.onTypeSelected(listData.get(position));
                } else {
                    getActivity().finish();
                }
            } else {
                // With any flag other than 0, a tap loads that item's children into the grid
                // instead of returning a result.
                requestTypes(listData.get(position).getId(), 2);
                return;
            }

            return;
        } else if (level == 2) {
            gridAdapter.setSelectedPosition(position);
            // ismore is checked before isGroup; both hand the grid item to the listener, but only
            // ismore also refreshes the list adapter.
            if (isMore) {
                listener.onTypeSelected(gridData.get(position));
                listAdapter.notifyDataSetChanged();
                return;
            }
            if (isGroup) {
                listener.onTypeSelected(gridData.get(position));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("type", gridData.get(position));
            intent.putExtra("parentid", parentTypeId);
            // The result code equals the flag, so the caller can tell which kind was picked; any
            // other flag finishes without setting a result.
            if (flag == 1) {
                getActivity().setResult(1, intent);
            } else if (flag == 0) {
                getActivity().setResult(0, intent);
            }
            getActivity().finish();
            return;
        }
    }

    /***
     * 刷新选中状态
     */
    public final void refreshSelection(List<SearchTypeBean> selected, SearchTypeBean item) {
        // selected must be an ArrayList or null, because of this cast. Null returns without touching
        // the grid.
        selectedTypes = (ArrayList<SearchTypeBean>) selected;
        if (selectedTypes == null) {
            return;
        }
        // The intersectById result of the selection and the current grid rows is passed to the
        // adapter along with the grid rows.
        ArrayList<SearchTypeBean> joinlist = SearchTypeListUtil.intersectById(selectedTypes, gridData);
        // When item is given, the first grid row with the same id is unchecked before the adapter
        // is updated.
        if (item != null) {
            for (int i = 0; i < gridData.size(); i++) {
                if (item.getId() == gridData.get(i).getId()) {
                    gridData.get(i).setChecked(false);
                    break;
                }
            }
        }
        gridAdapter.setData(gridData, joinlist);
    }

    private boolean isGroup = false;//为true时二级类型的选择交给监听器处理
    /**
     * Set by a first-level tap and reused in the extras of a second-level result.
     */
    private int parentTypeId;

}
