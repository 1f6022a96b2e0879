/*
 * Lists the account's questions and answers with pull-down reload, automatic loading when the last
 * row becomes visible, and a footer that shows loading or end-of-data state. Paging state (pageNo,
 * lastId, loading, dataList) is package-private and shared with QuestionsCallback,
 * QuestionsLastItemListener and QuestionsPullListener, which change it around each requestData
 * call. No request is sent while the stored account id is empty, so the list then stays empty. The
 * ask button opens the question form only when an account id is stored.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.BaseFragment;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.QuestionAnswerListAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAnswersFragment extends BaseFragment {

    private PullToRefreshListView listView;
    private LinearLayout emptyLayout;

    List<NJHomeMineListBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Fixed page size passed with every request.
     */
    private int pageSize = 10;
    /**
     * Starts at zero and becomes 1 on the first refresh in requestData; load-more increments it
     * and the callback steps it back when a page fails or is empty.
     */
    int pageNo;
    /**
     * Set before a request and cleared in both callback paths; the last-item listener checks it so
     * a second load-more is not sent while one is pending.
     */
    boolean loading;

    private View footerView;
    private LinearLayout noMoreLayout;
    private TextView loadingText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questions_answers;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        listView = rootView.findViewById(R.id.lv_fragment_questions_answers);
        // Only pull-down is enabled; further pages are loaded by the last-item listener instead.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        emptyLayout = rootView.findViewById(R.id.ll_fragment_questions_answers);
        askText = rootView.findViewById(R.id.tv_ask_fragment_questions_answers);

        adapter = new QuestionAnswerListAdapter(getActivity());
        listView.setAdapter(adapter);

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_listview_footer, null, false);
        noMoreLayout = footerView.findViewById(R.id.lin_no_more);
        loadingText = footerView.findViewById(R.id.txt_loading);
        // The footer is added to the inner ListView, not the pull-to-refresh wrapper, and starts
        // hidden via state 4.
        listView.getRefreshableView().addFooterView(footerView);

        setFooterState(4);
        listView.setOnLastItemVisibleListener(new QuestionsLastItemListener(this));
        listView.setOnRefreshListener(new QuestionsPullListener(this));
        // Read during initView, before initData sends the first request, so that request sees the
        // stored id.
        accountId = PreferenceUtils.getString(getActivity(), "accountId", "");
        askText.setOnClickListener(new QuestionsAskClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();

        requestData(true);
    }

    String accountId;

    int lastId;

    void requestData(final boolean refresh) {

        // A refresh always restarts at page 1 with lastId 0, whatever the caller set beforehand.
        if (refresh) {
            pageNo = 1;
            lastId = 0;
        }
        // With an empty account id no request is made, so no callback runs and loading stays
        // false.
        if (!TextUtils.isEmpty(accountId)) {
            Log.e("MINE2PageNo", pageNo + "");
            loading = true;
            ApiService.listQuestions(getActivity(), accountId, pageNo, pageSize, new QuestionsCallback(this, refresh));
        }

    }

    /**
     * The empty layout is shown when the list is null or empty and hidden otherwise; nothing
     * happens before initView has found the layout.
     */
    public final void updateEmptyView() {
        if (emptyLayout != null && dataList != null && dataList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void stopRefreshing() {
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    // 1: footer shown, 2: loading, 3: no more data, 4: footer hidden
    void setFooterState(int state) {
        // Calls before the footer is inflated are ignored. State 1 only shows the footer and keeps
        // whichever child was visible last; unknown states hide it like state 4.
        if (footerView != null) {
            switch (state) {
                case 1:
                    footerView.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    footerView.setVisibility(View.VISIBLE);
                    noMoreLayout.setVisibility(View.GONE);
                    loadingText.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    footerView.setVisibility(View.VISIBLE);
                    noMoreLayout.setVisibility(View.VISIBLE);
                    loadingText.setVisibility(View.GONE);
                    break;

                case 4:
                    footerView.setVisibility(View.GONE);
                    break;
                default:
                    footerView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    QuestionAnswerListAdapter adapter;

    private TextView askText;
}
