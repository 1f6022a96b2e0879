/*
 * Builds in code a centered, rounded, non-cancelable dialog with a title, a scrollable notice
 * whose terms phrase is a link, and disagree/agree buttons. Its views exist only after onCreate
 * runs, which happens when the dialog is first shown, and both buttons share one click handler.
 * Agree calls the supplied listener and then dismisses, disagree only dismisses, and the link
 * opens the terms screen while leaving the dialog open.
 */
package com.galvetro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvetro.R;
import com.galvetro.activity.login.RegisterAgreementActivity;
import com.galvetro.util.UIUtil;

/**
 * 首次使用时的用户协议提示：说明文字（可打开《服务条款》），“同意”回调调用方的监听后关闭，
 * “不同意”只关闭（未记录同意，下次启动再提示）。返回键和点击外部不能关闭。
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Must stay a substring of CONTENT, since the link span is placed where it is found.
     */
    private static final String TERMS = "《服务条款》";
    private static final String CONTENT = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。"
            + "在您使用本应用的服务前，请仔细阅读" + TERMS + "，了解我们如何收集、使用和保护您的个人信息"
            + "（如位置、设备信息、相机和录音权限等）。点击“同意”即表示您已阅读并同意上述条款。";

    /**
     * May be null, in which case agree just closes the dialog.
     */
    private final View.OnClickListener agreeListener;
    private TextView btnAgree;
    private TextView btnDisagree;

    public AgreementDialog(Context context, View.OnClickListener agreeListener) {
        super(context, R.style.CustomDialog);
        this.agreeListener = agreeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context ctx = getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView tvTitle = new TextView(ctx);
        tvTitle.setText("用户协议与隐私政策");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, dp(16), 0, dp(8));
        root.addView(tvTitle);

        TextView tvContent = new TextView(ctx);
        SpannableStringBuilder text = new SpannableStringBuilder(CONTENT);
        // TERMS is concatenated into CONTENT, so indexOf always finds it and the span range is
        // valid.
        int start = CONTENT.indexOf(TERMS);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Only opens the terms screen; the dialog stays up underneath so the user can
                // return and decide.
                UIUtil.toNextActivity(getContext(), RegisterAgreementActivity.class);
            }
        }, start, start + TERMS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(text);
        // Without a movement method, clicks on the ClickableSpan are not delivered.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setLineSpacing(dp(4), 1f);
        tvContent.setPadding(dp(20), dp(4), dp(20), dp(16));
        // Lets the notice scroll when it is taller than the space the dialog window gets.
        ScrollView scroll = new ScrollView(ctx);
        scroll.addView(tvContent);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(ctx);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnDisagree = button(ctx, "不同意", Color.parseColor("#999999"));
        btnAgree = button(ctx, "同意", ctx.getResources().getColor(R.color.baseColor));
        // Zero width with weight 1 splits the row into two equal halves.
        buttons.addView(btnDisagree, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(btnAgree, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Window width is 80% of screen width, truncated, e.g. 1080 px gives 864 px.
            lp.width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(lp);
        }
        // Back key and outside taps are ignored, so the only ways out are the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        btnAgree.setOnClickListener(this);
        btnDisagree.setOnClickListener(this);
    }

    /**
     * The agree listener runs before dismiss, so it sees the dialog still showing; any other view
     * that reaches here only dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v == btnAgree && agreeListener != null) {
            agreeListener.onClick(v);
        }
        dismiss();
    }

    private TextView button(Context ctx, String text, int color) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(12), 0, dp(12));
        return tv;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }
}
