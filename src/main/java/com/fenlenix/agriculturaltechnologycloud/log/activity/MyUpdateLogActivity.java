/*
 * Shows a paged list of service log entries, either the signed-in user's own or another user's,
 * chosen by the "isMy" intent extra. initView sets the title and adapter for that mode and
 * attaches the pull-from-end, scroll and swipe-refresh listeners. initData then asks for the first
 * page through loadLogList and sets up the back action. Each request sends the account id, a page
 * size of 10, the current page number and an "other user" flag, and its result goes to a
 * ServiceContentCallback that holds this activity.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.log.adapter.MyUpdateLogAdapter;
import com.fenlenix.agriculturaltechnologycloud.log.adapter.UpdateLogAdapter;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.fenlenix.agriculturaltechnologycloud.main.BaseActivity;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.fenlenix.agriculturaltechnologycloud.view.VpSwipeRefreshLayout;
import com.galvetro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 他的日志和我的日志
 */
public class MyUpdateLogActivity extends BaseActivity {

    static final String TAG = MyUpdateLogActivity.class.getSimpleName();
    @BindView(R.id.title)
    ATTitleBar title;

    @BindView(R.id.mylog_lv)
    PullToRefreshListView mylogLv;
    @BindView(R.id.ll_empty_fragment_course_primary)
    LinearLayout nodata;
    @BindView(R.id.refresh_fragment_course_primary)
    VpSwipeRefreshLayout refreshFragmentCoursePrimary;

    /**
     * Read from preferences in initView; it is an empty string when no account id was stored.
     */
    private String accountId;
    private String otherFlag;
    boolean isRefreshing;
    MyUpdateLogAdapter myLogAdapter;
    UpdateLogAdapter updateLogAdapter;
    /**
     * One-based page number that loadLogList sends with each request; it starts at the first page.
     */
    int page = 1;
    List<ATServiceContent.DataBean> dataList = new ArrayList<>();
    private String url = "";
    //判断是不是我的日志
    boolean isMy;
    /**
     * Sent as the type argument in loadLogList; the shown code never assigns it, so it keeps
     * Java's default of 0.
     */
    int type;

    @Override
    protected final int getLayoutId() {
        return com.fenlenix.agriculturaltechnologycloud.R.layout.activity_myupdatelog;
    }

    @Override
    protected final void initView() {
        super.initView();
        // The session check runs before any preference is read or any request is set up.
        SessionTokenUtil.finishIfNoSession(this);
        accountId = PreferenceUtils.getString(this, "accountId", "");
        // Defaults to true, so an intent without this extra shows the user's own log.
        isMy = getIntent().getBooleanExtra("isMy", true);
        if (!isMy) {
            title.setTitle("他的日志");
        }
        // Each mode gets its own adapter type, so only one of myLogAdapter and updateLogAdapter is
        // non-null after this block.
        if (!isMy) {
            url = "mobile/serviceRecord/myLogList.shtml";
            updateLogAdapter = new UpdateLogAdapter(this);
            mylogLv.setAdapter(updateLogAdapter);

        } else {
            url = "mobile/serviceRecord/myLogList.shtml";
            myLogAdapter = new MyUpdateLogAdapter(this);
            mylogLv.setAdapter(myLogAdapter);
        }

        // Only a pull at the bottom of the list reaches PullRefreshListener; a pull at the top is
        // handled by the surrounding swipe layout.
        mylogLv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mylogLv.setOnRefreshListener(new PullRefreshListener(this));
        mylogLv.setOnScrollListener(new RefreshScrollListener(this));
        refreshFragmentCoursePrimary.setOnRefreshListener(new SwipeRefreshListener(this));
    }

    @Override
    protected final void initData() {
        super.initData();
        loadLogList();
        title.setBackClickListener(new MyUpdateLogFinishListener(this));
    }

    /**
     * Sets otherFlag from isMy and then sends the request, so the flag always matches the current
     * mode. For example, page 2 in another user's log sends ("<accountId>", "10", "2", "true", 0,
     * "", callback).
     */
    final void loadLogList() {
        if (!isMy) {
            otherFlag = "true";
        } else {
            otherFlag = "false";
        }
        ApiService.listMyLogs(this, accountId + "", "10", page + "", otherFlag, type, "", new ServiceContentCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call has run.
        ButterKnife.bind(this);
    }
}
