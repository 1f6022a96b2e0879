/*
 * Fills the header of a course or class detail page from a CourseDetailInfoViewModel, using a
 * data-bound layout inflated into this FrameLayout. loadData picks sections by the model's type.
 * For "course" it shows the title, hit count, category, description and a horizontal teacher row.
 * For "class" it shows the HTML about text and wires the evaluate button to an RxBus post. Class
 * pages fill the rest through setClassTeacher, showClassSchedule, showEvaluateButton and
 * refreshClassAbout; refreshClassAbout adds the evaluation line only after showEvaluateButton has
 * made that section visible. Tapping the teacher count or more icon routes the teacher list to
 * "ng_course_teachers".
 */
package com.normetix.business.course.view.foronline;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.normetix.apt.LPRouter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.view.adapter.NgClassTeacherAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ViewNgCourseInfoHeaderBinding;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;

import java.util.HashMap;
import java.util.List;

public class NgCourseInfoHeaderView extends FrameLayout {

    /**
     * Created once by init during construction; every other method uses it without a null check.
     */
    private ViewNgCourseInfoHeaderBinding binding;
    private Context mContext;
    private NgClassTeacherAdapter adapter;
    public NgCourseInfoHeaderView(Context context) {
        this(context, null);
        // mContext is assigned again here, after the chained constructors have already set it and
        // inflated the layout.
        mContext = context;
    }

