/*
 * Provides the editor toolbar for composing a post. Its buttons open the link, user-mention and
 * section pickers, or request an image over RxBus. The picked link and user come back as RxBus
 * events and are inserted into the bound RichTextEditor. bindingParent must be called before such
 * an event arrives, because the handlers write into edtPostContent. recycle removes the bus
 * registration made in init.
 */
package com.normetix.business.community.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.apt.LPRouter;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.model.HyperLinkViewModel;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.xrichtext.RichTextEditor;
import com.normetix.dbutil.CommunityUserDBFactory;
import com.normetix.dbutil.model.CommunityUserDBModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostExtendToolBar extends FrameLayout {

    private ImageButton btnAddPicture;
    private List<String> imagePathList = new ArrayList<>();
    private RichTextEditor edtPostContent;
    private ProgressDialog progressDlg;
    private ImageView imagetHide;
    private RelativeLayout rlayoutHide;

    public PostExtendToolBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PostExtendToolBar(@NonNull Context context) {
        this(context, null, 0);
    }

    public PostExtendToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        inflate(getContext(), R.layout.view_post_extend_toolbar, this);
        ImageButton btnLink = findViewById(R.id.btn_link);
        btnAddPicture = findViewById(R.id.btn_add_picture);
        ImageButton btnMention = findViewById(R.id.btn_tag_user);
        ImageButton btnRelativesCrop = findViewById(R.id.btn_add_crop);
        LinearLayout llayoutVoice = findViewById(R.id.llayout_voice);
        ImageView imgMic = findViewById(R.id.img_mic);
        // Tints the mic icon with the primary color at runtime.
        imgMic.setColorFilter(getContext().getResources().getColor(R.color.normetix_colorPrimary));
        rlayoutHide = findViewById(R.id.rlayout_hide);
        imagetHide = findViewById(R.id.image_hide);

        // Once registered, the @Subscribe methods below receive events on the main thread until
        // recycle unregisters them.
        RxBus.getDefault().register(this);

        btnRelativesCrop.setOnClickListener(view -> this.addRelativeCropSection());
        // Image selection is requested by posting select_image with the value "image", not by
        // starting a screen here.
        btnAddPicture.setOnClickListener(view -> RxBus.getDefault().post("select_image", "image"));
        btnLink.setOnClickListener(view -> this.addLink());
        btnMention.setOnClickListener(view -> this.tagUser());
        llayoutVoice.setOnClickListener(view -> this.recognizeVoice());

        // The hide control closes the soft keyboard only while its icon is visible, which
        // keyboardVisibility(true) sets.
        rlayoutHide.setOnClickListener(view -> {
            if (imagetHide.getVisibility() == VISIBLE)
                UIUtil.hideSoftKeyboard(getContext(), edtPostContent);
        });

        onDetachedFromWindow();
    }

    public void recycle() {
        RxBus.getDefault().unregister(this);
    }

    public void bindingParent(RichTextEditor edtPostContent) {
        this.edtPostContent = edtPostContent;
    }

    public void addLink() {
        // The picked link returns through the community_article_add_link tag to insertLinkText.
        LPRouter.go(getContext(), "community_article_add_link");
    }

    public void tagUser() {
        // The selected user returns through the community_search_selected_user tag to
        // insertTagUser.
        LPRouter.go(getContext(), "farm_example_followed_user_selector");
    }


    public void recognizeVoice() {
    }


    public void addRelativeCropSection() {
        // Opens the section list with an empty string list as extra_data and true as extra_code.
        HashMap<String, Object> pairs = new HashMap<>(1);
        pairs.put("extra_data", new ArrayList<String>());
        pairs.put("extra_code", true);
        LPRouter.go(this.getContext(), "community_simple_section_list", pairs);
    }

    private void dismissProgressText() {
        // Does nothing unless a dialog exists and is showing.
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("community_article_add_link")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void insertLinkText(HyperLinkViewModel linkViewModel) {
        // Inserts the link's reference text into the editor, linked to its URL.
        edtPostContent.insertLinkText(linkViewModel.linkUrl, linkViewModel.refText);
    }

    @Subscribe(
            tags = {
                    @Tag("community_search_selected_user")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void insertTagUser(CommunityUserViewModel userViewModel) {
        CommunityUserDBModel userDBModel = new CommunityUserDBModel();
        userDBModel.realmSet$updateTime(System.currentTimeMillis());
        userDBModel.realmSet$userId(userViewModel.userId);
        CommunityUserDBFactory.saveUserTime(userDBModel);
        edtPostContent.insertLinkText("normetix://user/" + userViewModel.userId, "@" + userViewModel.userName);
    }

    @Subscribe(
            tags = {
                    @Tag("cloud_service_upload_params_failed")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void receiveUploadParams(String onQiniuKeyError) {
        // An upload-parameter failure only closes the progress dialog; the string payload is not
        // used.
        dismissProgressText();
    }

    public void keyboardVisibility(boolean keyboardVisibility) {
        // The hide icon shows, and its container accepts clicks, only while the keyboard is
        // reported visible.
        imagetHide.setVisibility(keyboardVisibility ? VISIBLE : GONE);
        rlayoutHide.setClickable(keyboardVisibility);
    }
}
