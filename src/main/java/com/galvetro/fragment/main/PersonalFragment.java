/*
 * Builds the profile tab of the main screen. After the layout is inflated and bound, it fills a
 * four-item shortcut grid, wires click handlers to the row entries, and shows or hides rows
 * according to the stored role id. Profile data (name, avatar, role) is read from CommonMethod
 * each time getPersonInfor runs, either on lazy load or when a refresh message reaches the
 * handler. A RefreshPersonalReceiver registered in getLayout forwards events to that handler,
 * which either reloads the profile state or switches the page to its logged-out look. Every
 * navigation except settings first passes a login check and stops when that check returns false.
 */
package com.galvetro.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normetix.business.course.view.foronline.NgCourseMainActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.activity.expert.QuestionListActivity;
import com.galvetro.activity.main.MainActivity;
import com.galvetro.activity.personal.CollectInfoActivity;
import com.galvetro.activity.personal.FeedBackActivity;
import com.galvetro.activity.personal.FullExpertInfoActivity;
import com.galvetro.activity.personal.InfoSubWebViewActivity;
import com.galvetro.activity.personal.IntegralActivity;
import com.galvetro.activity.personal.InviteCodeActivity;
import com.galvetro.activity.personal.MyCarefulActivity;
import com.galvetro.activity.personal.MyCollectActivity;
import com.galvetro.activity.personal.MyInformationActivity;
import com.galvetro.activity.personal.MySupplyActivity;
import com.galvetro.activity.personal.SettingActivity;
import com.galvetro.activity.personal.SignInActivity;
import com.galvetro.activity.personal.ToDoActivity;
import com.galvetro.activity.team.MySayListActivity;
import com.galvetro.adapter.ModuleGridAdapter;
import com.galvetro.bean.ModuleEntity;
import com.galvetro.broadcastReceiver.RefreshPersonalReceiver;
import com.galvetro.constants.CommonMethod;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so a single onClick switch on the view id serves every
 * row registered in setClick.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "PersonalFragment";
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_user_head)
    RoundedImageView imgUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.gv_module)
    GridView gvModule;
    @BindView(R.id.rl_my_care)
    RelativeLayout rlMyCare;
    @BindView(R.id.rl_my_question)
    RelativeLayout rlMyQuestion;
    @BindView(R.id.rl_my_class)
    RelativeLayout rlMyClass;
    @BindView(R.id.rl_my_suggest)
    RelativeLayout rlMySuggest;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rlMyCollect;
    @BindView(R.id.rl_my_answer)
    RelativeLayout rlMyAnswer;
    @BindView(R.id.tv_my_care)
    TextView tvMyCare;
    @BindView(R.id.tv_my_question)
    TextView tvMyQuestion;
    @BindView(R.id.tv_my_class)
    TextView tvMyClass;
    @BindView(R.id.tv_my_suggest)
    TextView tvMySuggest;
    @BindView(R.id.tv_my_collect)
    TextView tvMyCollect;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.img_my_care)
    ImageView imgMyCare;
    @BindView(R.id.img_my_question)
    ImageView imgMyQuestion;
    @BindView(R.id.img_my_class)
    ImageView imgMyClass;
    @BindView(R.id.img_my_suggest)
    ImageView imgMySuggest;
    @BindView(R.id.img_my_collect)
    ImageView imgMyCollect;
    @BindView(R.id.img_my_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.rl_my_supply)
    RelativeLayout rlMySupply;
    @BindView(R.id.tv_my_supply)
    TextView tvMySupply;
    @BindView(R.id.img_my_supply)
    ImageView imgMySupply;
    @BindView(R.id.rl_my_say)
    RelativeLayout rlMySay;
    @BindView(R.id.line_my_not_do)
    View lineMyNotDo;
    @BindView(R.id.rl_my_not_do)
    RelativeLayout rlMyNotDo;
    @BindView(R.id.line_my_question)
    View lineMyQuestion;
    @BindView(R.id.line_my_say)
    View lineMySay;
    @BindView(R.id.line_my_answer)
    View lineMyAnswer;
    @BindView(R.id.line_info_submit)
    View lineInfoSubmit;
    @BindView(R.id.rl_info_submit)
    RelativeLayout rlInfoSubmit;
    @BindView(R.id.rl_full_info)
    RelativeLayout rlFullInfo;
    @BindView(R.id.line_full_info)
    View lineFullInfo;
    /**
     * Released in onDestroyView, where unbind nulls the bound view fields, so nothing should touch
     * those views afterwards.
     */
    Unbinder unbinder;
    /**
     * Set in initData from getActivity and used for navigation, login checks and Glide loads; it
     * is null until initData runs.
     */
    private Context mContext;
    /**
     * Created and registered in getLayout and set back to null in onDestroyView, so the null
     * checks in both teardown methods keep it from being unregistered twice.
     */
    public RefreshPersonalReceiver updateReceiver;
    /**
     * Shared by the grid adapter and the item-click listener, which looks up the tapped entry by
     * its position in this same list.
     */
    private List<ModuleEntity> moduleList = new ArrayList<>();
    private ModuleGridAdapter mAdapter;
    /**
     * Holds the role id after getPersonInfor folds 11 into 10; the info-submit click reads the raw
     * id from CommonMethod instead of this field.
     */
    private String role_id;

    /**
     * Message 1 reloads the profile rows and asks the host to run checkSignAndFeed; message 2
     * switches the page to its logged-out look. Any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getPersonInfor();
                    ((MainActivity) getActivity()).checkSignAndFeed();
                    break;
                case 2:
                    refreshLoginInfo();
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        // The receiver is registered with the activity here and unregistered in onDestroyView, so
        // it lives only while the bound views exist.
        updateReceiver = new RefreshPersonalReceiver(handler);
        updateReceiver.register(getActivity());
        return R.layout.fragment_personal;
    }

    @Override
    public void initData() {
        // mContext must be assigned before the adapter, the listeners and getPersonInfor use it.
        mContext = getActivity();
        // The list is filled before the adapter is built, so the grid shows its four entries on
        // its first layout.
        getModuleData();
        // A transparent selector removes the default press highlight on the grid cells.
        gvModule.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvModule.setOnItemClickListener(onItemClickListener);
        mAdapter = new ModuleGridAdapter(mContext, moduleList);
        gvModule.setAdapter(mAdapter);
    }

    /**
     * Each row is paired with a divider line, and each show and hide helper changes both together
     * so no divider is left without its row.
     */
    private void showMyAnswer() {
        rlMyAnswer.setVisibility(View.VISIBLE);
        lineMyAnswer.setVisibility(View.VISIBLE);
    }

    private void disMyAnswer() {
        rlMyAnswer.setVisibility(View.GONE);
        lineMyAnswer.setVisibility(View.GONE);
    }

    private void showInfoSubmit() {
        rlInfoSubmit.setVisibility(View.VISIBLE);
        lineInfoSubmit.setVisibility(View.VISIBLE);
    }

    private void disInfoSubmit() {
        rlInfoSubmit.setVisibility(View.GONE);
        lineInfoSubmit.setVisibility(View.GONE);
    }

    /**
     * Names and images are paired by index, so both arrays must keep the same length and order.
     * The loop is bounded by the image array, so a shorter name array throws. The list is cleared
     * first, so each call leaves exactly four entries.
     */
    private void getModuleData() {
        String[] moduleNames = new String[]{getString(R.string.signin),
                getString(R.string.integral),
                getString(R.string.integral_exchange),
                getString(R.string.my_qr_code)};
        int[] moduleImgs = new int[]{
                R.mipmap.user_icon15,
                R.mipmap.user_icon16,
                R.mipmap.user_icon17,
                R.mipmap.user_icon14};

        moduleList.clear();
        for (int i = 0; i < moduleImgs.length; i++) {
            ModuleEntity baseGridEntity = new ModuleEntity();
            // The id is just the loop index; the click dispatch ignores it and uses the name.
            baseGridEntity.setId(i);
            baseGridEntity.setImg_resources(moduleImgs[i]);
            baseGridEntity.setName(moduleNames[i]);
            moduleList.add(baseGridEntity);
        }
    }

    /**
     * Dispatches on the entry's display name, not its id, so a case runs only when its literal
     * equals the text that getModuleData loaded from string resources. A name that matches no case
     * does nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            Bundle bundle = null;
            String moduleName = moduleList.get(position).getName();
            switch (moduleName) {
                case "关注":
                    // Each grid action is gated by checkIsLogin; when it returns false the case
                    // breaks without opening anything.
                    if (!AppUtil.checkIsLogin(mContext, true)) {
                        break;
                    }
                    bundle = new Bundle();
                    bundle.putString("tittle", "我的关注");
                    bundle.putString("id", "");
                    UIUtil.toNextActivity(mContext, MyCarefulActivity.class);
                    break;
                case "签到":
                    if (!AppUtil.checkIsLogin(mContext, true)) {
                        break;
                    }
                    UIUtil.toNextActivity(mContext, SignInActivity.class);
                    break;
                case "信息上报":
                    if (!AppUtil.checkIsLogin(mContext, true)) {
                        break;
                    }
                    ToastUtil.showMessage(mContext, moduleName);
                    break;
                case "信息采集":
                    if (!AppUtil.checkIsLogin(mContext, true)) {
                        break;
                    }
                    UIUtil.toNextActivity(mContext, CollectInfoActivity.class);
                    break;
                case "积分":
                    if (!AppUtil.checkIsLogin(mContext, true)) {
                        break;
                    }
                    UIUtil.toNextActivity(mContext, IntegralActivity.class);
                    break;
                case "积分兑换":
                    if (!AppUtil.checkIsLogin(mContext, true)) {
                        break;
                    }
                    // Shows a coming-soon dialog instead of opening a screen.
                    CustomDialogUtils.alertComingSoonDialog(mContext, getResources().getString(R.string.coming_soon));
                    break;
                case "邀请码":
                    if (!AppUtil.checkIsLogin(mContext, true)) {
                        break;
                    }
                    bundle = new Bundle();
                    UIUtil.toNextActivity(mContext, InviteCodeActivity.class, bundle);
                    break;
            }
        }
    };

    @Override
    public void setClick() {
        // Every view registered here needs a matching case in onClick; a registered view without
        // one is silently ignored by the switch.
        imgSetting.setOnClickListener(this);
        imgUserHead.setOnClickListener(this);
        rlMyCare.setOnClickListener(this);
        rlMyQuestion.setOnClickListener(this);
        rlMyClass.setOnClickListener(this);
        rlMySuggest.setOnClickListener(this);
        rlMyCollect.setOnClickListener(this);
        rlMyAnswer.setOnClickListener(this);
        rlMySupply.setOnClickListener(this);
        rlMySay.setOnClickListener(this);
        rlMyNotDo.setOnClickListener(this);
        rlInfoSubmit.setOnClickListener(this);
        rlFullInfo.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        // Reads the stored profile data each time BaseFragment triggers a lazy load.
        getPersonInfor();
    }

    private void getPersonInfor() {
        // Role 11 is folded into 10, so the checks below treat both alike. For either one, the
        // full-info, answer, say, to-do and info-submit rows all end hidden.
        role_id = CommonMethod.getRoleId();
        if (TextUtils.equals(role_id, "11")) {
            role_id = "10";
        }

        // Trace for role 12: full-info shown, answer shown, say and to-do hidden. For role 13:
        // full-info hidden, and answer, say and to-do shown.
        if (TextUtils.equals("12", role_id)) {
            showFullInfo();
        } else {
            dismissFullInfo();
        }

        if (TextUtils.equals("1", role_id)) {
            showMyAnswer();
        }

        if (TextUtils.equals("12", role_id) || TextUtils.equals("13", role_id)) {
            showMyAnswer();
        } else {
            disMyAnswer();
        }

        if (TextUtils.equals("13", role_id)) {
            showMySay();
            showMyNotDo();
        } else {
            dismissMySay();
            dismissMyNotDo();
        }

        // Only this exact role id shows the info-submit row; the click handler repeats the same
        // comparison before opening the web view.
        if (TextUtils.equals("a72ad4ebc1bc4a96a23b510e47fe50ec", role_id)) {
            showInfoSubmit();
        } else {
            disInfoSubmit();
        }


        // The name falls back to the not-logged-in label when the stored user name is empty.
        if (AppUtil.checkIsLogin(mContext, false)) {
            tvUserName.setText(TextUtils.isEmpty(CommonMethod.getUserName()) ? "未登录" : CommonMethod.getUserName());
            String imagePath = CommonMethod.getHeadImg();
            // With no stored path, the avatar view keeps whatever image it already had, including
            // the default image set by refreshLoginInfo.
            if (!TextUtils.isEmpty(imagePath)) {
                // The avatar icon is shown while loading and on failure, and dontAnimate skips
                // Glide's transition.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.avatar_icon).dontAnimate().error(R.mipmap.avatar_icon);
                // Paths without http are treated as relative and prefixed with the fixed upload
                // base, so a stored a/b.jpg loads from that base followed by a/b.jpg. Full URLs
                // pass through unchanged.
                String url = imagePath.contains("http") ? imagePath : "http://upload.example/upload/" + imagePath;
                Glide.with(mContext).load(url).apply(requestOptions).into(imgUserHead);
            }
        } else {
            tvUserName.setText("未登录");

        }
    }

    private void dismissFullInfo() {
        rlFullInfo.setVisibility(View.GONE);
        lineFullInfo.setVisibility(View.GONE);
    }

    private void showFullInfo() {
        rlFullInfo.setVisibility(View.VISIBLE);
        lineFullInfo.setVisibility(View.VISIBLE);
    }

    private void dismissMyNotDo() {
        rlMyNotDo.setVisibility(View.GONE);
        lineMyNotDo.setVisibility(View.GONE);
    }

    private void showMyNotDo() {
        rlMyNotDo.setVisibility(View.VISIBLE);
        lineMyNotDo.setVisibility(View.VISIBLE);
    }


    private void dismissMyQuestion() {
        rlMyQuestion.setVisibility(View.GONE);
        lineMyQuestion.setVisibility(View.GONE);
    }

    private void showMyQuestion() {
        rlMyQuestion.setVisibility(View.VISIBLE);
        lineMyQuestion.setVisibility(View.VISIBLE);
    }

    private void dismissMySay() {
        rlMySay.setVisibility(View.GONE);
        lineMySay.setVisibility(View.GONE);
    }

    private void showMySay() {
        rlMySay.setVisibility(View.VISIBLE);
        lineMySay.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // Rows hidden by getPersonInfor cannot be tapped, so role filtering happens through
        // visibility. The one exception is info submit, which checks the role again.
        switch (view.getId()) {
            case R.id.img_setting:
                UIUtil.toNextActivity(mContext, SettingActivity.class);
                break;
            case R.id.img_user_head:
                // 个人信息
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                UIUtil.toNextActivity(mContext, MyInformationActivity.class);
                break;
            case R.id.rl_full_info:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                UIUtil.toNextActivity(mContext, FullExpertInfoActivity.class);

                break;
            case R.id.rl_my_care:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                // bundle is declared in this case but is in scope for the whole switch, so later
                // cases reuse it by assignment; moving this case below them breaks compilation.
                Bundle bundle = new Bundle();
                bundle.putString("tittle", "我的关注");
                bundle.putString("id", "");
                UIUtil.toNextActivity(mContext, MyCarefulActivity.class, bundle);
                break;
            case R.id.rl_my_question:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                bundle = new Bundle();
                bundle.putString("flag", "question");
                // The flag extra tells QuestionListActivity which list to show; the answer row
                // opens the same activity with the flag set to answer.
                UIUtil.toNextActivity(mContext, QuestionListActivity.class, bundle);
                break;
            //我要说
            case R.id.rl_my_say:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                UIUtil.toNextActivity(mContext, MySayListActivity.class);
                break;
            case R.id.rl_my_answer:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                bundle = new Bundle();
                bundle.putString("flag", "answer");
                UIUtil.toNextActivity(mContext, QuestionListActivity.class, bundle);
                break;
            case R.id.rl_my_class:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }

                // Starts the course screen with a plain Intent and no extras, rather than through
                // the UIUtil helper used by the other rows.
                Intent intent = new Intent(mContext, NgCourseMainActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_suggest:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                bundle = new Bundle();
                UIUtil.toNextActivity(mContext, FeedBackActivity.class, bundle);
                break;
            case R.id.rl_my_collect:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                UIUtil.toNextActivity(mContext, MyCollectActivity.class);
                break;
            case R.id.rl_my_supply:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                UIUtil.toNextActivity(mContext, MySupplyActivity.class);
                break;

            case R.id.rl_my_not_do:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                UIUtil.toNextActivity(mContext, ToDoActivity.class);

                break;
            case R.id.rl_info_submit:
                if (!AppUtil.checkIsLogin(mContext, true)) {
                    break;
                }
                // Compares the raw stored role id, not the mapped role_id field, before opening
                // the web view.
                if (TextUtils.equals("a72ad4ebc1bc4a96a23b510e47fe50ec", CommonMethod.getRoleId())) {
                    UIUtil.toNextActivity(mContext, InfoSubWebViewActivity.class);
                }
                break;

        }
    }

    /**
     * Switches to the logged-out look: default avatar, exit-login text in the name field, and the
     * say, answer and info-submit rows hidden. The full-info and to-do rows keep the visibility
     * set by the last getPersonInfor.
     */
    private void refreshLoginInfo() {
        Glide.with(mContext).load(R.mipmap.avatar_icon).into(imgUserHead);
        tvUserName.setText(R.string.exit_login);
        dismissMySay();

        disMyAnswer();
        disInfoSubmit();
    }

    @Override
    public void onDestroy() {
        // Usually null here, because onDestroyView runs first, unregisters the receiver and clears
        // the field; the check avoids a second unregister.
        if (updateReceiver != null) {
            updateReceiver.unregister(mContext);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this view; they stay null until this bind.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops the receiver from posting new messages for views that
        // are about to be cleared.
        if (updateReceiver != null) {
            updateReceiver.unregister(getActivity());
            updateReceiver = null;
        }
        // Removing all pending messages keeps a queued message 1 or 2 from touching the views
        // after unbind has nulled them.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
