/*
 * Turns a layout of text entries into a set of shortcuts. setClick gives seven of the sixteen
 * bound views a listener that opens one activity each through UIUtil.toNextActivity, passing
 * mContext. initData only stores the host activity as mContext, which those listeners need.
 * lazyLoad does nothing, so this screen fetches no data of its own.
 */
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

public class InforFragment extends BaseFragment {
    private static final String TAG = "InforFragment";
    private Context mContext;
    @BindView(R.id.hotel_reservation)
    TextView hotelReservation;
    @BindView(R.id.weather_forecast)
    TextView weatherForecast;
    @BindView(R.id.service_log)
    TextView serviceLog;
    @BindView(R.id.my_concern)
    TextView myConcern;
    @BindView(R.id.agricultural_policy)
    TextView agriculturalPolicy;
    @BindView(R.id.technology_information)
    TextView technologyInformation;
    @BindView(R.id.expert_lecture_hall)
    TextView expertLectureHall;
    @BindView(R.id.farming_report)
    TextView farmingReport;
    @BindView(R.id.agricultural_expert)
    TextView agriculturalExpert;
    @BindView(R.id.online_learning)
    TextView onlineLearning;
    @BindView(R.id.supply_demand_issue)
    TextView supplyDemandIssue;
    @BindView(R.id.ticketing_service)
    TextView ticketingService;
    @BindView(R.id.training_farmers)
    TextView trainingFarmers;
    @BindView(R.id.financial_service)
    TextView financialService;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.arr)
    TextView arr;

    @Override
    public int getLayout() {
        return R.layout.fragment_infor;
    }

    @Override
    public void initData() {
        // mContext stays null until this runs, and every click listener passes it on, so initData
        // must run before any tap is handled.
        mContext = getActivity();
    }

    /**
     * Each listener is an anonymous class that calls the same helper with a different activity
     * class. A new shortcut needs a bound field, its id in fragment_infor and an entry here.
     */
    @Override
    public void setClick() {
        //科技信息
        technologyInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The community screen's information module also opens TechInforActivity, so both
                // shortcuts lead to the same activity.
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
                // The lecture-hall entry opens VideoListActivity; the expert list is opened from
                // agriculturalExpert below.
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
     * Left empty, so nothing is loaded when the fragment is lazily shown.
     */
    @Override
    protected void lazyLoad() {

    }

}
