/*
 * Shows a disease detail screen with a title, an image carousel and one text area that switches
 * between three fixed text blocks. onCreate binds the views, reads the crop id and name from the
 * launching Intent, sets up the title and the empty-or-text layout, registers listeners and then
 * builds the carousel. The radio group decides which block the text area shows and which underline
 * is visible. The carousel is started in onCreate and onResume and paused in onPause. Tapping a
 * carousel page opens PhotoScanActivity with that page's image resource id.
 */
package com.galvetro.activity.diseases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.other.PhotoScanActivity;
import com.galvetro.bean.CropBannerBean;
import com.galvetro.constants.Model;
import com.galvetro.util.StringUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.view.mzbanner.MZBannerView;
import com.galvetro.view.mzbanner.holder.MZHolderCreator;
import com.galvetro.view.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 小麦相关疾病详情
 */
public class DiseaseDetailActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "DiseaseDetailActivity";

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.rb_harmful_symptoms)
    RadioButton rbHarmfulSymptoms;
    @BindView(R.id.ll_line_harmful_symptoms)
    LinearLayout llLineHarmfulSymptoms;
    @BindView(R.id.rb_incidence_regularity)
    RadioButton rbIncidenceRegularity;
    @BindView(R.id.ll_line_incidence_regularity)
    LinearLayout llLineIncidenceRegularity;
    @BindView(R.id.rb_preventive_measures)
    RadioButton rbPreventiveMeasures;
    @BindView(R.id.ll_line_preventive_measures)
    LinearLayout llLinePreventiveMeasures;
    @BindView(R.id.tv_disease_desc)
    TextView tvDiseaseDesc;
    @BindView(R.id.group_empty)
    LinearLayout groupEmpty;
    /**
     * Set to this activity in onCreate and passed to StringUtil, UIUtil and the banner click
     * handler as their Context.
     */
    private Context mContext;

    /**
     * Both default to empty strings and keep those values when the Intent or its extras are
     * missing, so initView never receives null.
     */
    private String crop_id = "";
    private String crop_name = "";


    /**
     * Filled once per getLocalBanner call and read both by the banner holders and by the page
     * click handler, so it must hold the same pages the banner shows.
     */
    private List<CropBannerBean> bannerList = new ArrayList<>();

    /**
     * The three text blocks that onCheckedChanged swaps into tvDiseaseDesc; the newline characters
     * split each block into the paragraphs that setParagraphSpacing lays out.
     */
    private String harmfulSymptoms = "从苗期到穗期均可发生，引起苗腐、茎基腐、秆腐和穗腐，以穗腐为害最大。湿度大时，病部均可见粉红色霉层。\n"
            + "苗腐：由种子带菌或土壤中的病菌侵染所致。先是芽变褐，然后根冠腐烂。轻者病苗黄瘦，重者幼苗死亡。手拔病株易自腐烂处拉断，断口褐色，带有粘性的腐烂组织。\n"
            + "茎基腐：幼苗出土至成熟均可发生，麦株基部组织受害后变褐腐烂，致全株枯死。\n"
            + "秆腐：多发生在穗下第一、二节，初在叶鞘上出现水渍状褪绿斑，后扩展为淡揭色至红褐色不规则形斑，病斑也可向茎内扩展。病情严重时，造成病部以上枯黄，有时不能抽穗或抽出枯黄穗。\n"
            + "穗腐：发生初期，在小穗和颖片上出现小的水渍状淡褐色病斑，后逐渐扩大至整个小穗，小穗枯黄。湿度大时，病斑处产生粉红色胶状霉层。后期病斑上密生小黑点，即子囊壳。后扩展至穗轴，病部枯褐，使被害部以上小穗，形成枯白穗。";
    private String incidenceRegularity = "小麦赤霉病的流行与气象因素密切相关，病菌发育最适宜的温度为24-28℃，最低8℃，最高32℃。相对湿度80%-100%时发育最好，子囊壳和子囊抱子形成的最适温度为20-25℃，分生抱子产生速度最快的气温为25℃。一般来说，小麦抽穗后的温度条件都是满足病原菌发育生长的，流行的关键是阴雨天气，小麦赤霉病流行的品种因素也很重要。\n" +
            "目前，赤霉病的抗病育种工作取得了一些进展，但是还没有真正获得理想的抗病品种，品种对赤霉病的抗性类型有抗侵染和抗扩展两类抗性。除了抗性外，小麦的体态形态与赤霉病流行一也有关系：\n" +
            "①植株高矮。矮秆品种接受土表弹射到穗层的子囊抱子比适当株高的品种要多得多。\n" +
            "②抽穗整齐与否，齐穗时间长短。如果抽穗整齐，齐穗时间短，遇到降雨的机会就少，可以减轻流行。\n" +
            "③扬花期时间长短。扬花期对病原菌的人侵起到一种协助作用，残存的扬花期能给病原菌提供像培养基那样的营养，从而帮助病菌侵人。\n" +
            "④灌浆速度快慢与否。灌浆速度快，则降低病菌的扩展范围。小麦赤霉病流行与栽培管理和种植方式也有密切关系，地势低洼，土质瓤重，排水不良，造成麦田湿度高，降低小麦根系呼吸和抗病能力。玉米小麦轮作地，翻耕不深，玉米秆大量还田和带菌残渣为小麦生长后期赤霉病流行提供大量菌源。";
    private String preventiveMeasures = "（1）栽培防治是赤霉病防治的基础。" +
            "①深耕灭茬。深耕灭茬是减少菌源的重要途径。" +
            "②追肥不能过晚。追肥过晚容易造成贪青晚熟，延长病菌侵染的时间和增加侵染机会，另外，可造成无效分孽多，加重流行。\n" +
            "（2）选用抗耐避病品种是重要的防治措施。尽管没有抗病品种，但品种间还是存在很大差异的，特别要选择抗扩展的品种。除了抗性外，选择品种还要考虑如下原则：①适当株高。②抽穗一致。③穗层整齐。④花药残留时间短。⑤灌浆速度快。\n" +
            "（3）药剂防治是赤霉病防治的关键。由于气候条件不同，麦株抽穗扬花时期和快慢亦有不同，故施药日期、次数要根据当地气候变化和小麦生育期变化而灵活掌握。施药的时间原则：当抽穗期间天晴、温度高，麦子边抽穗边扬花，在始花期（扬花10～20％）施药最好。抽穗期低温、日照少，麦子先抽穗后扬花，在始花期（10%扬花）用药。 抽穗期遇到连阴雨，应在齐穗期用药。要抓住下雨间隙时机进行用药。用药注意问题：药械要能保证弥雾，压力和喷孔口径要符合弥雾要求。有连阴雨天气时适当高浓度喷雾。因为赤霉病发生在多雨季节，弥雾和适当高浓度能防止雨水冲刷，可以带来药剂的二次稀释而不造成药剂浪费和流失。特别在下雨间歇时用药更要强调弥雾和适当高浓度。每亩40%多菌灵胶悬剂120克， 80%的可湿粉100克，70%甲基硫菌灵可湿粉有效成份70克都可用于赤霉病防治。如果有多菌灵超微粉或多菌灵胶悬剂，最好用超微粉和胶悬剂，其效果比可湿性粉剂好。";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_detail);
        ButterKnife.bind(this);

        // Order matters here: the views must be bound before any of them are touched, and
        // getIntentValue must run before initView because the title and the visibility branch read
        // crop_id and crop_name.
        mContext = this;
        getIntentValue();
        initView();
        setListener();
        getLocalBanner();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the carousel after onPause has paused it; on first launch initBanner has
        // already started it.
        banner.start();
    }


    /**
     * 获取Intent携带的值
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        // Missing extras fall back to the empty-string defaults, so an id of anything but "1"
        // leads to the empty state.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                crop_id = bundle.getString("id", "");
                crop_name = bundle.getString("name", "");
            }
        }
    }

    private void initView() {
        tvTitleContent.setText(crop_name);
        // Only the id "1" shows the text area; every other id, including an empty one, shows
        // groupEmpty instead.
        if (TextUtils.equals("1", crop_id)) {//小麦
            groupEmpty.setVisibility(View.GONE);
            tvDiseaseDesc.setVisibility(View.VISIBLE);
        } else {
            groupEmpty.setVisibility(View.VISIBLE);
            tvDiseaseDesc.setVisibility(View.GONE);
        }
        // Runs for every crop id, so the symptoms block is loaded even while the text view is
        // hidden, and it matches the text shown when the symptoms button is checked. All four
        // setParagraphSpacing calls pass the same 15 and 5, so switching tabs keeps the same
        // spacing.
        StringUtil.setParagraphSpacing(mContext, tvDiseaseDesc, harmfulSymptoms, 15, 5);
    }


    private void setListener() {
        imgTitleBack.setOnClickListener(this);
        // Button clicks on the radio group reach onCheckedChanged; the back arrow reaches onClick.
        rgSelect.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_title_back) {
            finish();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each case first moves the underline and then replaces the whole text, so a view id
        // outside the three buttons leaves both the underline and the text as they were.
        switch (checkedId) {
            case R.id.rb_preventive_measures:
                changePreventiveLine();
                StringUtil.setParagraphSpacing(mContext, tvDiseaseDesc, preventiveMeasures, 15, 5);
                break;
            case R.id.rb_harmful_symptoms:
                changeHarmfulLine();
                StringUtil.setParagraphSpacing(mContext, tvDiseaseDesc, harmfulSymptoms, 15, 5);
                break;
            case R.id.rb_incidence_regularity:
                changeIncidenceLine();
                StringUtil.setParagraphSpacing(mContext, tvDiseaseDesc, incidenceRegularity, 15, 5);
                break;
            default:
                break;
        }
    }


    /**
     * Uses INVISIBLE rather than GONE for the two other underlines, so they keep their space and
     * the tab row does not shift when the selection changes.
     */
    private void changeHarmfulLine() {
        llLineHarmfulSymptoms.setVisibility(View.VISIBLE);
        llLineIncidenceRegularity.setVisibility(View.INVISIBLE);
        llLinePreventiveMeasures.setVisibility(View.INVISIBLE);
    }

    private void changeIncidenceLine() {
        llLineIncidenceRegularity.setVisibility(View.VISIBLE);
        llLineHarmfulSymptoms.setVisibility(View.INVISIBLE);
        llLinePreventiveMeasures.setVisibility(View.INVISIBLE);
    }

    private void changePreventiveLine() {
        llLinePreventiveMeasures.setVisibility(View.VISIBLE);
        llLineHarmfulSymptoms.setVisibility(View.INVISIBLE);
        llLineIncidenceRegularity.setVisibility(View.INVISIBLE);
    }


    /**
     * 获取本地图片Banner
     */
    private void getLocalBanner() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicate
        // pages.
        bannerList.clear();
        for (int i = 0; i < Model.List_Crop_Banner.length; i++) {
            CropBannerBean bannerBean = new CropBannerBean();
            // Only imgRes carries data; the id, image URL, title and link are set to empty strings
            // for these local images.
            bannerBean.setId("");
            bannerBean.setImgUrl("");
            bannerBean.setTitle("");
            bannerBean.setUrl("");
            bannerBean.setImgRes(Model.List_Crop_Banner[i]);
            bannerList.add(bannerBean);
        }
        // Must come after the loop, because each holder reads bannerList.size() as its total page
        // count when it is created.
        initBanner();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        banner.setBannerPageClickListener(bannerPageClickListener);
        // The page counter in each item takes the place of the built-in indicator.
        banner.setIndicatorVisible(false);
        banner.setPages(bannerList, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                // The size is taken when each holder is created; with four entries in
                // Model.List_Crop_Banner every page shows a total of "4", and an empty array gives
                // "0".
                return new BannerPaddingViewHolder(String.valueOf(bannerList.size()));
            }
        });
        banner.start();
    }


    /**
     * Banner页面点击监听
     */
    private MZBannerView.BannerPageClickListener bannerPageClickListener = new MZBannerView.BannerPageClickListener(){
        @Override
        public void onPageClick(View view, int position) {
            Bundle bundle = new Bundle();
            // The page position is used directly on bannerList, so it must stay a data index within
            // the list. The image is sent as its resource id in decimal string form.
            bundle.putString("image_path", bannerList.get(position).getImgRes() + "");
            // Marks the path as an app resource id rather than a file path or URL for
            // PhotoScanActivity.
            bundle.putString("flag", "app_res");
            UIUtil.toNextActivity(mContext, PhotoScanActivity.class, bundle);
        }
    };



    /**
     * Static, so it holds no reference to the activity; the total page count has to be passed in
     * through the constructor.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<CropBannerBean> {
        private ImageView mImageView;
        private TextView tvCurrentPage;
        private TextView tvTotalPage;
        private String total_page = "0";


        public BannerPaddingViewHolder(String total_page) {
            this.total_page = total_page;
        }

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the banner view attaches it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_padding_disease, null);
            mImageView = view.findViewById(R.id.banner_image);
            tvCurrentPage = view.findViewById(R.id.tv_current_page);
            tvTotalPage = view.findViewById(R.id.tv_total_page);

            return view;
        }

        @Override
        public void onBind(Context context, int position, CropBannerBean data) {
            try {
                // Turns the zero-based position into a one-based page number: position 2 shows as
                // "3" next to the total.
                tvCurrentPage.setText(String.valueOf(position + 1));
                tvTotalPage.setText(total_page);
                // The placeholder and the error image are the same resource, so a failed load
                // looks the same as a load still in progress.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.default_pic1)
                        .dontAnimate()
                        .error(R.mipmap.default_pic1);
                // Loads the drawable by resource id into the view found in createView, so
                // createView must have run before onBind for this holder.
                Glide.with(context)
                        .load(data.getImgRes())
                        .apply(options)
                        .into(mImageView);
            } catch (Exception e) {
                // Any exception while binding is printed and swallowed, leaving that page with
                // whatever the views already showed.
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the carousel while the screen is not in the foreground; onResume starts it again.
        banner.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
