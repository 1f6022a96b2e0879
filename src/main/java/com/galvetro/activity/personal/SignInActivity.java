/*
 * Shows a user's monthly sign-in calendar, lets them sign in for today and claim reward chests at
 * sign-in milestones, and fills two leaderboard slots. onCreate draws the calendar from the device
 * clock, then starts four independent requests. The personal sign-in response fills dateList, the
 * chest states and the server's date, then redraws through initCalendar, which recounts
 * total_sign_num. Tapping a date runs checkDate and, if allowed, doSign. Tapping a chest goes
 * through clickBoxView, getBox and refreshBoxView(). Every request carries TAG so onDestroy can
 * cancel them together.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.bean.SignListEntity;
import com.galvetro.bean.SignPersonEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DateUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.statusbar.StatusBarUtils;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.mydatepicker.DPCManager;
import com.galvetro.view.mydatepicker.DPDecor;
import com.galvetro.view.mydatepicker.DPMode;
import com.galvetro.view.mydatepicker.DatePicker;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SignInActivity";
    @BindView(R.id.date_picker)
    DatePicker datePicker;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.img_seven_sign)
    ImageView imgSevenSign;
    @BindView(R.id.img_fourteen_sign)
    ImageView imgFourteenSign;
    @BindView(R.id.img_twenty_sign)
    ImageView imgTwentySign;
    @BindView(R.id.img_month_sign)
    ImageView imgMonthSign;
    @BindView(R.id.tv_sign_rule)
    TextView tvSignRule;//签到规则
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_total_sign)
    TextView tvTotalSign;//签到总天数
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;//离礼物天数
    @BindView(R.id.tv_seven_state)
    TextView tvSevenState;//领取状态
    @BindView(R.id.tv_fourteen_state)
    TextView tvFourteenState;
    @BindView(R.id.tv_twenty_state)
    TextView tvTwentyState;
    @BindView(R.id.tv_month_state)
    TextView tvMonthState;
    @BindView(R.id.rank_first_day)
    TextView rankFirstDay;
    @BindView(R.id.rank_second_day)
    TextView rankSecondDay;
    @BindView(R.id.rank_first_name)
    TextView rankFirstName;
    @BindView(R.id.rank_second_name)
    TextView rankSecondName;
    @BindView(R.id.rank_first_img)
    RoundedImageView rankFirstImg;
    @BindView(R.id.rank_second_img)
    RoundedImageView rankSecondImg;
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    /**
     * Holds only the most recently built request, since each method overwrites it; cancellation in
     * onDestroy goes by TAG, so earlier calls are still covered.
     */
    private RequestCall requestCall;
    private Gson gson;
    private DPCManager dpcManager;
    /**
     * Dates already signed, in the format produced by DateUtils.revisedPickerDate; initCalendar
     * takes its size as total_sign_num, and it is the set of days the calendar decorates.
     */
    private List<String> dateList = new ArrayList<>();
    private String user_id = "";
    /**
     * year and month (1-12) start from the device clock in getCurrentDate and are replaced by the
     * server's date in getSignTotalDate once the sign-in list arrives.
     */
    private int year;
    private int month;
    /**
     * Set by checkDate and read right after it by the date listener; refreshCalendar clears it
     * after a successful sign-in.
     */
    private boolean isCanSign = false;
    private int total_sign_num = 0;//累计签到总数
    private int month_day_num = 0;//该月总天数（礼物天数）
    /**
     * Taken from the CUMULNUM field of the sign-in list response and sent back unchanged with each
     * sign-in request.
     */
    private int serial_day_num = 0;//连续签到天数
    /**
     * Tier chosen by refreshBox or clickBoxView; getBox's success handler reads this field to know
     * which chest to open.
     */
    private String tag_box = "";//宝箱标志
    /**
     * Server time string in yyyy-MM-dd HH:mm:ss form, which checkDate uses as today's date.
     */
    private String current_date = "";//当前日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);

        StatusBarUtils.with(this)
                .setColor(this.getResources().getColor(R.color.color_16B25D))
                .init();

        mContext = this;
        gson = new Gson();
        user_id = CommonMethod.getUserId();

        // The picker needs a year and month before initCalendar runs, so the device date is read
        // first; the server date replaces it when the sign-in list arrives.
        getCurrentDate();//获取当前时间
        initCalendar();

        // The requests started below run independently, so their callbacks may arrive in any
        // order.
        getSignData();//获取签到的日期
        setClick();

        getMaxCumulnum();//获取连续签到数
        getTotalCumulnum();//获取累计签到数
    }

    /**
     * 累计签到数
     */
    private void getTotalCumulnum(){
        // Fetches the entry with the most total sign-ins for the second leaderboard slot; a failed
        // or errored call leaves the slot as laid out.
        requestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/getTotalCumulnum")
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG,"response="+response);
                try{
                    SignPersonEntity entity = gson.fromJson(response,SignPersonEntity.class);

                    if (entity!=null&&entity.getData()!=null){
                        if (!TextUtils.isEmpty(entity.getData().getNAME())){
                            rankSecondName.setText(entity.getData().getNAME());
                        }
                        rankSecondDay.setText("累计签到"+entity.getData().getLoginCount()+"天");
                        String imgurl = entity.getData().getIMGURL();
                        if (!TextUtils.isEmpty(imgurl)){
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.avatar_icon)
                                    .dontAnimate()
                                    .error(R.mipmap.avatar_icon);
                            // Relative image paths are prefixed with the upload host; anything
                            // starting with http, https included, is loaded as is.
                            if (!imgurl.startsWith("http")) {
                                imgurl = "http://files.example/NJ_Upload/" + imgurl;
                            }
                            Glide.with(mContext).load(imgurl).apply(options).into(rankSecondImg);
                        }
                    }

                }catch (Exception e){
                    // A parse or binding error is only logged, so the slot may end up partly
                    // filled.
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFairRespone(String response) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    /**
     * 连续签到数
     */
    private void getMaxCumulnum() {
        // Same flow as getTotalCumulnum, but for the longest consecutive run, filling the first
        // leaderboard slot.
        requestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/getMaxCumulnum")
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG,"response="+response);
                try{
                    SignPersonEntity entity = gson.fromJson(response,SignPersonEntity.class);

                    if (entity!=null&&entity.getData()!=null){
                        if (!TextUtils.isEmpty(entity.getData().getNAME())){
                            rankFirstName.setText(entity.getData().getNAME());
                        }
                        rankFirstDay.setText("连续签到"+entity.getData().getCUMULNUM()+"天");
                        String imgurl = entity.getData().getIMGURL();
                        if (!TextUtils.isEmpty(imgurl)){
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.avatar_icon)
                                    .dontAnimate()
                                    .error(R.mipmap.avatar_icon);
                            if (!imgurl.startsWith("http")) {
                                imgurl = "http://files.example/NJ_Upload/" + imgurl;
                            }
                            Glide.with(mContext).load(imgurl).apply(options).into(rankFirstImg);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFairRespone(String response) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    /**
     * 初始化累计签到天数view
     */
    private void initView() {
        // Runs at the end of every initCalendar; the gift text passes the month length and the
        // current count to DateUtils.getGiftDays.
        tvTotalSign.setText(DateUtils.getMonthOfChinese(month) + "已累签到" + total_sign_num + "天");
        tvGiftNum.setText("再签" + DateUtils.getGiftDays(month_day_num, total_sign_num) + "天有礼");
        refreshBox();
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        tvCardNo.setOnClickListener(this);
        tvSignRule.setOnClickListener(this);
        imgSevenSign.setOnClickListener(this);
        imgFourteenSign.setOnClickListener(this);
        imgTwentySign.setOnClickListener(this);
        imgMonthSign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each chest passes its day threshold, its state label and the tier tag sent to the
        // server; the monthly chest's threshold is the month length, e.g. 31 in a 31-day month.
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_card_no:
                break;
            case R.id.tv_sign_rule://签到规则
                UIUtil.toNextActivity(mContext, SignInRuleActivity.class);
                break;
            case R.id.img_seven_sign:
                clickBoxView(7, tvSevenState, "silver");
                break;
            case R.id.img_fourteen_sign:
                clickBoxView(14, tvFourteenState, "golden");
                break;
            case R.id.img_twenty_sign:
                clickBoxView(21, tvTwentyState, "brown");
                break;
            case R.id.img_month_sign:
                clickBoxView(month_day_num, tvMonthState, "blue");
                break;
            default:
                break;
        }
    }

    /**
     * 刷新宝箱
     */
    private void refreshBox() {
        // Picks the one tier whose range holds the count: 7-13 silver, 14-20 golden, 21 up to one
        // below the month length brown, exactly the month length blue; below 7 nothing changes.
        // For example, 15 selects golden. Only that tier's image is touched, and images set
        // earlier for lower tiers stay.
        if (total_sign_num >= 7 && total_sign_num < 14) {
            tag_box = "silver";
            refreshBoxView(tag_box);
        } else if (total_sign_num >= 14 && total_sign_num < 21) {
            tag_box = "golden";
            refreshBoxView(tag_box);
        } else if (total_sign_num >= 21 && total_sign_num < month_day_num) {
            tag_box = "brown";
            refreshBoxView(tag_box);
        } else if (total_sign_num == month_day_num) {
            tag_box = "blue";
            refreshBoxView(tag_box);
        }
    }

    /**
     * 刷新宝箱view
     */
    private void refreshBoxView(String tag_box) {
        // Shows the claimable chest image for one tier unless its label already reads 已获得, in
        // which case the opened image stays. The parameter shadows the field of the same name.
        switch (tag_box) {
            case "silver":
                if (TextUtils.equals("已获得", tvSevenState.getText().toString())) {
                    return;
                }
                Glide.with(mContext).load(R.mipmap.get_chest_icon3).into(imgSevenSign);
                break;
            case "golden":
                if (TextUtils.equals("已获得", tvFourteenState.getText().toString())) {
                    return;
                }
                Glide.with(mContext).load(R.mipmap.get_chest_icon2).into(imgFourteenSign);
                break;
            case "brown":
                if (TextUtils.equals("已获得", tvTwentyState.getText().toString())) {
                    return;
                }
                Glide.with(mContext).load(R.mipmap.get_chest_icon1).into(imgTwentySign);
                break;
            case "blue":
                if (TextUtils.equals("已获得", tvMonthState.getText().toString())) {
                    return;
                }
                Glide.with(mContext).load(R.mipmap.get_chest_icon4).into(imgMonthSign);
                break;
            default:
                break;
        }
    }

    /**
     * 获取已签到的日期
     */
    private void getSignData() {
        getSignDataByWeb();
    }

    /**
     * 获取已签到的日期
     */
    private void getSignDataByWeb() {
        // The progress dialog is created lazily and shared by every request that shows it, which
        // is why dissProgress null-checks it.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        // setCancellable(true) lets the user dismiss the dialog; the request itself is not tied to
        // the dialog.
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        requestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/getPersonalSignIn")
                .addParams("USER_ID", user_id)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                dissProgress();
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG,"signList_response="+response);
                dissProgress();
                try {
                    SignListEntity entity = gson.fromJson(response, SignListEntity.class);
                    // A missing body or data object ends processing, and the calendar keeps the
                    // device-date view drawn in onCreate.
                    if (null == entity || null == entity.getData()) {
                        return;
                    }
                    // Steps run in order: consecutive count, chest states, signed dates, server
                    // date, then a full redraw. A non-numeric CUMULNUM makes parseInt throw, and
                    // the catch below swallows it, skipping every later step.
                    SignListEntity.DataBean data_bean = entity.getData();

                    //连续签到天数
                    serial_day_num = TextUtils.isEmpty(entity.getCUMULNUM()) ? 0 : Integer.parseInt(entity.getCUMULNUM());

                    //设置宝箱
                    setBoxView(data_bean);

                    //获取签到的日期列表
                    List<SignListEntity.DataBean.DateListBean> date_list = data_bean.getDateList();
                    // getSignTotalDate must run before initCalendar so the picker is set to the
                    // server's month, and dateList must be filled first so the recount sees the
                    // signed days.
                    getSignDateList(date_list);

                    //获取年月及这个月总天数
                    getSignTotalDate(data_bean);

                    //刷新日历
                    initCalendar();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dissProgress();
                ToastUtil.showMessage(mContext,R.string.error_net);
            }
        });

    }

    /**
     * 获取年月及这个月总天数
     */
    private void getSignTotalDate(SignListEntity.DataBean data_bean) {
        // The field is replaced even when the value is empty; in that case the year and month from
        // getCurrentDate are kept.
        current_date = data_bean.getTodayDate();
        if (TextUtils.isEmpty(current_date)) {
            return;
        }
        try {
            LogUtil.e(TAG,"current_date="+current_date);
            // The string must match yyyy-MM-dd HH:mm:ss exactly; otherwise the ParseException is
            // caught and the device-clock year, month and month length remain.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(current_date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January gives 0 and is stored as 1.
            month = calendar.get(Calendar.MONTH) + 1;
            month_day_num = DateUtils.getMonthOfDay(year, month);//该月总天数
            LogUtil.e(TAG,"year="+year+"  month="+month+"  total_sign_num="+total_sign_num);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否签到才放到dateList
     */
    private void getSignDateList(List<SignListEntity.DataBean.DateListBean> date_list) {
        // Blank dates are skipped. Each remaining date is converted to the picker's format so that
        // checkDate's contains test and the calendar decoration compare like strings. Converted
        // dates are appended to the existing list.
        for (int i = 0; i < date_list.size(); i++) {
            String entity_date = date_list.get(i).getDate();
            if (TextUtils.isEmpty(entity_date)) {
                continue;
            }
            dateList.add(DateUtils.revisedPickerDate(entity_date,"yyyy-MM-dd"));
        }
    }

    /**
     * 设置宝箱
     */
    private void setBoxView(SignListEntity.DataBean data_bean) {
        // Each tier the server reports as Y gets its opened image and the 已获得 label, which later
        // blocks refreshBoxView(String) and clickBoxView for that tier; any other value leaves the
        // tier unchanged.
        if (TextUtils.equals("Y", data_bean.getSilver())) {
            Glide.with(mContext).load(R.mipmap.chest_open_icon3).into(imgSevenSign);
            tvSevenState.setText("已获得");
        }
        if (TextUtils.equals("Y", data_bean.getGolden())) {
            Glide.with(mContext).load(R.mipmap.chest_open_icon2).into(imgFourteenSign);
            tvFourteenState.setText("已获得");
        }
        if (TextUtils.equals("Y", data_bean.getBrown())) {
            Glide.with(mContext).load(R.mipmap.chest_open_icon1).into(imgTwentySign);
            tvTwentyState.setText("已获得");
        }
        if (TextUtils.equals("Y", data_bean.getBlue())) {
            Glide.with(mContext).load(R.mipmap.chest_open_icon4).into(imgMonthSign);
            tvMonthState.setText("已获得");
        }
    }

    private void dissProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * 获取当前日期，并获取当月的总天数
     */
    private void getCurrentDate() {
        // These are provisional values so the first calendar draw has a month; month_day_num also
        // sets the monthly chest threshold and the gift text.
        year = DateUtils.getYear();
        month = DateUtils.getMonth();
        month_day_num = DateUtils.getMonthOfDay(year, month);
        //获取年月对应当月总天数
    }

    /**
     * 初始化日历
     */
    private void initCalendar() {
        // The count is derived from dateList on every call: the call from onCreate gives zero, and
        // the call after the response gives the number of signed dates.
        total_sign_num = dateList.size();
        //日历逻辑
        dpcManager = DPCManager.getInstance();
        // Clearing the manager's cache before setDecorBG makes the marked days exactly those in
        // dateList.
        dpcManager.clearnDATE_CACHE();
        dpcManager.setDecorBG(dateList);

        datePicker.setDate(year, month);
        datePicker.setMode(DPMode.NONE);
        // datePickedListener is a field initializer, so it already exists when onCreate reaches
        // this line.
        datePicker.setOnDatePickedListener(datePickedListener);
        datePicker.setIsScroll(false);
        datePicker.setFestivalDisplay(false);// 是否显示节日
        datePicker.setTodayDisplay(true);// 是否显示今天
        datePicker.setHolidayDisplay(false); // 是否显示假期
        datePicker.setDeferredDisplay(false); // 是否显示补休
        datePicker.setIsSelChangeColor(true, mContext.getResources().getColor(R.color.white));

        datePicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(getResources().getColor(R.color.color_FF9146));
                // Draws a circle centred in each signed day's cell with a radius of one third of
                // the cell width, e.g. 30 px for a 90 px cell.
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 3.0f, paint);
            }
        });

        datePicker.setOnDatePickedListener(datePickedListener);
        initView();//初始化累计签到数
    }

    /**
     * 刷新累计签到数
     */
    private void refreshOtherView() {
        // Mirrors initView after a successful sign-in, adding one to the count rather than
        // recounting dateList, e.g. going from 6 to 7 makes refreshBox highlight the silver chest.
        total_sign_num++;
        tvTotalSign.setText(DateUtils.getMonthOfChinese(month) + "已累签到" + total_sign_num + "天");
        tvGiftNum.setText("再签" + DateUtils.getGiftDays(month_day_num, total_sign_num) + "天有礼");
        refreshBox();
    }

    /**
     * 检查选中日期是否是当前日期，是否可以签到
     */
    private void checkDate(String date) {
        // Starts from false so only today can enable signing; a date already in dateList, or one
        // later than today, turns it back off. Both the picked string and the server time are
        // normalised by DateUtils.revisedDate before comparing.
        isCanSign = false;
        String revised_date = DateUtils.revisedDate(date);
        String today = DateUtils.revisedDate(current_date, "yyyy-MM-dd HH:mm:ss");
        LogUtil.e(TAG, "revised_date=" + revised_date + " today=" + today);
        if (TextUtils.equals(revised_date, today)) {
            LogUtil.e(TAG, "今日");
            isCanSign = true;
        }

        // Uses the raw picked string, which matches the picker-format entries stored in dateList.
        if (dateList.contains(date)) {
            LogUtil.e(TAG, "已签到");
            isCanSign = false;
        }

        if (DateUtils.isDateOneBigger(revised_date, today)) {
            LogUtil.e(TAG, "日期大于今日");
            isCanSign = false;
        }
    }

    /**
     * 刷新日历
     */
    private void refreshCalendar(String date) {
        // Re-applies the whole list with the new date added; invalidate makes the picker redraw
        // with the new mark.
        dpcManager.clearnDATE_CACHE();
        dateList.add(date);
        dpcManager.setDecorBG(dateList);
        datePicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(getResources().getColor(R.color.color_FF9146));
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 3.0f, paint);
            }
        });
        datePicker.invalidate();
        ToastUtil.showMessage(mContext, "签到成功");
        isCanSign = false;
    }

    /**
     * 点击宝箱
     */
    private void clickBoxView(int boxDays, TextView textView, String boxColorTag) {
        //点击未达到天数宝箱返回
        if (total_sign_num < boxDays) {
            // A tap below the threshold is ignored, e.g. 10 sign-ins ignore the 14-day chest.
            return;
        }

        // A chest whose label already reads 已获得 is also ignored, so no award request is sent for
        // it.
        if (TextUtils.equals("已获得", textView.getText().toString())) {
            return;
        }

        // Must be set before getBox, because the success handler's refreshBoxView() reads this
        // field rather than a parameter.
        tag_box = boxColorTag;
        getBox(tag_box);
    }

    /**
     * 获取宝箱
     */
    private void getBox(String boxColorTag) {
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // The server receives the user id, the current count and the tier tag; the view changes
        // only on a success response.
        requestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/getAward")
                .addParams("USER_ID", user_id)
                .addParams("signInCount", String.valueOf(total_sign_num))
                .addParams("CTYPE", boxColorTag)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                dissProgress();
                ToastUtil.showMessage(mContext, "获取奖励失败，请稍后重试...");
            }

            @Override
            protected void onSeccussRespone(String response) {
                dissProgress();
                refreshBoxView();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dissProgress();
                ToastUtil.showMessage(mContext,R.string.error_net);
            }
        });
    }

    /**
     * 刷新宝箱view
     */
    private void refreshBoxView() {
        // Opens the chest named by tag_box, shows that tier's fixed points message (10, 20, 30 or
        // 40) and sets 已获得, which stops further claims for it through clickBoxView.
        switch (tag_box) {
            case "silver":
                CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得10积分");
                Glide.with(mContext).load(R.mipmap.chest_open_icon3).into(imgSevenSign);
                tvSevenState.setText("已获得");
                break;
            case "golden":
                CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得20积分");
                Glide.with(mContext).load(R.mipmap.chest_open_icon2).into(imgFourteenSign);
                tvFourteenState.setText("已获得");
                break;
            case "brown":
                CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得30积分");
                Glide.with(mContext).load(R.mipmap.chest_open_icon1).into(imgTwentySign);
                tvTwentyState.setText("已获得");
                break;
            case "blue":
                CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得40积分");
                Glide.with(mContext).load(R.mipmap.chest_open_icon4).into(imgMonthSign);
                tvMonthState.setText("已获得");
                break;
            default:
                break;
        }
    }

    /**
     * Each tap on a date is checked first, and only a permitted date sends a sign-in request.
     */
    private DatePicker.OnDatePickedListener datePickedListener = new DatePicker.OnDatePickedListener() {
        @Override
        public void onDatePicked(String date) {
            LogUtil.e(TAG, date);
            checkDate(date);
            if (isCanSign) {
                doSign(date);
            }
        }

        /**
         * 签到
         */
        private void doSign(String date) {
            if (mKProgressHUD == null) {
                mKProgressHUD = new KProgressHUD(mContext);
            }
            mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在签到，请稍后...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            // Only the user id and the consecutive count go to the server; the picked date is used
            // locally to mark the calendar.
            requestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/InsertSignIn")
                    .addParams("USER_ID", user_id)
                    .addParams("CUMULNUM", String.valueOf(serial_day_num))
                    .tag(TAG)
                    .build();
            requestCall.execute(new MyCallback() {
                @Override
                protected void onFairRespone(String response) {
                    dissProgress();
                    ToastUtil.showMessage(mContext, "签到失败");
                }

                @Override
                protected void onSeccussRespone(String response) {
                    dissProgress();
                    // refreshCalendar adds and marks the date, then refreshOtherView raises the
                    // count and may highlight the next chest.
                    refreshCalendar(date);//刷新日历
                    refreshOtherView();//刷新累签日期
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    dissProgress();
                    ToastUtil.showMessage(mContext,R.string.error_net);
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels every pending request built with TAG before the activity is destroyed.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
