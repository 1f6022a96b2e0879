/*
 * Shows a share chooser dialog whose cancel icon, root layout and four target rows all send clicks
 * to onClick, which turns them into calls on one onItemClickListener. The listener decides what
 * happens next: no click path dismisses the dialog itself. Tapping outside does not close it
 * either.
 */
package com.normetix.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;

public class NormetixShareDialog extends Dialog implements View.OnClickListener {
    private LinearLayout llayoutRoot;
    private NormetixShareDialog.onItemClickListener listener;
    private ImageView imageCancel;
    private TextView txtTitle;
    private LinearLayout llayoutMoment;
    private LinearLayout llayoutWechat;
    private LinearLayout llayoutQQ;
    private LinearLayout llayoutQZone;
    public NormetixShareDialog(Context context, int themeResId) {
        super(context, themeResId);

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // 设置Content前设定
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_video_share);

        //初始化界面控件
        initView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {

        imageCancel = findViewById(R.id.image_cancel);
        txtTitle=findViewById(R.id.txt_share_title);
        llayoutMoment=findViewById(R.id.llayout_moment);
        llayoutWechat=findViewById(R.id.llayout_wechat);
        llayoutQQ=findViewById(R.id.llayout_qq);
        llayoutQZone=findViewById(R.id.llayout_qzone);
        llayoutRoot=findViewById(R.id.llayout_root);

        imageCancel.setOnClickListener(this);
        llayoutMoment.setOnClickListener(this);
        llayoutWechat.setOnClickListener(this);
        llayoutQQ.setOnClickListener(this);
        llayoutQZone.setOnClickListener(this);
        // The root also handles clicks, so a tap on the dialog's background outside the rows and
        // the icon counts the same as the cancel icon.
        llayoutRoot.setOnClickListener(this);
    }

    /**
     * Works only after construction, because initView looks up the title view.
     */
    public void setTxtTitle(String title){txtTitle.setText(title);}

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is called without a null check, so setOnItemClckListener must run before
        // the user can tap. The share codes follow the row ids: wechat row 0, moment row 1, qq row
        // 2, qzone row 3.
        if (id == R.id.image_cancel || id == R.id.llayout_root) {
            listener.onDismiss();
        } else if (id == R.id.llayout_moment) {
            listener.onShare(1);
        } else if (id == R.id.llayout_wechat) {
            listener.onShare(0);
        } else if (id == R.id.llayout_qq) {
            listener.onShare(2);
        } else if (id == R.id.llayout_qzone) {
            listener.onShare(3);
        }
    }

    /**
     * onShare receives the row code chosen in onClick; onDismiss is sent for the cancel icon and
     * the root layout, and closing the dialog is left to the implementer.
     */
    public interface onItemClickListener{
        void onShare(int pos);
        void onDismiss();
    }
    public void setOnItemClckListener(onItemClickListener listener){
        this.listener=listener;
    }
}
