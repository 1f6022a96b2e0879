/*
 * Shows the signed-in account's questions in a list that loads more when pulled from the end,
 * inside a swipe layout that reloads from the start. initView binds the views, reads the collect
 * flag argument and the stored account id, opens a progress dialog and wires both listeners;
 * initData then issues the first refresh request. Paging state lives in package-private fields
 * (pageNo, lastId, questionList) that the listeners change before calling requestData, and that
 * MyQuestionCallback reads and updates when the reply arrives.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.main.BaseFragment;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.MyQuestionListAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.CountDownManager;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.galvetro.R;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionFragment extends BaseFragment {

    @BindView(R.id.nlv_fragment_course_primary)
    PullToRefreshListView listView;
    @BindView(R.id.ll_empty_fragment_course_primary)
    LinearLayout nodata;
    @BindView(R.id.refresh_fragment_course_primary)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.nu)
    TextView nu;
    private String accountId;
    /**
     * One-based page number; the pull listener increments it before a request and the callback
     * decrements it when that page fails to parse or comes back empty.
     */
    int pageNo = 1;
    List<NJHomeMineListBean.ResultBean> questionList;
    MyQuestionListAdapter questionAdapter;
    /**
     * Id of the first loaded question, sent with each request; reset to zero by a swipe refresh.
     */
    int lastId = 0;
    private String collectFlag;
    @Override
    protected int getLayoutId() {
        return com.fenlenix.agriculturaltechnologycloud.R.layout.fragment_my_question;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        // Without arguments the flag falls back to an empty string, which is still passed to the
        // server.
        collectFlag = getArguments() != null ? getArguments().getString("isShouCang", "") : "";
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("获取数据中...");
        // MyQuestionCallback dismisses the dialog on both success and error, so it covers the
        // initial load started by initData.
        progressDialog.show();
        // The list must exist before initData's first request, because the callback clears and
        // appends to it directly.
        questionList = new ArrayList<>();
        accountId = PreferenceUtils.getString(getActivity(), "accountId", "");
        // Only pulling from the end is enabled, so the list itself handles load-more while
        // reloading is left to the SwipeRefreshLayout.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        questionAdapter = new MyQuestionListAdapter(getActivity());
        questionAdapter.disableCountdown();
        listView.setAdapter(questionAdapter);
        //上拉加载更多
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new MyQuestionPullListener(this));

        refreshLayout.setOnRefreshListener(new MyQuestionRefreshListener(this));
        nu.setText("您还没有提问，快去提问吧");
    }

    @Override
    protected void initData() {
        super.initData();

        requestData(true);
    }

    void requestData(final boolean refresh) {
        // The account id, page number, lastId and collect flag are the varying arguments; the
        // others are fixed for this screen.
        ApiService.searchQuestions(getActivity(), pageNo, "", "", "", accountId + "", "3", "", lastId, collectFlag, new MyQuestionCallback(this, refresh));
    }


    /**
     * Called after every reply; the null checks let it run after unbind has cleared the views.
     */
    public final void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    CountDownManager adapterHelper;
    ProgressDialog progressDialog;
}
