/*
 * Shows a contact screen: a QR code image with an optional WeChat id underneath, and a highlighted
 * phone number. The data for the QR section comes from the injected presenter, which answers
 * through the DiscoveryMainView callbacks receiveDataSuccess or receiveDataFailed. A long press on
 * the QR image opens a bottom menu whose one entry saves the image to the gallery once storage
 * permission is granted. Tapping the phone text opens a confirmation dialog, and confirming places
 * a direct call once call permission is granted.
 */
package com.normetix.business.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.HotInfomationBannaerItemViewModel;
import com.normetix.business.user.presenter.DiscoveryMainPresenter;
import com.normetix.common.R;
import com.normetix.common.adapter.ImageScannerToolAdapter;
import com.normetix.common.databinding.ActivityContactUsBinding;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.PermissionTool;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.popview.PopMenuItem;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> implements DiscoveryMainView {
    /**
     * Assigned by ContactUsActivity_MembersInjector; it must be set before onCreateSubView runs,
     * because that method calls it straight away.
     */
    @Inject
    DiscoveryMainPresenter presenter;

    /**
     * The same string is used in three places: the highlighted sentence, the confirmation dialog
     * and the dial URI (with hyphens removed there).
     */
    private String phoneContent = "010-12345678";

    @Override
    @InjectComponent("UserComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        setTitle("联系我们");
        // Returning false leaves the long press unconsumed; the menu is shown either way.
        viewBinding.imgQrCode.setOnLongClickListener(v -> {
            showPopUpView();
            return false;
        });

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("如果您还有不明白的地方，可电话拨打" + phoneContent + "，我们的工作时间是09:30—18:30。");
        // The span runs from the prefix length to the prefix length plus the number length, so
        // only the number is coloured: 17 prefix characters plus a 12-character number gives the
        // range 17 to 29. The prefix literal appears three times, and editing one copy without the
        // others shifts the highlight.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.normetix_text_color_link)), "如果您还有不明白的地方，可电话拨打".length(), "如果您还有不明白的地方，可电话拨打".length() + phoneContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewBinding.txtNumber3Content.setText(spannableStringBuilder);
        // The listener covers the whole TextView, not just the coloured number.
        viewBinding.txtNumber3Content.setOnClickListener(v -> {
            askToCallPhone();
        });

        // Asynchronous; the result arrives later in receiveDataSuccess or receiveDataFailed.
        presenter.loadDiscoveryMenuList("Bison");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void receiveDataSuccess(List<HotInfomationBannaerItemViewModel> discoveryList) {
        // Only the first element is read; when listHasElement is false, the QR image and WeChat
        // label stay as the layout defines them.
        if (Utility.listHasElement(discoveryList)) {
            ImageUtil.showImage(this, viewBinding.imgQrCode, discoveryList.get(0).imageURL);
            // TextUtils.isEmpty treats null like "", so a missing name hides the label rather than
            // showing a bare prefix.
            if (!TextUtils.isEmpty(discoveryList.get(0).menuName)) {
                viewBinding.txtWechatNumber.setText("微信号：" + discoveryList.get(0).menuName);
            } else {
                viewBinding.txtWechatNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void receiveDataFailed(String msg) {
        showHUD(msg, -1);
    }

    private void showPopUpView() {
        List<PopMenuItem> menuItems = buildQrCodePopMenuItem();
        // A bottom-anchored, cancelable list dialog built from the single-item menu; the dialog
        // closes either by a tag-1 click or by the user cancelling it.
        DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.BOTTOM)
                .setAdapter(new ImageScannerToolAdapter(this, menuItems))
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Tag 1 is the single item built in buildQrCodePopMenuItem. Any other
                        // tag does nothing and leaves the dialog open.
                        if (menuItems.get(position).getTag() == 1) {
                            saveImage();
                            dialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * The tag 1 given here is the value that onItemClick tests, so the two must change together.
     */
    private List<PopMenuItem> buildQrCodePopMenuItem() {
        List<PopMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new PopMenuItem("保存二维码", null, 1));
        return menuItems;
    }

    /**
     * Reads the bitmap only after permission is granted, so it needs imgQrCode to hold a
     * BitmapDrawable by then; the result is reported with the same showHUD codes as elsewhere (1
     * on success, -1 on failure).
     */
    private void saveImage() {
        PermissionTool.requestAddImgPermission(this, new PermissionTool.PermissionToolListner() {
            @Override
            public void getPermissionSuccess() {
                if (ImageUtil.saveImageToGallery(ContactUsActivity.this, ((BitmapDrawable) viewBinding.imgQrCode.getDrawable()).getBitmap())) {
                    showHUD("保存成功", 1);
                } else {
                    showHUD("保存失败", -1);
                }
            }

            @Override
            public void getPermissionFailed() {
                showHUD("保存失败", -1);
            }
        });
    }

    /**
     * Inflates the confirmation layout, shows a themed Dialog and then puts the view into the
     * dialog's window; the listeners close over this local dialog.
     */
    private void askToCallPhone() {
        Context context = this;
        View view = LayoutInflater.from(context).inflate(R.layout.view_phone_call_ask, null);
        TextView txtCancel = view.findViewById(R.id.txt_cancel);
        TextView txtCall = view.findViewById(R.id.txt_call);
        TextView txtPhoneNumber = view.findViewById(R.id.txt_phone_number);
        txtPhoneNumber.setText(phoneContent);
        Dialog dialog = new Dialog(context, R.style.NormetixCommonDialog);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        // The dialog is dismissed before callPhone so it is gone when the permission prompt or the
        // call screen appears.
        txtCall.setOnClickListener(v -> {
            dialog.dismiss();
            callPhone();
        });

        txtCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * ACTION_CALL dials without further user input, so it is sent only from the permission-success
     * branch; a denied permission does nothing.
     */
    private void callPhone() {
        PermissionTool.requestCallPremission(this, new PermissionTool.PermissionToolListner() {
            @Override
            public void getPermissionSuccess() {
                try {
                    // Hyphens are removed before building the URI, so "012-345" becomes
                    // "tel:012345".
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneContent.replace("-", "")));
                    //启动
                    startActivity(intent);
                } catch (SecurityException e) {
                    // A SecurityException from startActivity is logged and swallowed, so no call
                    // and no message follow.
                    Timber.e(e);
                }
            }

            @Override
            public void getPermissionFailed() {
            }
        });
    }
}
