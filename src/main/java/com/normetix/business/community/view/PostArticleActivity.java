/*
 * Builds and submits a community post (plain post, long article, sale post or question) from a
 * rich-text editor, a topic, an industry choice, a location and up to nine pictures.
 * onCreateSubView reads router extras, registers this screen on RxBus and sets up the layout for
 * the post type. Topic, image, location and special-column results come back through the
 * @Subscribe methods and selector callbacks, which fill the fields that postArticleAction later
 * checks. postArticleAction validates and fills postViewModel, then uploads the chosen images one
 * at a time through uploadImage, chaining each upload to the next, before calling
 * presenter.postArticle. The presenter answers through postSuccess or postFailed.
 * selectedImagePath, startUploadImageIndex and uploadedImageList are shared between the picker,
 * the grid adapter and the upload chain.
 */
package com.normetix.business.community.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.album.Action;
import com.normetix.album.Album;
import com.normetix.album.AlbumFile;
import com.normetix.album.api.widget.Widget;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.LocationModel;
import com.normetix.base.model.PostArticleSelectImageModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.cloudservice.tool.CloudServiceTool;
import com.normetix.business.community.model.CommunityArticlePostViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.SpecialColumnViewModel;
import com.normetix.business.community.presenter.PostArticlePresenter;
import com.normetix.business.community.view.adapter.PostArticleSelectImageAdapter;
import com.normetix.business.location.model.LocationInfoEventModel;
import com.normetix.business.location.tool.LocationTool;
import com.normetix.business.profarmer.tool.ProFarmerTool;
import com.normetix.business.profarmer.tool.ProFarmerToolCallBack;
import com.normetix.business.serviceskill.tool.AdministrativeLocationSelectTool;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.databinding.ActivityPostArticleBinding;
import com.normetix.common.utils.AliYun.AliYunOssUtil;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.IpHelper;
import com.normetix.common.utils.PermissionTool;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.NormetixSimpleDialog;
import com.normetix.common.view.PicturePreviewActivity;
import com.normetix.common.view.jdselector.ISelectAble;
import com.normetix.common.view.xrichtext.RichTextEditor;
import com.normetix.common.view.xrichtext.RichTextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 发帖页面
 */
public class PostArticleActivity extends BaseActivity<ActivityPostArticleBinding> implements View.OnClickListener, PostArticleView {

    /**
     * Filled by LPRouter.bind from the extra_data extra. When absent, onCreateSubView creates an
     * empty model, and its postType then picks the title, the layout and the submit rules.
     */
    @Extra("extra_data")
    public CommunityArticlePostViewModel postViewModel;
    /**
     * Sent to getUserSpecialColumnInfo for long posts, and copied into postViewModel.columnId on
     * every submit.
     */
    @Extra("extra_id")
    public int columnId = 0;
    /**
     * Boxed so that a missing extra reads as null. onCreateSubView turns null into false, and true
     * locks the special-column checkbox on.
     */
    @Extra("extra_is_special_cloumn")
    public Boolean isSpecialColumn;
    /**
     * configTitle calls this presenter while onCreateSubView runs, so it must already be set when
     * the title is configured.
     */
    @Inject
    PostArticlePresenter presenter;
    /**
     * Source of the user id for the special-column lookup, and of the fallback province, city and
     * county when no location was picked.
     */
    @Inject
    UserInfoModel userInfo;
    private PostArticleSelectImageAdapter selectImageAdapter;
    /**
     * Null until the user picks a place through selectLocation. While it is null,
     * postArticleAction uses the profile location from userInfo.
     */
    private LocationModel currentLocation;
    /**
     * Concatenated names from the last industry selection. Empty blocks submit with a toast.
     */
    private String industryInfo = "";
    /**
     * Id of the last item in the industry selection. Nonzero counts as unsaved input in
     * onBackPressed.
     */
    private int industryInfoId = 0;
    /**
     * Set by configTitle, then reported with the feed id to SensorEventTool in postSuccess.
     */
    private String feedType;
    /**
     * Null until the column lookup or the add-column event answers. onClick treats null or an
     * empty columnName as "no column yet".
     */
    private SpecialColumnViewModel specialColumnViewModel;
    /**
     * Backing list of the picture grid, at most 9 entries. When not full it ends with one model
     * whose imagePath is empty, which acts as the add tile; isLastImageValid detects that slot.
     */
    List<PostArticleSelectImageModel> selectedImagePath = new ArrayList<>();
    /**
     * Compressed URLs collected in upload order during one submit. Handed to
     * postViewModel.threadImgList when the chain ends.
     */
    List<String> uploadedImageList = new ArrayList<>();
    /**
     * Prefilled from postViewModel.subjectID or set by addSelectTopic. 0 means no topic was
     * picked.
     */
    private int selectedSubjectId = 0;                          //话题ID

