/*
 * Shows course or class details: a header view bound to the detail view model sits above a list of
 * class schedule rows. onCreateViewInner calls loadData, which builds the adapter and the header.
 * The later refresh methods then update that header and list, and most of them dereference
 * headerView or mViewModel without a check, so they expect loadData to have run. A contact link
 * routes to the contact screen.
 */
package com.normetix.business.course.view.foronline;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.NgClassScheduleItemViewModel;
import com.normetix.business.course.view.adapter.NgClassScheduleAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.FragmentNgCourseInfoBinding;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;

import java.util.List;

public class NgCourseInfoFragment extends BaseFragment<FragmentNgCourseInfoBinding> {
    private CourseDetailInfoViewModel mViewModel;
    private String type = "";
    private NgClassScheduleAdapter adapter = null;
    /**
     * Created in loadData and null until then.
     */
    private NgCourseInfoHeaderView headerView ;
    public static NgCourseInfoFragment newInstance(String type, CourseDetailInfoViewModel viewModel) {
        NgCourseInfoFragment fragment = new NgCourseInfoFragment();
        fragment.type = type;
        fragment.mViewModel = viewModel;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ng_course_info;
    }

    @Override
    @InjectComponent("CourseComponent")
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RxBus.getDefault().register(this);
        viewBinding.txtContactUs.setOnClickListener(view -> {
            contactUs();
        });
        loadData();
    }


    public void loadData() {
        adapter = new NgClassScheduleAdapter();
        viewBinding.recyclerViewCourseInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.recyclerViewCourseInfo.setAdapter(adapter);
        viewBinding.recyclerViewCourseInfo.addItemDecoration(new NormetixItemDecoration.Builder()
                .setContext(getActivity())
                .setColor(getResources().getColor(R.color.normetix_div_item))
                .setOrientation(LinearLayout.VERTICAL)
                .setPadding(ValueUtil.dp2px(getActivity(), 12f))
                .setDeviderSpace(ValueUtil.dp2px(getActivity(), 0.5f))
                .build());

        headerView = new NgCourseInfoHeaderView(getActivity());
        // A null model is replaced by an empty one so the header still has something to bind, and
        // type is copied into it for the header to read.
        if (mViewModel == null) {
            mViewModel = new CourseDetailInfoViewModel();
        }
        mViewModel.type = this.type;
        headerView.loadData(mViewModel);
        // The evaluate button appears only on class pages that came with a title.
        if(TextUtils.equals(this.type,"class") && !TextUtils.isEmpty(this.mViewModel.evaluateTitle)){
            refreshEvaluateButton(mViewModel.evaluateTitle);
        }
        // Added as a header, it scrolls together with the schedule rows below it.
        adapter.addHeaderView(headerView);
    }


    public void refreshClassSchudule(List<NgClassScheduleItemViewModel> items, List<CourseDetailInfoViewModel.CourseTeacherViewModel> teachers) {
        if (adapter != null) {
            // A non-empty list replaces the rows and shows the schedule section; an empty or null
            // one only hides the section and leaves earlier rows in the adapter.
            if (Utility.listHasElement(items)) {
                adapter.setNewData(items);
                headerView.showClassSchedule(true);
            } else {
                headerView.showClassSchedule(false);
            }

        }

        // Teachers change only when the new list has elements, so an empty list keeps the ones
        // already shown.
        if (headerView != null && Utility.listHasElement(teachers)) {
            headerView.setClassTeacher(teachers);
        }

    }

    public void refreshEvaluateButton(String evaluateTitle){
        // A TRAINING status replaces the given title with a fixed text; classStatus must be
        // non-null, or equals throws NullPointerException.
        String buttonTitle = (mViewModel.classStatus.equals("TRAINING"))?"未启动评价":evaluateTitle;
        headerView.showEvaluateButton(buttonTitle);
    }

    public void refreshClassAbout(CourseDetailInfoViewModel viewModel) {
        headerView.refreshClassAbout(viewModel);
    }

    private void contactUs() {
        // Routes by the contact_us key with no extras.
        LPRouter.go(getContext(), "contact_us");
    }
}
