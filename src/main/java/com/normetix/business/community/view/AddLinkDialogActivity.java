/*
 * Collects a link address and optional display text in a fixed-size dialog-styled activity and
 * checks them. On success it publishes a HyperLinkViewModel on the RxBus tag
 * community_article_add_link and closes. Invalid input shows a toast and keeps the dialog open.
 */
package com.normetix.business.community.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.normetix.business.community.model.HyperLinkViewModel;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityAddLinkDialogBinding;
import com.normetix.common.utils.StringUtil;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;

public class AddLinkDialogActivity extends Activity {

    private ActivityAddLinkDialogBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are set before super.onCreate and setContentView,
        // because requestWindowFeature must come before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not close the dialog; only Cancel or a valid Complete does.
        this.setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        View dialogLayout = getLayoutInflater().inflate(R.layout.activity_add_link_dialog, null, false);
        viewBinding = DataBindingUtil.bind(dialogLayout);
        // The layout gets an explicit size of 294 by 200 dip, converted to pixels.
        setContentView(dialogLayout, new ViewGroup.LayoutParams(UIUtil.dip2pixel(this, 294.0F), UIUtil.dip2pixel(this, 200.0F)));
        viewBinding.btnCancel.setOnClickListener(view -> {
            onBackPressed();
        });

        viewBinding.btnComplete.setOnClickListener(view -> {
            completeAddLink();
        });
        viewBinding.edtLinkUrl.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
    }

    private void completeAddLink() {
        String linkUrl = viewBinding.edtLinkUrl.getText().toString().trim();
        String refText = viewBinding.edtLinkText.getText().toString().trim();
        if (TextUtils.isEmpty(linkUrl)) {
            UIAction.makeToast(this, "链接地址不能为空", 0).show();
            return;
        }
        if (!linkUrl.startsWith("http://") && !linkUrl.startsWith("https://")) {
            linkUrl = "http://" + linkUrl;
        }
        if (!StringUtil.isUrl(linkUrl)) {
            UIAction.makeToast(this, "链接地址无效，请重新输入", 0).show();
            return;
        }
        HyperLinkViewModel linkViewModel = new HyperLinkViewModel();
        linkViewModel.linkUrl = linkUrl;
        // Empty display text falls back to the final URL, including any added scheme.
        linkViewModel.refText = TextUtils.isEmpty(refText) ? linkViewModel.linkUrl : refText;
        // Subscribers of this tag receive the model, and the activity then closes the same way
        // Cancel does.
        RxBus.getDefault().post("community_article_add_link", linkViewModel);
        onBackPressed();
    }
}