    /**
     * Position in selectedImagePath of the image being uploaded. uploadImage advances it after
     * each success.
     */
    int startUploadImageIndex = 0;
    /**
     * Integer.MIN_VALUE marks that the first layout pass has not been measured yet.
     */
    private int rootBottom = Integer.MIN_VALUE;                 //根布局初始可见区域的 Bottom


    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        //绑定获取参数
        LPRouter.bind(this);
        // Registered here and unregistered in onDestroy. Without it the topic, image, delete,
        // location and column events would not reach this screen.
        RxBus.getDefault().register(this);
        viewBinding.flayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        setSupportActionBar(viewBinding.toolbar);
        getSupportActionBar();

        // Guarantees a model, because every later step reads postType, askUserId and subjectID
        // from it.
        if (postViewModel == null) {
            postViewModel = new CommunityArticlePostViewModel();
        }

        // Normalized so that the unboxing in the if below cannot hit null.
        if (isSpecialColumn == null) {
            isSpecialColumn = false;
        }

        // configTitle has side effects. It sets feedType, and for long posts it hides the picture
        // grid and starts the column lookup, so it must run after binding and after postViewModel
        // is non-null.
        viewBinding.txtTitle.setText(configTitle(postViewModel.postType));
        viewBinding.txtBack.setOnClickListener((v -> onBackPressed()));
        viewBinding.btnPost.setOnClickListener(v -> postArticleAction());
        viewBinding.txtChooseColumn.setOnClickListener((v) -> selectIndustryInfo());
        viewBinding.rlayoutLocation.setOnClickListener(v -> selectLocation());
        // txtLocationName itself is filled later, by locationCallBack or by selectLocation.
        checkLocation();
        viewBinding.chkSelected.setChecked(false);
        // When the page is opened for a special column, the box is forced on and disabled. Submit
        // then sends isSpecialColumn = 1.
        if (isSpecialColumn) {
            viewBinding.chkSelected.setChecked(true);
            viewBinding.chkSelected.setEnabled(false);
        }

        viewBinding.viewExtendToolbar.bindingParent(viewBinding.edtPostContent);
        // The title row shows only for long posts, and postArticleAction requires a title only for
        // that type.
        viewBinding.rlayoutTitle.setVisibility(postViewModel.postType == ICommunity.POST_TYPE_LONG ? View.VISIBLE : View.GONE);
        //如果是提问页面，自动填写提问人，并且置入话题
        if (postViewModel.askUserId > 0) {
            viewBinding.edtPostContent.insertLinkText("normetix://user/" + postViewModel.askUserId, "@" + postViewModel.askUserName);
        }

        // A preset topic fills the topic row and leaves it without a click listener, so it cannot
        // be changed. Otherwise a tap opens the selector, and the choice returns through
        // addSelectTopic.
        if (postViewModel.subjectID > 0) {
            ImageUtil.showImage(this, viewBinding.imageTopic, postViewModel.subjectCover);
            viewBinding.txtTopic.setText(postViewModel.subjectName);
            selectedSubjectId = postViewModel.subjectID;
        } else {
            viewBinding.llayoutTopic.setOnClickListener((v -> addRelativeCropSection()));
        }

