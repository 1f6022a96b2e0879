/*
 * Shows five video categories and opens VideoListActivity for whichever one is tapped. getLayout
 * supplies the layout, and LibraryFragment_ViewBinding fills the annotated view fields. initData
 * stores the host activity as mContext. setClick sends taps on the five category rows to onClick,
 * which packs a title and a filter flag into a Bundle for the next screen.
 */
package com.galvetro.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvetro.R;
import com.galvetro.activity.video.VideoListActivity;
import com.galvetro.fragment.base.BaseFragment;
import com.galvetro.util.UIUtil;

// 图库界面
public class LibraryFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "LibraryFragment";
    /**
     * Holds the host activity, assigned only in initData. onClick passes it to
     * UIUtil.toNextActivity, so taps depend on initData having run first.
     */
    private Context mContext;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_agri_tech)
    LinearLayout imgAgriTech;
    @BindView(R.id.img_train)
    LinearLayout imgTrain;
    @BindView(R.id.img_get_rich)
    LinearLayout imgGetRich;
    @BindView(R.id.img_lecture)
    LinearLayout imgLecture;
    @BindView(R.id.img_management)
    LinearLayout imgManagement;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;

    /**
     * Does nothing: this screen loads no data on becoming visible, and all of its work happens on
     * click.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void initData() {
        mContext = getActivity();
    }


    /**
     * Only the five category rows get this listener. The back image, title text and scroll view
     * are bound but not wired here, so taps on them never reach onClick.
     */
    @Override
    public void setClick() {
        imgAgriTech.setOnClickListener(this);
        imgTrain.setOnClickListener(this);
        imgGetRich.setOnClickListener(this);
        imgLecture.setOnClickListener(this);
        imgManagement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap gets a fresh Bundle carrying two strings under the keys "tittle" and "flag",
        // which are used exactly as written. An id not matched below falls out of the switch, and
        // nothing is launched.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Unlike the other four cases, the flag here is shorter than the title: the title is
            // 农业技术 and the flag is 技术.
            case R.id.img_agri_tech://农业技术
                bundle.putString("tittle", "农业技术");
                bundle.putString("flag", "技术");
                UIUtil.toNextActivity(mContext, VideoListActivity.class, bundle);
                break;
            case R.id.img_train://职业培训
                bundle.putString("tittle", "职业培训");
                bundle.putString("flag", "职业培训");
                UIUtil.toNextActivity(mContext, VideoListActivity.class, bundle);
                break;
            case R.id.img_get_rich://致富经
                bundle.putString("tittle", "致富经");
                bundle.putString("flag", "致富经");
                UIUtil.toNextActivity(mContext, VideoListActivity.class, bundle);
                break;
            case R.id.img_lecture://专题讲座
                bundle.putString("tittle", "专题讲座");
                bundle.putString("flag", "专题讲座");
                UIUtil.toNextActivity(mContext, VideoListActivity.class, bundle);
                break;
            case R.id.img_management://经营管理
                bundle.putString("tittle", "经营管理");
                bundle.putString("flag", "经营管理");
                UIUtil.toNextActivity(mContext, VideoListActivity.class, bundle);
                break;
        }
    }

    /**
     * The layout inflated for this fragment must contain every id that LibraryFragment_ViewBinding
     * looks up, or binding throws.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_library;
    }


}
