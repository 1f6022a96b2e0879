package com.galvetro.fragment.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.galvetro.R;
import com.galvetro.activity.agri_policy.AgriPolicyActivity;
import com.galvetro.activity.expert.ExpertListActivity;
import com.galvetro.activity.information.TechInforActivity;
import com.galvetro.activity.main.MoreSettingActivity;
import com.galvetro.activity.supply.SupplyListActivity;
import com.galvetro.activity.video.VideoListActivity;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.UIUtil;

/**
 * Static menu of text entries, each opening a feature screen. Only seven of the sixteen bound
 * views get a click handler; tapping the others does nothing.
 */
public class InforFragment extends BaseFragment {
    private static final String TAG = "InforFragment";
    private Context mContext;
    @BindView(R.ViewIds.hotel_reservation)
    TextView hotelReservation;
    @BindView(R.ViewIds.weather_forecast)
    TextView weatherForecast;
    @BindView(R.ViewIds.service_log)
    TextView serviceLog;
    @BindView(R.ViewIds.my_concern)
    TextView myConcern;
    @BindView(R.ViewIds.agricultural_policy)
    TextView agriculturalPolicy;
    @BindView(R.ViewIds.technology_information)
    TextView technologyInformation;
    @BindView(R.ViewIds.expert_lecture_hall)
    TextView expertLectureHall;
    @BindView(R.ViewIds.farming_report)
    TextView farmingReport;
    @BindView(R.ViewIds.agricultural_expert)
    TextView agriculturalExpert;
    @BindView(R.ViewIds.online_learning)
    TextView onlineLearning;
    @BindView(R.ViewIds.supply_demand_issue)
    TextView supplyDemandIssue;
    @BindView(R.ViewIds.ticketing_service)
    TextView ticketingService;
    @BindView(R.ViewIds.training_farmers)
    TextView trainingFarmers;
    @BindView(R.ViewIds.financial_service)
    TextView financialService;
    @BindView(R.ViewIds.more)
    TextView more;
    @BindView(R.ViewIds.arr)
    TextView arr;

    @Override
    public int getLayout() {
        return R.layout.fragment_infor;
    }

    @Override
    public void initData() {
        mContext = getActivity();
    }

    /**
     * The handlers read mContext at tap time, so initData must have set it before the first tap.
     */
    @Override
    public void setClick() {
        //科技信息
        technologyInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(mContext, TechInforActivity.class);
            }
        });
        //农业政策
        agriculturalPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(mContext, AgriPolicyActivity.class);
            }
        });
        //专家讲堂
        expertLectureHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(mContext, VideoListActivity.class);
            }
        });
        //农技专家
        agriculturalExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(mContext, ExpertListActivity.class);
            }
        });
        //供需问题
        supplyDemandIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(mContext, SupplyListActivity.class);
            }
        });
        //更多设置
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(mContext, MoreSettingActivity.class);
            }
        });
        //查看全部
        arr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only target outside the com.galvetro packages; it comes from the fenlenix module.
                UIUtil.toNextActivity(mContext, MainContentActivity.class);
            }
        });
    }

    /**
     * Empty on purpose here: this screen is pure navigation with nothing to load.
     */
    @Override
    protected void lazyLoad() {

    }

}
