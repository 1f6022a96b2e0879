/*
 * Shows a paged, pull-to-refresh list of service logs loaded through ApiService.listServices, with
 * three filter menus and a bottom popup for replying to a log. loadLogList reads the shared paging
 * and filter fields (pageNo, startIndex, serviceTypeId, logTypeId, searchKeyword), and the refresh
 * listener and onActivityResult set them before calling it. The three menus share one PopupWindow
 * and one ChoiceTypeAdapter, and filterMode records which list the popup currently holds. A reply
 * starts in onItemAction, which stores the target log and opens the popup; onEditTextReady then
 * sends the text through ApiService.addServiceReply. initView must run before initData, because
 * initData shows the progressDialog that initView creates.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.log.adapter.ChoiceTypeAdapter;
import com.fenlenix.agriculturaltechnologycloud.log.adapter.ItemActionListener;
import com.fenlenix.agriculturaltechnologycloud.log.adapter.UpdateLogAdapter;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.fenlenix.agriculturaltechnologycloud.main.BaseFragment;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.view.CustomPopupWindow;
import com.fenlenix.agriculturaltechnologycloud.view.EditTextCallback;

import java.util.ArrayList;

public class LogFragment extends BaseFragment implements ItemActionListener, EditTextCallback {
    static final String TAG = "LogFragment";

    private int userType;
    private String accountId;
    @BindView(R.id.update) RelativeLayout update;
    @BindView(R.id.list_log) PullToRefreshListView listLog;
    /**
     * Set to true by pull-down and by a successful publish, and to false by pull-up, just before
     * loadLogList runs.
     */
    boolean refreshFromTop;
    View emptyView;
    TextView errorView;
    LinearLayout contentView;
    private View fragmentView;
    @BindView(R.id.all) LinearLayout all;
    @BindView(R.id.location) TextView location;//记录当前的定位
    @BindView(R.id.searchlocation) LinearLayout searchlocation;
    @BindView(R.id.txt_service_type) TextView txtServiceType;
    @BindView(R.id.service_type) LinearLayout serviceType;
    @BindView(R.id.txt_log_type) TextView txtLogType;
    @BindView(R.id.log_type) LinearLayout logType;
    /**
     * Set in onClick to 1 for the location list, 2 for service types and 3 for log types.
     */
    int filterMode;
    /**
     * Both start at 0 and are sent to the server as strings, so 0 becomes "0".
     */
    int serviceTypeId, logTypeId;
    private ChoiceTypeAdapter choiceAdapter;//弹出窗口中的adapter
    PopupWindow filterPopup;//所有的弹窗
    private ArrayList<String> locationNames;//存放地点名称
    /**
     * Starts at 1, goes back to 1 on pull-down or publish, and goes up by one on each pull-up.
     */
    int pageNo = 1;
    ProgressDialog progressDialog;
    ArrayList<ATServiceContent.DataBean> logList = new ArrayList<>();//加载的信息列表
    UpdateLogAdapter logAdapter;//注册一个适配器
    private int replyToId;//对另一条回复进行评论的评论的id，如果是直接对发布的日志不是回复进行评论的话，id值是-1.
    private String replyToIdText;
    private int logId;
    CustomPopupWindow replyPopup;
    /**
     * Lets onPause know whether replyPopup needs dismissing.
     */
    public boolean replyPopupShowing;
    int logPosition;
    /**
     * Sent alongside pageNo and reset to 0 whenever paging restarts from the top.
     */
    int startIndex = 0;
    /**
     * Sent as the search keyword; it starts empty.
     */
    String searchKeyword = "";

    Context viewContext;
    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_updatelog;
    }
    @Override
    protected final void initView(View view) {
        super.initView(view);
        this.fragmentView = view;
        viewContext = getContext();
        ButterKnife.bind(this, view);

        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // reply field takes focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View popLayout = LayoutInflater.from(getActivity()).inflate(R.layout.pop_expert_library_major, null, false);//注册一个弹出窗口布局
        // The popup spans the full width, and its height follows the length of whichever list the
        // adapter holds.
        filterPopup = new PopupWindow(popLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView listView = popLayout.findViewById(R.id.lv_pop_expert_library_major);
        choiceAdapter = new ChoiceTypeAdapter(getActivity());//注册一个弹窗，所有类型通用。
        // Without a background, setOutsideTouchable does not dismiss a PopupWindow on older
        // Android versions.
        filterPopup.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        listView.setAdapter(choiceAdapter);
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);

        //初始化各种选择窗口
        initFilterItems();
        listView.setOnItemClickListener(new FilterItemClickListener(this));
        logAdapter = new UpdateLogAdapter(getActivity());
        logAdapter.clickListener = this;
        // 上下拉刷新可用
        listLog.setMode(PullToRefreshBase.Mode.BOTH);
        listLog.setAdapter(logAdapter);
        listLog.setOnRefreshListener(new LogRefreshListener(this));
        update.setOnClickListener(new PublishLogClickListener(this));

        // Created here because initData and loadLogList both show it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("加载中...");
    }

    /**
     * Position 0 is the catch-all entry, and each index matches the position in serviceTypeItems.
     */
    private String[] serviceTypeNames = {"全部", "业务包村", "进村入户", "学习观摩", "技术培训", "技术咨询", "灾害应急", "购销服务", "政策宣传", "其他"};

    private void initFilterItems() {
        ////////////////////地点菜单初始化////////////////////////
        locationNames = new ArrayList<String>();
        locationNames.add("全国");
        locationNames.add("本地");

        ////////////////////业务类型菜单初始化////////////////////
        serviceTypeItems = new ArrayList<String>();
        for (int i = 0; i < serviceTypeNames.length; i++) {
            serviceTypeItems.add(serviceTypeNames[i]);
        }
        ////////////////////日志类型菜单初始化////////////////////
        logTypeItems = new ArrayList<String>();
        logTypeItems.add("全部");
        logTypeItems.add("图文");
        logTypeItems.add("视频");
        logTypeItems.add("语音");
    }

    ArrayList<String> serviceTypeItems;//业务类型菜单子项
    ArrayList<String> logTypeItems;//日志类型菜单子项
    @Override
    protected final void initData() {
        super.initData();
        // Falls back to -1 and "" when the preference is missing, and that empty accountId is
        // still sent with requests.
        userType = PreferenceUtils.getInt(getContext(), "userType", -1);
        accountId = PreferenceUtils.getString(getActivity(), "accountId", "");
        // 查询日志
        progressDialog.show();
        loadLogList();
    }

    final void loadLogList() {
        // Shows the dialog only on a first load into an empty list; during a pull gesture, e.g.
        // pulling up for page 2, isRefreshing() is true and the dialog stays hidden.
        if (!listLog.isRefreshing() && logList != null && logList.size()==0) {//当前手机没有处于刷新状态，并且logList为空
            progressDialog.show();//弹出对话框:加载中...
        }
        // The ids are joined to "" to form strings, e.g. logTypeId 2 becomes "2". The fourth
        // argument is always empty, and the response goes to ServiceContentCallback, which holds
        // this fragment.
        ApiService.listServices(getActivity(), accountId, pageNo, "", startIndex, searchKeyword,
                serviceTypeId + "", logTypeId + "", new ServiceContentCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 11. Request code 11 comes from PublishLogClickListener. On success the
        // list reloads from the first page.
        if (requestCode == 11 && resultCode == 11) {
            // 发表日志成功，重新加载功能日志。
            refreshFromTop = true;
            // Restarts paging the same way a pull-down does.
            pageNo = 1;
            startIndex = 0;
            loadLogList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopVoicePlayback is static; the check only makes sure the adapter has been set up.
        if (logAdapter != null) {
            UpdateLogAdapter.stopVoicePlayback();
        }
        // Closes an open reply popup so it does not stay over a paused screen, and clears the flag
        // so it is not dismissed twice.
        if (replyPopupShowing) {
            replyPopup.dismiss();
            replyPopupShowing = false;
        }
    }

    //ItemActionListener接口的实现方法
    /**
     * 列表项的回复按钮回调
     */
    @Override
    public final void onItemAction(int logId, int position) {
        this.logId = logId;
        // -1 marks a reply to the log itself, and onEditTextReady sends it as an empty string.
        this.replyToId = -1;
        this.logPosition = position;

        // A new popup is built for each reply; registering this fragment as callback routes the
        // finished text to onEditTextReady.
        replyPopup = new CustomPopupWindow(getActivity());
        replyPopup.setCallback(this);
        replyPopup.showAtLocation((View) fragmentView.findViewById(R.id.all), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        replyPopup.answerEditText.setFocusable(true);
        // Runs 100 ms later, after showAtLocation has put the popup on screen.
        replyPopup.answerEditText.postDelayed(new ShowKeyboardRunnable(this), 100);
        // position must be a valid index into logList, or get() throws.
        replyPopup.answerEditText.setHint("回复" + logList.get(position).getAccountName());
        replyPopupShowing = true;
    }

    /**
     * 回复的编辑框的回调
     */
    @Override
    public final void onEditTextReady(EditText editText) {
        String content = editText.getText().toString().trim();
        // Text that is blank after trimming sends nothing, but the popup still closes below.
        if (!TextUtils.isEmpty(content)) {
            // For example, replyToId 57 is sent as "57", while -1 is sent as "".
            if (replyToId == -1) {
                replyToIdText = "";
            } else {
                replyToIdText = replyToId + "";
            }
            ApiService.addServiceReply(getActivity(),
                    logId + "",
                    accountId + "",
                    content,
                    replyToIdText,
                    new CommentResponseCallback(this));
        }
        // Runs whether or not a request was sent.
        replyPopup.dismiss();
        replyPopupShowing = false;
    }

    @OnClick({R.id.searchlocation, R.id.service_type, R.id.log_type})
    public void onClick(View v) {
        // A focusable PopupWindow takes the touch and back-key events while it is shown.
        filterPopup.setFocusable(true);
        if (v.getId() == R.id.searchlocation) {
            // The adapter items are replaced before the visibility check, so tapping another menu
            // while the popup is open swaps its list and then closes it.
            filterMode = 1;
            choiceAdapter.setItems(locationNames);
            if (!filterPopup.isShowing()) {
                filterPopup.showAsDropDown(searchlocation);
            } else {
                filterPopup.dismiss();
            }
        } else if (v.getId() == R.id.service_type){
            filterMode = 2;
            choiceAdapter.setItems(serviceTypeItems);
            if (!filterPopup.isShowing()) {
                filterPopup.showAsDropDown(searchlocation);
            } else {
                filterPopup.dismiss();
            }
        } else if (v.getId() == R.id.log_type){
            filterMode = 3;
            choiceAdapter.setItems(logTypeItems);
            if (!filterPopup.isShowing()) {
                filterPopup.showAsDropDown(searchlocation);
            } else {
                filterPopup.dismiss();
            }
        }
    }

    /**
     * 按加载状态切换状态视图及其中内容的显示
     */
    void showStatusView(int status) {
        if (emptyView != null) {
            switch (status) {
                case 1:
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                case 2:
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    return;
                case 3:
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    return;
                case 4:
                    emptyView.setVisibility(View.GONE);
                    return;
                default:
                    emptyView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
