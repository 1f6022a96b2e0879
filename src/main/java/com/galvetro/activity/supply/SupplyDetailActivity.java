/*
 * Shows the details of one supply or demand listing: getIntentValue reads the listing id, type and
 * provisional title from the launching intent and sets the type icon, then getDetailData posts id
 * and type to the detail endpoint and fills the views from the parsed JSON. The contact number
 * from that response is stored in phone_num and used when the consult button opens the dialer. The
 * request carries TAG so onDestroy can cancel it. The order in onCreate matters because the
 * request depends on the id and type read from the intent.
 */
package com.galvetro.activity.supply;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.bean.SupplyEntity;
import com.galvetro.util.DensityUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.statusbar.StatusBarUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class SupplyDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Used both as the log tag and as the request tag, so cancelTag in onDestroy matches the
     * request built in getDetailData.
     */
    private static final String TAG = "SupplyDetailActivity";
    /**上下文**/
    private Context mContext;
    /**解析json**/
    private Gson gson;
    /**加载框**/
    private KProgressHUD mKProgressHUD;
    /**网络请求**/
    private RequestCall detailRequestCall;
    /**电话**/
    private String phone_num = "";
    /**需求供应id**/
    private String id = "";
    /**类型,S为供应,否则为需求**/
    private String type = "";
    /**标题详情**/
    private String tittle = "";

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_supply_tittle)
    TextView tvSupplyTittle;
    @BindView(R.id.tv_supply_credit1)
    TextView tvSupplyCredit1;
    @BindView(R.id.tv_supply_credit2)
    TextView tvSupplyCredit2;
    @BindView(R.id.supply_tittle_group)
    LinearLayout supplyTittleGroup;
    @BindView(R.id.tv_supply_contacts)
    TextView tvSupplyContacts;
    @BindView(R.id.supply_people_group)
    LinearLayout supplyPeopleGroup;
    @BindView(R.id.tv_supply_address)
    TextView tvSupplyAddress;
    @BindView(R.id.supply_address_group)
    LinearLayout supplyAddressGroup;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_variety_name)
    TextView tvVarietyName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.btn_consultation)
    Button btnConsultation;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tittle_variety_name)
    TextView tittleVarietyName;
    @BindView(R.id.tittle_address)
    TextView tittleAddress;
    @BindView(R.id.supply_flag_group)
    LinearLayout supplyFlagGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_detail);
        ButterKnife.bind(this);
        // Paints the status bar with the action_white color resource; the chain is configured
        // first and applied by init().
        StatusBarUtils.with(this).
                setColor(getResources().getColor(R.color.action_white)).
                init();
        mContext = this;
        gson = new Gson();
        // Must run before getDetailData, which sends id and type as request parameters;
        // getIntentValue also needs mContext, set just above, for Glide.
        getIntentValue();
        setListener();
        getDetailData();
    }

    /**
     * Builds a POST with ID and STYPE parameters and runs it asynchronously; the callback fills
     * views only when the response parses and data and supplyDetail are both non-null.
     */
    private void getDetailData() {
        detailRequestCall =  OkHttpUtils
                .post()
                .url("http://supply.example/NJ_Stnet/mobile/getSupplyDetail")
                .addParams("ID",id)
                .addParams("STYPE",type)
                .tag(TAG)
                .build();
        detailRequestCall.execute(new MyCallback() {
            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "news_response = " + response);
                if (mKProgressHUD != null){
                    mKProgressHUD.dismiss();
                }
                try {
                    // Any parsing or view error inside this block is caught below, which can leave
                    // the screen partly filled.
                    SupplyEntity supplyEntity = gson.fromJson(response, SupplyEntity.class);
                    if (supplyEntity != null){
                        if (supplyEntity.getData() != null){
                            if (supplyEntity.getData().getSupplyDetail() != null){
                            SupplyEntity.DataBean.SupplyDetailBean bean =  supplyEntity.getData().getSupplyDetail();
                                if (!TextUtils.isEmpty(bean.getTITLE())){
                                    tvTitleContent.setText(bean.getTITLE());
                                    tvSupplyTittle.setText(bean.getTITLE());
                                }
                                // The cast requires tvSupplyCredit2's parent to be a LinearLayout;
                                // otherwise a ClassCastException is caught below and the rest of
                                // the fields stay unfilled.
                                LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams) tvSupplyCredit2.getLayoutParams();
                                // When FAMOUSPRODUCT is "1", the first badge shows and the second
                                // gets a 4dp left margin to separate them; otherwise the first
                                // badge is gone and the margin is reset to 0 so the second sits
                                // flush.
                                if (TextUtils.equals("1",bean.getFAMOUSPRODUCT())){
                                    tvSupplyCredit1.setVisibility(View.VISIBLE);
                                    params.leftMargin = DensityUtil.dip2px(4);
                                    tvSupplyCredit2.setLayoutParams(params);
                                }else {
                                    tvSupplyCredit1.setVisibility(View.GONE);
                                    params.leftMargin = 0;
                                    tvSupplyCredit2.setLayoutParams(params);
                                }
                                if (TextUtils.equals("1",bean.getPROSTAN())){
                                    tvSupplyCredit2.setVisibility(View.VISIBLE);
                                }else {
                                    tvSupplyCredit2.setVisibility(View.GONE);
                                }
                                // The badge row is hidden only when neither flag equals "1", so it
                                // never shows as an empty row.
                                if (TextUtils.equals("1",bean.getFAMOUSPRODUCT()) || TextUtils.equals("1",bean.getPROSTAN())) {
                                    supplyFlagGroup.setVisibility(View.VISIBLE);
                                }else {
                                    supplyFlagGroup.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(bean.getCONTACTS())){
                                    tvSupplyContacts.setText(bean.getCONTACTS());
                                }
                                // The address is written only when both city and district are
                                // non-empty; for example city A, district B and an empty ADDRESS
                                // give AB in both views.
                                if (!TextUtils.isEmpty(bean.getDISTRICT()) && !TextUtils.isEmpty(bean.getCITY())){
                                    tvSupplyAddress.setText(bean.getCITY() + bean.getDISTRICT() + (TextUtils.isEmpty(bean.getADDRESS()) ? "" : bean.getADDRESS()));
                                    tvAddress.setText(bean.getCITY() + bean.getDISTRICT() + (TextUtils.isEmpty(bean.getADDRESS()) ? "" : bean.getADDRESS()));
                                }
                                // Fields with empty values are skipped, so their views keep
                                // whatever text the layout or an earlier response gave them.
                                if (!TextUtils.isEmpty(bean.getCITY())){
                                    tvRegion.setText(bean.getCITY());
                                }
                                if (!TextUtils.isEmpty(bean.getBELONGTOTYPE())){
                                    tvType.setText(bean.getBELONGTOTYPE());
                                }
                                String variety = "";
                                String productName = "";
                                if (TextUtils.isEmpty(bean.getVARIETY())){
                                    variety = "";
                                }else {
                                    variety = bean.getVARIETY();
                                }
                                if (TextUtils.isEmpty(bean.getPRODUCTNAME())){
                                    productName = "";
                                }else {
                                    productName = bean.getPRODUCTNAME();
                                }
                                String target = "";
                                // Product P and variety V give P, an ideographic space, then V; an
                                // empty product gives just V, an empty variety just P, and both
                                // empty give an empty string.
                                if (!TextUtils.isEmpty(bean.getVARIETY()) && !TextUtils.isEmpty(bean.getPRODUCTNAME())){
                                    target = productName + "　" +variety;
                                } else if (TextUtils.isEmpty(bean.getPRODUCTNAME())){
                                    target = variety;
                                } else if (TextUtils.isEmpty(bean.getVARIETY())){
                                    target = productName;
                                }
                                tvVarietyName.setText(target);
                                // Number, price and description are shown as the raw strings from
                                // the response, with no formatting or units added.
                                if (!TextUtils.isEmpty(bean.getNUMBER())){
                                    tvNumber.setText(bean.getNUMBER());
                                }
                                if (!TextUtils.isEmpty(bean.getPRICE())){
                                    tvPrice.setText(bean.getPRICE());
                                }
                                if (!TextUtils.isEmpty(bean.getCONTENT())){
                                    tvDescribe.setText(bean.getCONTENT());
                                }
                                if (!TextUtils.isEmpty(bean.getCONTACTSNUMBER())){
                                    // Only stored here, not displayed; used later by callPhone
                                    // when the consult button is pressed.
                                    phone_num = bean.getCONTACTSNUMBER();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }

            @Override
            protected void onFairRespone(String response) {
                if (mKProgressHUD != null){
                    mKProgressHUD.dismiss();
                }
            }
        });
    }

    /**
     * With no extras, the fields keep their empty defaults; with extras, a missing key makes
     * getString return null, which the title view shows as empty text.
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                id = bundle.getString("id");
                type = bundle.getString("type");
                tittle = bundle.getString("tittle");
            }
        }
        // This provisional title is replaced by the response TITLE when that value is non-empty.
        tvTitleContent.setText(tittle);
        // TextUtils.equals is null-safe, so a null type falls through to the demand icon.
        if (TextUtils.equals("S",type)){
            Glide.with(mContext)
                    .load(R.mipmap.gong_icon_1)
                    .into(imgType);
        }else {
            Glide.with(mContext)
                    .load(R.mipmap.xu_icon)
                    .into(imgType);
        }
    }

    private void setListener() {
        imgTitleBack.setOnClickListener(this);
        btnConsultation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the consult button are registered in setListener, so other ids
        // are ignored.
        int v_id = v.getId();
        if (v_id == R.id.img_title_back) {
            finish();
        }else if (v_id == R.id.btn_consultation){
            callPhone(phone_num);
        }
    }

    /**
     * 打电话
     *
     * @param num
     *            电话号码
     */
    public void callPhone(String num) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight request tagged TAG before the activity is destroyed; since TAG is
        // a static constant, requests with this tag from other instances of this activity are
        // cancelled too.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
