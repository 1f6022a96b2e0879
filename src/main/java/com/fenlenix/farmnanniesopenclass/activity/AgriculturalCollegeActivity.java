/*
 * Shows a two-column, paged list of courses fetched from a server and keeps it in step with
 * pull-to-refresh and load-more gestures. onCreate finds the views, reads the account id and hands
 * it to the adapter. onResume and the refresh gesture call loadCourses(true), while load-more
 * calls loadCourses(false). Each load posts a request built from accountId and pageNo, parses the
 * reply with JsonUtils.fromJson3, and on a non-empty page appends to courses, advances pageNo and
 * redraws. A failure or an empty first page swaps the list for the empty view.
 */
package com.fenlenix.farmnanniesopenclass.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.fenlenix.farmnanniesopenclass.R;
import com.fenlenix.farmnanniesopenclass.adapter.PublicCourseAdapter;
import com.fenlenix.farmnanniesopenclass.common.ExtraKeys;
import com.fenlenix.farmnanniesopenclass.utils.JsonUtils;
import com.fenlenix.farmnanniesopenclass.utils.PrefsUtils;
import com.fenlenix.farmnanniesopenclass.utils.ToastUtils;
import com.fenlenix.farmnanniesopenclass.bean.PublicCouseBean;
import com.fenlenix.farmnanniesopenclass.view.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AgriculturalCollegeActivity extends AppCompatActivity {

    private int accountId;
    /**
     * Next page to request. It is reset to 1 on every refresh and raised only after a page arrives
     * with at least one item, so a failed or empty load-more asks for the same page again.
     */
    private int pageNo;

    private CustomTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    private PublicCourseAdapter adapter;

    /**
     * Holds the items from every page loaded since the last refresh. After each successful load
     * the adapter's dataList field is pointed at this list.
     */
    private List<PublicCouseBean.DataBean> courses = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_class);
        titleBar = findViewById(R.id.title_view_activity_open_class);
        refreshLayout = findViewById(R.id.refresh_activity_open_class);
        recyclerView = findViewById(R.id.rv_activity_open_class);
        emptyView = findViewById(R.id.ll_empty_activity_open_class);
        // The logged-in account's id from the "config" preferences; 0 when there is none.
        String account = PrefsUtils.getString(this, ExtraKeys.accountIdKey, "");
        accountId = TextUtils.isEmpty(account) ? 0 : Integer.parseInt(account);
        // Two spans.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        if (adapter == null) {
            adapter = new PublicCourseAdapter(this);
        }
        // The adapter gets the account id before any course data arrives.
        adapter.accountId = accountId;
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadCourses(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadCourses(true);
            }
        });
        titleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on each return to the screen, so the list restarts from
        // page 1 every time the activity comes to the front.
        loadCourses(true);
    }

    /**
     * With refresh true, the load starts at page 1 and, on success, replaces the list; with false,
     * it requests the current pageNo and appends. For example, after two successful loads pageNo
     * is 3; a refresh sends pageNo=1 and leaves pageNo at 2 once that page arrives.
     */
    final void loadCourses(final boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        String url = "http://www.app-host.example/mobile/getPublicCourseV2.shtml" + "?parentId=1" + "&accountId=" + accountId + "&pageNo=" + pageNo;
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Both indicators are stopped with no delay, because the callback does not
                        // know whether a refresh or a load-more started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(0);
                        }
                        // Only a failed refresh hides the list; a failed load-more keeps the pages
                        // already shown.
                        if (refresh) {
                            if (emptyView != null && recyclerView != null) {
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                        ToastUtils.show("请检查网络连接", AgriculturalCollegeActivity.this);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(0);
                        }
                        PublicCouseBean couseBean = JsonUtils.fromJson3(response, PublicCouseBean.class);
                        if (couseBean != null) {
                            List<PublicCouseBean.DataBean> data = couseBean.getData();
                            // A missing data field and an empty list both fall through to the
                            // empty-page handling below.
                            if (data != null && data.size() > 0) {
                                if (emptyView != null && recyclerView != null) {
                                    emptyView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                // The old items are cleared only once the new page is known to be
                                // non-empty, so a refresh that returns nothing leaves courses as
                                // it was.
                                if (refresh) {
                                    courses.clear();
                                }
                                pageNo++;
                                courses.addAll(data);
                                adapter.dataList = courses;
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        // Nothing parsed or an empty page
                        if (refresh) {
                            if (emptyView != null && recyclerView != null) {
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty load-more leaves pageNo unchanged and only shows a message.
                            ToastUtils.show("没有更多数据了", AgriculturalCollegeActivity.this);
                        }
                    }
                });
    }

}
