/*
 * Shows the signed-in account's score history with pull-to-load paging. onCreate reads the admin
 * level, which sets the filter type and whether the filter button shows. It then opens a progress
 * dialog, builds a small filter popup, wires all listeners and sends the first request. Requests
 * go through ApiService.getAccountScore with accountId, filterType and pageIndex. The
 * ScoreRecordCallback they use is told whether this is a refresh. The listener and callback
 * classes share the package-private fields (pageIndex, filterType, scoreList, adapter,
 * loadingDialog, filterPopup). Leaving with back sets result code 200.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.score.bean.ScoreRecordBean;
import com.fenlenix.agriculturaltechnologycloud.score.bean.ScoreRecordBean;
import com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.fenlenix.agriculturaltechnologycloud.view.VpSwipeRefreshLayout;
import com.galvetro.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreRocordActivity extends AppCompatActivity {
    @BindView(R.id.current_jifen)
    TextView currentJifen;
    @BindView(R.id.jifen_rule)
    TextView jifenRule;
    @BindView(R.id.lv_record)
    PullToRefreshListView mListView;
    @BindView(R.id.refresh_fragment_course_primary)
    VpSwipeRefreshLayout refreshFragmentCoursePrimary;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_filtrate_activity_score_record)
    TextView mTvFiltrateActivityScoreRecord;
    @BindView(com.fenlenix.agriculturaltechnologycloud.R.id.title_score_rocord)
    ATTitleBar mTitleBar;

    ProgressDialog loadingDialog;
    ScoreRecordBean scoreRecord;
    ScoreRocordActivity$ScoreRecordAdapter adapter;
    List<ScoreRecordBean.ScorelistBean> scoreList = new ArrayList<>();
    /**
     * Pages are 1-based. A refresh goes back to 1 through resetPageState.
     */
    int pageIndex = 1;
    private String accountId;
    /**
     * -1 is the admin default and 0 is the default for everyone else, as set in onCreate.
     */
    int filterType = -1;
    private int adminLevel;

    // Resets paging to the first page
    int resetPageState() {
        pageIndex = 1;
        return 1;
    }

    /**
     * Static entry point that forwards to the instance method.
     */
    static void loadScoreRecords(ScoreRocordActivity activity, boolean refresh) {
        activity.loadScoreRecords(refresh);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenlenix.agriculturaltechnologycloud.R.layout.activity_score_record);
        ButterKnife.bind(this);

        // Uses the same "isAdmin" key and default as the adapter, so the filter button and the row
        // detail buttons follow the same level.
        adminLevel = PreferenceUtils.getInt(this, "isAdmin", -1);
        if (adminLevel == 2) {
            mTvFiltrateActivityScoreRecord.setVisibility(View.VISIBLE);
            filterType = -1;
        } else {
            mTvFiltrateActivityScoreRecord.setVisibility(View.GONE);
            filterType = 0;
        }

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("获取积分记录...");
        // The dialog is shown before the request is sent. dismissDialogSafely is the helper meant
        // to close it.
        loadingDialog.show();

        View view = LayoutInflater.from(this).inflate(com.fenlenix.agriculturaltechnologycloud.R.layout.popupwindow_filtrate, null, false);
        // The three popup rows, with ids all, increased and reduced, each get a listener that
        // holds this activity.
        LinearLayout mCancel = view.findViewById(com.fenlenix.agriculturaltechnologycloud.R.id.layout_all_popupwindow_filtrate);
        LinearLayout mAllPerson = view.findViewById(com.fenlenix.agriculturaltechnologycloud.R.id.layout_increased_popupwindow_filtrate);
        LinearLayout mOnePerson = view.findViewById(com.fenlenix.agriculturaltechnologycloud.R.id.layout_reduced_popupwindow_filtrate);

        mCancel.setOnClickListener(new ScoreFilterCancelListener(this));
        mAllPerson.setOnClickListener(new ScoreFilterAllListener(this));
        mOnePerson.setOnClickListener(new ScoreFilterOneListener(this));

        int width = DensityUtils.dp2px(this, 100.0F);
        int height = DensityUtils.dp2px(this, 100.0F);
        // A fixed 100×100 dp popup, created with focusable set to false. Outside touches are
        // enabled so they reach the popup.
        filterPopup = new PopupWindow(view, width, height, false);
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);

        mTitleBar.setBackClickListener(new ScoreRecordCloseListener(this));
        mListView.setOnItemClickListener(new ScoreRecordItemClickListener(this));
        refreshFragmentCoursePrimary.setOnRefreshListener(new ScoreRecordRefreshListener(this));
        mListView.setOnScrollListener(new ScoreRecordScrollListener(this));
        // The list pulls only from its end. The top is left to the swipe layout, which has its own
        // refresh listener.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new ScoreRecordLoadMoreListener(this));
        emptyView.setOnClickListener(new ScoreRecordReloadListener(this));
        jifenRule.setOnClickListener(new JifenRuleOpenListener(this));
        mTvFiltrateActivityScoreRecord.setOnClickListener(new FilterDropDownListener(this));

        // Must be read before loadScoreRecords, because the request sends it. A missing value
        // becomes "".
        accountId = PreferenceUtils.getString(this, "accountId", "");
        loadScoreRecords(true);
        // Placeholder text until the score response arrives.
        currentJifen.setText("加载中...");
    }

    void loadScoreRecords(boolean refresh) {
        // refresh is passed on to the callback so it can tell a first page from an appended one.
        ApiService.getAccountScore(this, accountId, filterType, pageIndex, new ScoreRecordCallback(this, refresh));
    }

    PopupWindow filterPopup;

    /**
     * Does nothing if the dialog is null or not showing. It also skips dismissal when the owning
     * activity is finishing, or on API 17 and later, destroyed. isDestroyed exists only from API
     * 17, so older versions check isFinishing alone.
     */
    public static void dismissDialogSafely(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // The cast requires the dialog's context to be a ContextWrapper. If the base context
            // is not an Activity, the dialog is dismissed with no lifecycle check.
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                        return;
                    }
                } else {
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                }
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The result code is set before super.onBackPressed, which finishes the activity, so the
        // caller receives 200.
        this.setResult(200);
        super.onBackPressed();
    }

}