    public NgCourseInfoHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor calls super and init; the other two chain into it, so the layout is
     * inflated exactly once per instance.
     */
    public NgCourseInfoHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init(){
       // Passing this with attachToRoot true adds the inflated layout as this view's child, so
       // nothing else needs to add it.
       binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_ng_course_info_header, this, true);
    }

    /**
     * A null model is ignored, and a type other than "class" or "course" leaves every section as
     * the layout defines it.
     */
    public void loadData(CourseDetailInfoViewModel mCourseInfo) {
        if(mCourseInfo == null) return;
        if(mCourseInfo.type.equals("class")) {
            showClassView(mCourseInfo);
        } else if(mCourseInfo.type.equals("course")) {
            showCourseView(mCourseInfo);
        }
    }

    private void showCourseView(CourseDetailInfoViewModel item){
        binding.llayoutCourseDetail.setVisibility(VISIBLE);
        binding.llayoutCourseDescription.setVisibility(VISIBLE);
        binding.llayoutClassTeacher.setVisibility(VISIBLE);
        binding.txtCourseTitle.setText(item.title);
        binding.txtHit.setText("播放量"+item.hitNum);
        binding.txtCourseMajor.setText(item.categoryName);
        // A null or empty about falls back to a fixed placeholder text instead of leaving the
        // description blank.
        binding.txtCourseDescription.setText(TextUtils.isEmpty(item.about)? "暂无详情": item.about );
        // The teacher section was made visible just above; it is hidden again here when the list
        // has no elements.
        if(!Utility.listHasElement(item.teachers)){
            binding.llayoutClassTeacher.setVisibility(GONE);
        } else {
            binding.llayoutClassTeacher.setVisibility(VISIBLE);
            // For three teachers the label reads the fixed prefix, 3, then the fixed suffix.
            binding.txtClassTeacherCount.setText("共" + item.teachers.size() + "人");
            NgClassTeacherAdapter adapter = new NgClassTeacherAdapter();
            adapter.setNewData(item.teachers);
            binding.recyclerViewTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerViewTeacher.setAdapter(adapter);
            // A horizontal divider with 8dp spacing fits the horizontal teacher row set up above.
            NormetixItemDecoration decoration = new NormetixItemDecoration.Builder()
                    .setContext(mContext)
                    .setColor(getResources().getColor(R.color.normetix_bg_content))
                    .setOrientation(LinearLayoutManager.HORIZONTAL)
                    .setDeviderSpace(ValueUtil.dp2px( mContext, 8.0F))
                    .build();
            binding.recyclerViewTeacher.addItemDecoration(decoration);
            // Both listeners capture this model's teacher list, so a later call replaces them with
            // the new list.
            binding.imageMore.setOnClickListener(view -> showAllTeachers(item.teachers));
            binding.txtClassTeacherCount.setOnClickListener(view -> showAllTeachers(item.teachers));

        }
    }

    private void showClassView(CourseDetailInfoViewModel item){
        binding.llayoutAbout.setVisibility(VISIBLE);
        // An empty about becomes an empty string before HTML rendering.
        ArticleItemTool.getDefault().setHtmlText(binding.txtAbout, TextUtils.isEmpty(item.about)? "" : item.about);
        binding.txtToEvaluate.setOnClickListener(view -> {
            // The click has no local effect; it only posts the two strings on the shared RxBus.
            RxBus.getDefault().post("to_multi_evaluate", "evaluate");
        });
    }

    /**
     * Repeats the course teacher row setup for class pages, but keeps the adapter in the field; an
     * empty list hides the section.
     */
    public void setClassTeacher(List<CourseDetailInfoViewModel.CourseTeacherViewModel> list){
        if(!Utility.listHasElement(list)) {
            binding.llayoutClassTeacher.setVisibility(GONE);
        } else {
            binding.llayoutClassTeacher.setVisibility(VISIBLE);
            binding.txtClassTeacherCount.setText("共" + list.size() + "人");
            adapter = new NgClassTeacherAdapter();
            adapter.setNewData(list);
            binding.recyclerViewTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerViewTeacher.setAdapter(adapter);
            NormetixItemDecoration decoration = new NormetixItemDecoration.Builder()
                    .setContext(mContext)
                    .setColor(getResources().getColor(R.color.normetix_bg_content))
                    .setOrientation(LinearLayoutManager.HORIZONTAL)
                    .setDeviderSpace(ValueUtil.dp2px(mContext, 8.0F))
                    .build();
            binding.recyclerViewTeacher.addItemDecoration(decoration);
            binding.imageMore.setOnClickListener(view -> showAllTeachers(list));
            binding.txtClassTeacherCount.setOnClickListener(view -> showAllTeachers(list));
        }
    }

    public void showClassSchedule(boolean isShow){
       binding.llayoutCourseSchedule.setVisibility( isShow ? VISIBLE: GONE);
    }

    /**
     * Builds an HTML block with <br/> separators. For an about of "Intro" the result starts
     * "Intro<br/>" followed by the training type line; an empty about starts directly with the
     * training type line.
     */
    public void refreshClassAbout(CourseDetailInfoViewModel mCourseInfo){

        String about = "";
        if(!TextUtils.isEmpty(mCourseInfo.about)){
            about = mCourseInfo.about + "<br/>";
        }
        about += "培育类型: "+mCourseInfo.trainingType;
        about +="<br/>培育年份: "+mCourseInfo.trainingYear;
        about +="<br/>培育机构: "+mCourseInfo.organizationName;
        about +="<br/>产业/工种: "+mCourseInfo.majorName;

        // Reads the visibility that showEvaluateButton sets, so calling this earlier leaves out
        // the evaluation status line.
        if(binding.llayoutEvaluate.getVisibility() == VISIBLE){
            about += "<br/>评价状态: "+mCourseInfo.evaluateStatus;
        }

        ArticleItemTool.getDefault().setHtmlText(binding.txtAbout, about);
    }

    /**
     * Always shows the evaluate section. The one status string compared here greys out and
     * disables the button; any other status enables it.
     */
    public void showEvaluateButton(String evaluateStatus){
        binding.llayoutEvaluate.setVisibility(VISIBLE);
        if(TextUtils.equals(evaluateStatus, "未启动评价")) {
            binding.txtToEvaluate.setBackground(mContext.getResources().getDrawable(R.drawable.item_solid_color_div_item_2dp));
            binding.txtToEvaluate.setTextColor( mContext.getResources().getColor(R.color.normetix_text_color_content));
            binding.txtToEvaluate.setEnabled(false);
        } else {
            binding.txtToEvaluate.setEnabled(true);
        }
        // The button's label is the status text itself.
        binding.txtToEvaluate.setText(evaluateStatus);
    }

    /**
     * Sends the list object itself, not ids, under "extra_data" to the teacher list route.
     */
    private void showAllTeachers(List<CourseDetailInfoViewModel.CourseTeacherViewModel> teacherList){

        HashMap<String, Object> params = new HashMap<>();
        params.put("extra_data", teacherList);

        LPRouter.go(mContext, "ng_course_teachers", params);
    }
}