        // Must run before any image result or delete event arrives, since those touch
        // selectImageAdapter.
        initSelectImageAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_article;
    }


    @Override
    protected void onDestroy() {
        // Removes the layout listener as well, so it no longer reaches into viewBinding after the
        // screen is gone.
        super.onDestroy();
        viewBinding.viewExtendToolbar.recycle();
        RxBus.getDefault().unregister(this);
        viewBinding.flayoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    private void initSelectImageAdapter() {
        selectImageAdapter = new PostArticleSelectImageAdapter();
        // Three pictures per row.
        viewBinding.recyclerViewSelectImage.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.recyclerViewSelectImage.setAdapter(selectImageAdapter);
        // Taps on the root of a cell open the picker, taps on the picture open the preview, and
        // taps on any other child view go to the adapter's globalClickAction.
        selectImageAdapter.bindToRecyclerView(viewBinding.recyclerViewSelectImage);
        selectImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rlayout_root) {
                    // Passes a non-empty string because showImageSelector does nothing when its
                    // argument is empty.
                    showImageSelector("image");
                    return;
                }
                if (view.getId() == R.id.image) {
                    //点击查看
                    checkSelectedImage(position);
                    return;
                }
                selectImageAdapter.globalClickAction(view, position, selectImageAdapter.getItem(position));

            }
        });
    }

    /**
     * Maps postType to a screen title and sets feedType as a side effect. For example,
     * POST_TYPE_CAPITAL gives "产销发布" and feedType "产销", and an unknown type falls to "发贴" and
     * "帖子".
     */
    private String configTitle(int postType) {
        String title = "发贴";
        switch (postType) {
            case ICommunity.POST_TYPE_LONG: {
                title = "发布长文";
                feedType = "长文";
                viewBinding.rlayoutMultiPicture.setVisibility(View.GONE);
                // New MATCH_PARENT params replace the editor's old ones, so the editor fills the
                // space freed by the hidden picture grid.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                viewBinding.edtPostContent.setLayoutParams(lp);
                // This progress is dismissed by getSpecialColunmnSuccess or
                // getSpecialColunmnFailure.
                showProgressText("获取专栏信息", false);
                presenter.getUserSpecialColumnInfo(userInfo.getUserId(), columnId);
                break;
            }
            case ICommunity.POST_TYPE_CAPITAL: {
                title = "产销发布";
                feedType = "产销";
                break;
            }
            case ICommunity.POST_TYPE_QUESTION: {
                title = "提问";
                feedType = "问答";
                break;
            }
            default: {
                title = "发贴";
                feedType = "帖子";
            }
        }
        return title;
    }

    /**
     * Runs the checks in order, and each failing check shows a message and returns before anything
     * is sent. It then copies form state into postViewModel and either starts the image upload
     * chain or posts directly.
     */
    private void postArticleAction() {
        //增加提交非空判断
        if (TextUtils.isEmpty(viewBinding.txtTopic.getText())) {
            showToast("请选择话题");
            viewBinding.edtPostContent.setCursorAtTheEnd();
            return;
        }
        if (postViewModel.postType == ICommunity.POST_TYPE_LONG && TextUtils.isEmpty(viewBinding.edtPostTitle.getText().toString())) {
            showToast("请填写标题");
            return;
        }

        if (TextUtils.isEmpty(viewBinding.edtPostContent.getEditData())) {
            showToast("请填写内容");
            return;
        }

        if (TextUtils.isEmpty(industryInfo)) {
            showToast("请选择产业");
            return;
        }


        // Questions must contain at least one tagged user. If none is found, the user-tagging flow
        // opens.
        if (!viewBinding.edtPostContent.getEditData().contains("normetix://user/") && postViewModel.postType == ICommunity.POST_TYPE_QUESTION) {
            showToast("请至少邀请一位用户回答");
            //打开用户@列表页面
            viewBinding.edtPostContent.setCursorAtTheEnd();
            viewBinding.viewExtendToolbar.tagUser();
            return;
        }

        //如果输入话题，文本内容必须非空
        if (!TextUtils.isEmpty(viewBinding.txtTopic.getText()) && TextUtils.isEmpty(viewBinding.edtPostContent.getEditData())) {
            showHUD("发布内容不能只包括话题", 0);
            return;
        }

        if (postViewModel.postType != ICommunity.POST_TYPE_LONG && TextUtils.isEmpty(viewBinding.edtPostContent.getEditData()) && !Utility.listHasElement(selectedImagePath)) {
            showHUD("请填写内容", 0);
            return;
        }

        //验证文本长度
        String content = viewBinding.edtPostContent.getEditData();
        content = removeAllHtmlTag(content);
        content = RichTextUtil.replaceImgTag(content);
        content = RichTextUtil.replaceLinkWithEmpty(content);
        if (content.length() < 10) {
            showHUD("文本内容不能少于10个字", 0);
            return;
        }

        // Without a picked location, the user's profile province, city and county are sent.
        if (currentLocation == null) {
            postViewModel.province = userInfo.getLocation().getProvince().areaName;
            postViewModel.city = userInfo.getLocation().getCity().areaName;
            postViewModel.region = userInfo.getLocation().getCounty().areaName;
        } else {
            postViewModel.province = currentLocation.getProvince().areaName;
            postViewModel.city = currentLocation.getCity().areaName;
            postViewModel.region = currentLocation.getCounty().areaName;
        }

        //组装数据
        showProgressText("正在发布", false);
        postViewModel.title = viewBinding.edtPostTitle.getText().toString();
        postViewModel.content = viewBinding.edtPostContent.getEditData();
        postViewModel.publishTime = System.currentTimeMillis();
        postViewModel.ipAddress = IpHelper.getIp(this);
        postViewModel.columnId = columnId;
        // isSpecialColumn follows the checkbox on every submit.
        postViewModel.isSpecialColumn = viewBinding.chkSelected.isChecked() ? 1 : 0;
        postViewModel.threadIndustry = industryInfoId;
        // Cleared first so that repeat submits do not pile up ids. The list ends with exactly the
        // current selectedSubjectId.
        if (Utility.listHasElement(postViewModel.subjectIdList)) {
            postViewModel.subjectIdList.clear();
        }
        postViewModel.subjectIdList.add(selectedSubjectId);

        //每次提交都从第一张图片重新上传
        startUploadImageIndex = 0;
        uploadedImageList.clear();
        // The chain starts only if the first grid entry has a real path. A list holding only the
        // add slot, or no list at all, posts at once. Long posts keep their images inside the
        // editor content, so they usually take the direct path.
        if (Utility.listHasElement(selectedImagePath)) {
            if (!TextUtils.isEmpty(selectedImagePath.get(startUploadImageIndex).imagePath)) {
                uploadImage(selectedImagePath.get(startUploadImageIndex).imagePath);
            } else {
                presenter.postArticle(postViewModel);
            }
        } else {
            presenter.postArticle(postViewModel);
        }
    }

    /**
     * Broadcasts community_add_article_success so that other screens can react, closes this
     * screen, then reports the feed id and feedType.
     */
    @Override
    public void postSuccess(String feedId) {
        dismissProgressText();
        showToast("发布成功");
        RxBus.getDefault().post("community_add_article_success", "");
        viewFinish();
        SensorEventTool.getDefault().postFeed(feedId, feedType, false);
    }

    @Override
    public void postFailed(String failMessage) {
        dismissProgressText();
        showToast("发布失败：" + failMessage);
    }

    @Override
    public void getSpecialColunmnSuccess(SpecialColumnViewModel specialColumnViewModel) {
        dismissProgressText();
        this.specialColumnViewModel = specialColumnViewModel;
        if (!TextUtils.isEmpty(this.specialColumnViewModel.columnName)) {
            viewBinding.txtSpecialColumnInfo.setText("同步发布到专栏:" + this.specialColumnViewModel.columnName);
        } else {
            viewBinding.txtSpecialColumnInfo.setText("同步发布到专栏");
        }
    }

    @Override
    public void getSpecialColunmnFailure(String failMsg) {
        dismissProgressText();
        showLongToast(failMsg);
    }

    @Override
    public void onBackPressed() {
        // Leaves directly only when nothing was entered. The content counts as empty after <br>,
        // <p> and </p> are removed, and the topic, images, title and industry id must also be
        // empty. Any input brings up a confirm dialog first.
        if (TextUtils.isEmpty(viewBinding.edtPostContent.getEditData()
                .replace("<br>", "")
                .replace("<p>", "")
                .replace("</p>", "")
        ) && TextUtils.isEmpty(viewBinding.txtTopic.getText())
                && selectedImagePath.size() <= 0
                && TextUtils.isEmpty(viewBinding.edtPostTitle.getText().toString())
                && industryInfoId == 0
        ) {
            super.onBackPressed();
        } else {
            NormetixSimpleDialog.getDefault().show(this, "帖子内容尚未发布，确定退出？",
                    true, 1, new NormetixSimpleDialog.OnDiaglogActionListener() {
                        @Override
                        public void onConfirm() {
                            // Calls the superclass directly so that this override's check and
                            // dialog are not run again.
                            PostArticleActivity.super.onBackPressed();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the preview started by checkSelectedImage, and result 300 carries the
        // possibly edited list under "image". The list replaces selectedImagePath outright.
        if (requestCode == 200 && resultCode == 300 && data != null) {
            selectedImagePath = (List<PostArticleSelectImageModel>) data.getSerializableExtra("image");
            // Restores the add slot only when the last entry is a real picture and there is still
            // room. For example, 9 returned pictures get no slot, and 5 get one.
            if (isLastImageValid() && selectedImagePath.size() < 9) {
                selectedImagePath.add(new PostArticleSelectImageModel());
            }
            viewBinding.recyclerViewSelectImage.setVisibility(View.VISIBLE);
            selectImageAdapter.setNewData(selectedImagePath);
        }
    }

    @Override
    public void onClick(View v) {
        // Toggling is only allowed once a column exists. Otherwise the user is offered to create
        // one.
        if (v.getId() == R.id.llayout_add_to_special_column) {
            if (specialColumnViewModel == null || TextUtils.isEmpty(specialColumnViewModel.columnName)) {
                showAddSpecialColumnInfoDialog();
                return;
            }
            viewBinding.chkSelected.setChecked(!viewBinding.chkSelected.isChecked());
        }
    }


    private void showAddSpecialColumnInfoDialog() {
        NormetixSimpleDialog.getDefault().show(this, "目前您还有没有专栏，是否新建？",
                true, 1, new NormetixSimpleDialog.OnDiaglogActionListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Subscribe(
            tags = {
                    @Tag("community_add_special_column_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void addSpecialColumnSuccess(SpecialColumnViewModel specialColumnViewModel) {
        this.specialColumnViewModel = specialColumnViewModel;
        if (!TextUtils.isEmpty(this.specialColumnViewModel.columnName)) {
            viewBinding.txtSpecialColumnInfo.setText("同步发布到专栏:" + this.specialColumnViewModel.columnName);
        } else {
            viewBinding.txtSpecialColumnInfo.setText("同步发布到专栏");
        }
    }

    /**
     * Builds a model with only city and county names and zero ids, and shows them as
     * "city·region".
     */
    private void setCurrentLocation(String city, String region) {
        currentLocation = new LocationModel();
        currentLocation.setCity(new LocationModel.AreaItem(0, "", city, ""));
        currentLocation.setCounty(new LocationModel.AreaItem(0, "", region, ""));
        viewBinding.txtLocationName.setText(city + "·" + region);
    }

    /**
     * 定位检测
     */
    private void checkLocation() {
        LocationTool.getDefault().checkLocation(this);
    }

    /**
     * 跳转话题选择页面
     */
    public void addRelativeCropSection() {
        // The chosen topic returns through the farm_example_selected_topic event handled by
        // addSelectTopic.
        LPRouter.go(this, "farm_example_topic_selector");
    }

    /**
     * 接收选中的话题
     */
    @Subscribe(
            tags = {
                    @Tag("farm_example_selected_topic")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void addSelectTopic(SNSTopicItemViewModel selectedTopic) {
        if (selectedTopic != null) {
            ImageUtil.showImage(this, viewBinding.imageTopic, selectedTopic.iconUrl);
            viewBinding.txtTopic.setText(selectedTopic.subjectName);
            selectedSubjectId = selectedTopic.subjectId;
        }
    }


    /**
     * 从选择器选择产业
     */
    private void selectIndustryInfo() {
        // Each selection starts from blank and concatenates every chosen name, keeping the id of
        // the last item. For example, picks A(3) and B(7) give industryInfo "AB" and
        // industryInfoId 7. An empty result clears both but leaves the old label text on screen.
        ProFarmerTool.getDefault().showIndustyInfoList(this, "产业", new ProFarmerToolCallBack() {
            @Override
            public void onSelect(List<ISelectAble> result) {
                PostArticleActivity.this.industryInfo = "";
                PostArticleActivity.this.industryInfoId = 0;

                for (ISelectAble selectAble : result) {
                    PostArticleActivity.this.industryInfo += selectAble.getName();
                    PostArticleActivity.this.industryInfoId = selectAble.getId();
                }

                if (!TextUtils.isEmpty(industryInfo)) {
                    viewBinding.txtChooseColumn.setText(industryInfo);
                }
            }
        });
    }

    @Subscribe(
            tags = {
                    @Tag("select_image")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void showImageSelector(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            PermissionTool.requestAddImgPermission(this, new PermissionTool.PermissionToolListner() {
                @Override
                public void getPermissionSuccess() {
                    if (postViewModel.postType == ICommunity.POST_TYPE_LONG) {
                        selectSinglePicture();
                    } else {
                        selectMultiPicture();
                    }
                }

                @Override
                public void getPermissionFailed() {
                    showHUD("请授权拍摄及查看相册权限", -1);
                }
            });
        }
    }

    @Subscribe(
            tags = {
                    @Tag("post_article_delete_image")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void postArticleDeteleImage(String message) {
        if (TextUtils.isEmpty(message)) return;
        //如果删除等于添加图片未生效，再添加上去
        if (isLastImageValid()) {
            selectImageAdapter.getData().add(new PostArticleSelectImageModel());
            selectImageAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("rx_location_info")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void locationCallBack(LocationInfoEventModel model) {
        // Only updates the label; currentLocation is untouched, so submit still uses the profile
        // location unless one was picked. The label shows "province·city·county" unless the model
        // is null or reports location_gps_fail, in which case LocationTool's stored location name
        // is shown.
        if (model != null && !model.getMessage().equals("location_gps_fail")) {
            String prv = model.getProviceName();
            String city = model.getCityName();
            String county = model.getCountyName();
            viewBinding.txtLocationName.setText(prv + "·" + city + "·" + county);
        } else {
            LocationModel normetixLocation = LocationTool.getDefault().getNormetixLocation();
            viewBinding.txtLocationName.setText(normetixLocation.getLocationName());
        }
    }

    private void selectMultiPicture() {
        // Limits the picker to the free places out of 9. With no add slot, the free count is 9
        // minus the size, so an empty list gives 9. With an add slot, that slot is not a picture,
        // so 3 pictures plus the slot (size 4) give 9 - 4 + 1 = 6.
        int selectCount = 0;
        if (isLastImageValid()) {
            selectCount = 9 - selectedImagePath.size();
        } else {
            selectCount = 9 - selectedImagePath.size() + 1;
        }

        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(true)
                .selectCount(selectCount)
                .columnCount(3)
                .widget(
                        Widget.newLightBuilder(this)
                                .title("选择图片")
                                .statusBarColor(getResources().getColor(R.color.normetix_bg_content))
                                .toolBarColor(getResources().getColor(R.color.normetix_bg_content))
                                .mediaItemCheckSelector(getResources().getColor(R.color.normetix_bg_content), getResources().getColor(R.color.normetix_colorPrimary))
                                .bucketItemCheckSelector(getResources().getColor(R.color.normetix_text_color_title), getResources().getColor(R.color.normetix_colorPrimary))
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)
                                                .setButtonSelector(getResources().getColor(R.color.normetix_colorPrimary), getResources().getColor(R.color.normetix_colorPrimary))
                                                .build()
                                ).build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (Utility.listHasElement(selectedImagePath)) {
                            //防止重复添加， 只有在有张图片的情况下才操作
                            selectedImagePath.remove(selectedImagePath.size() - 1);
                        }
                        if (Utility.listHasElement(result)) {
                            int index = 0;
                            for (AlbumFile albumFile : result) {
                                PostArticleSelectImageModel model = new PostArticleSelectImageModel();
                                model.imagePath = albumFile.getPath();
                                // index counts within this batch only and restarts at 0 on each
                                // pick.
                                model.index = index;
                                selectedImagePath.add(model);
                                index++;
                            }
                        }
                        // After the new pictures are appended, the add slot is put back at the end
                        // only while fewer than 9 entries exist.
                        if (Utility.listHasElement(selectedImagePath)) {
                            if (isLastImageValid() && selectedImagePath.size() < 9) {
                                selectedImagePath.add(new PostArticleSelectImageModel());
                            }
                            viewBinding.recyclerViewSelectImage.setVisibility(View.VISIBLE);
                            selectImageAdapter.setNewData(selectedImagePath);
                        }
                    }
                })
                .start();

    }

    private void selectSinglePicture() {
        // A long post's single picture skips the grid: it is uploaded at once, and onSuccess
        // inserts it into the editor.
        Album.image(this) // Image selection.
                .singleChoice()
                .columnCount(3)
                .camera(true)
                .widget(
                        Widget.newLightBuilder(this)
                                .title("选择图片")
                                .statusBarColor(getResources().getColor(R.color.normetix_bg_content))
                                .toolBarColor(getResources().getColor(R.color.normetix_bg_content))
                                .mediaItemCheckSelector(getResources().getColor(R.color.normetix_bg_content), getResources().getColor(R.color.normetix_colorPrimary))
                                .bucketItemCheckSelector(getResources().getColor(R.color.normetix_text_color_title), getResources().getColor(R.color.normetix_colorPrimary))
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(this)
                                                .setButtonSelector(getResources().getColor(R.color.normetix_colorPrimary), getResources().getColor(R.color.normetix_colorPrimary))
                                                .build()
                                ).build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (Utility.listHasElement(result)) {
                            AlbumFile albumFile = result.get(0);
                            String imagePath = albumFile.getPath();
                            uploadImage(imagePath);
                        }
                    }
                })
                .start();
    }

    /**
     * True when there is no trailing add slot, that is, the list is empty or its last entry has a
     * path. Callers use it to decide whether to append an add slot and how many pictures remain.
     */
    private boolean isLastImageValid() {
        if (!Utility.listHasElement(selectedImagePath)) {
            return true;
        }
        if (!TextUtils.isEmpty(selectedImagePath.get(selectedImagePath.size() - 1).imagePath)) {
            return true;
        }
        return false;
    }


    /**
     * For long posts, each success inserts the compressed image into the editor, followed by an
     * empty text line. For other types, successes chain. For example, [a, b, slot] uploads a, then
     * b at index 1, stops at the empty slot at index 2, and posts with [urlA, urlB]. With 9 real
     * pictures, the index reaches 9 and the < 9 test ends the chain before the list is read. A
     * failure stops the chain without posting, and the next submit restarts from index 0.
     */
    public void uploadImage(String imagePath) {
        CloudServiceTool.getDefault().uploadImage(imagePath, false, new AliYunOssUtil.UploadFileListener() {
            @Override
            public void onSuccess(PutObjectRequest requeust, PutObjectResult result, String compressUrl, String objectKey) {
                if (postViewModel.postType == ICommunity.POST_TYPE_LONG) {
                    // UI work from the upload callback is posted through the editor view so that
                    // it runs on the main thread.
                    viewBinding.edtPostContent.post(() -> {
                        viewBinding.edtPostContent.insertUrlImage(compressUrl);
                        viewBinding.edtPostContent.addEditTextAtIndex(viewBinding.edtPostContent.getLastIndex(), " ");
                    });
                } else {
                    uploadedImageList.add(compressUrl);
                    startUploadImageIndex++;
                    if (startUploadImageIndex < 9 && !TextUtils.isEmpty(selectedImagePath.get(startUploadImageIndex).imagePath)) {
                        uploadImage(selectedImagePath.get(startUploadImageIndex).imagePath);
                        //或者没有达到9张，并且后面有可能有下一张的时候递归
                    } else {
                        //否则，就是只有一张或者后面已经没有能读取的内容，准备提交
                        postViewModel.threadImgList = uploadedImageList;
                        presenter.postArticle(postViewModel);
                    }
                }
            }

            @Override
            public void onProgress(PutObjectRequest requeust, long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(PutObjectRequest requeust, ClientException clientExcepion, ServiceException serviceException) {
                // Dismisses the submit progress, so the user can tap post again.
                viewBinding.edtPostContent.post(() -> {
                    dismissProgressText();
                    showToast(getString(R.string.toast_action_failed));
                });
            }
        });
    }

    /**
     * 选择及跳转地址界面
     */
    private void selectLocation() {
        // Only city and region come back from the selector, and they become currentLocation.
        AdministrativeLocationSelectTool.getDefault().showLocationSelector(this, "所在定位", (cityId, cityName, regionId, regionName) -> {
            setCurrentLocation(cityName, regionName);
        });
    }

    private void checkSelectedImage(int position) {
        Intent intent = new Intent();
        // Sends the whole list, add slot included, together with the tapped position. Request code
        // 200 is what onActivityResult matches.
        intent.putExtra("image", (Serializable) selectedImagePath);
        intent.putExtra("position", position);
        intent.setClass(this, PicturePreviewActivity.class);
        startActivityForResult(intent, 200);
    }


    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                // The first callback records the root's visible bottom as a baseline. A later
                // smaller bottom means the keyboard covers part of the screen. For example, a
                // baseline of 1920 and a later 1100 report the keyboard as shown.
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    viewBinding.flayoutRoot.getGlobalVisibleRect(r);
                    if (rootBottom == Integer.MIN_VALUE) {
                        rootBottom = r.bottom;
                        return;
                    }
                    if (r.bottom < rootBottom) {
                        //键盘弹出
                        viewBinding.viewExtendToolbar.keyboardVisibility(true);
                    } else {
                        //键盘收起
                        viewBinding.viewExtendToolbar.keyboardVisibility(false);
                    }
                }
            };


    private RichTextEditor.AddCustomTextListener customTextListener = new RichTextEditor.AddCustomTextListener() {
        @Override
        public void OnTagUser() {
            viewBinding.viewExtendToolbar.tagUser();
        }

        @Override
        public void OnAddCrop() {
            viewBinding.viewExtendToolbar.addRelativeCropSection();
        }
    };

    /**
     * Returns "" for null or empty input, and strips only <p>, </p> and the four br forms while
     * leaving other tags. replaceAll takes a regular expression, but these patterns contain no
     * special characters, so they match literally.
     */
    private String removeAllHtmlTag(String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            return "";
        }
        if (htmlString.contains("<p>")) {
            htmlString = htmlString.replaceAll("<p>", "");
        }
        if (htmlString.contains("</p>")) {
            htmlString = htmlString.replaceAll("</p>", "");
        }

        if (htmlString.contains("<br/>")) {
            htmlString = htmlString.replaceAll("<br/>", "");
        }
        if (htmlString.contains("<br />")) {
            htmlString = htmlString.replaceAll("<br />", "");
        }
        if (htmlString.contains("</br>")) {
            htmlString = htmlString.replaceAll("</br>", "");
        }
        if (htmlString.contains("<br>")) {
            htmlString = htmlString.replaceAll("<br>", "");
        }

        return htmlString;
    }
}
