/*
 * Base for data-bound screens that also serves as the BaseView the presenters talk to. onCreate
 * runs a fixed sequence. It optionally sets up swipe-back and a transparent status bar, then calls
 * super.onCreate and injects dependencies through a component built from the app component and a
 * BaseModule. After that it inflates and binds the subclass layout, sets up the action bar, hands
 * control to onCreateSubView, and registers a connectivity receiver that onDestroy unregisters.
 * For user feedback it reuses one lazily created progress dialog, one toast and one SVProgressHUD.
 * Both back actions, the up button and the back key, lead through onBackPressed to viewFinish,
 * which closes the screen with a slide-out animation.
 */
package com.normetix.base.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.injection.DaggerBaseComponent;
import com.normetix.base.model.ConnectionChangeReceiver;
import com.normetix.common.ComponentReflectionInjector;
import com.normetix.common.R;
import com.normetix.common.utils.ACache;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements BGASwipeBackHelper.Delegate, BaseView {
    @Nullable
    protected BGASwipeBackHelper mSwipeBackHelper;
    private ACache simpleCache;
    private SVProgressHUD progressHUD;

    protected Boolean needSwipeBack(){
        return true;
    }

    protected Boolean isStatusBarTransparent(){
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Swipe-back and window flags are applied before super.onCreate, so they are already in
        // place when the activity's own creation runs.
        if (needSwipeBack()) {
            initSwipeBackFinish();
        }
        if (isStatusBarTransparent()) {
            setTransparentStatusBar();
        }
        super.onCreate(savedInstanceState);
        // The BaseModule is stored by setupComponent and later exposed through getBaseModule.
        setupComponent(NormetixApp.getAppComponent(), new BaseModule(this, this));
        applicationUrlIconUrl = ServerUrlUtil.appIconUrl;
        // Only a positive layout id is inflated. Otherwise no content view is set here and
        // viewBinding stays null.
        if (getLayoutId() > 0) {
            View view = getLayoutInflater().inflate(getLayoutId(), null, false);
            // DataBindingUtil.bind picks the generated binding from the root view's tag. The tag
            // is rebuilt as the resource name without its "package:" prefix plus "_0", so
            // "com.app:layout/main" becomes "layout/main_0".
            String viewName =  getResources().getResourceName(getLayoutId());
            String resourceName = viewName.replace(getPackageName() + ":", "");
            view.setTag(resourceName + "_0");
            viewBinding = DataBindingUtil.bind(view);
            setContentView(view);
        }
        initActionBar();
        onCreateSubView(savedInstanceState);
        connectionChangeReceiver = new ConnectionChangeReceiver();
        // Registered once per onCreate; the matching unregister happens in onDestroy.
        registerReceiver(connectionChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void setupComponent(AppComponent appComponent, BaseModule baseModule) {
        this.baseModule = baseModule;
        // The component is built from baseModule and the app component, and it is handed to
        // ComponentReflectionInjector, which receives this activity through inject.
        new ComponentReflectionInjector<BaseComponent>(
                BaseComponent.class,
                DaggerBaseComponent.builder()
                        .baseModule(baseModule)
                        .appComponent(appComponent)
                        .build()
        ).inject(this);
    }
    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null after unregistering means a repeated onDestroy skips the
        // unregister call.
        if (this.connectionChangeReceiver != null) {
            this.unregisterReceiver(this.connectionChangeReceiver);
            this.connectionChangeReceiver = null;
        }
        // The progress dialog is dismissed before super.onDestroy so it is not left attached to a
        // window that is going away.
        dismissProgressText();
        super.onDestroy();
    }

    @Override
    public void viewFinish() {
        finish();
        // The incoming screen stays put while this one slides out to the right.
        overridePendingTransition(R.anim.activity_stay, R.anim.slide_right_out);
    }

    private ProgressDialog progressDlg;

    /**
     * The dialog and its dismiss listener are created only on the first call and reused
     * afterwards. The message is set after show(). When cancelable, the back key cancels but an
     * outside touch does not, and any key listener is cleared. The text colour is reapplied on
     * every call.
     */
    @Override
    public synchronized void showProgressText(CharSequence msg, boolean isCancelable) {
        if (progressDlg == null) {
            progressDlg = UIAction.newProgressDialog(this);
            progressDlg.setOnDismissListener(di -> onProgressDismiss());
        }
        progressDlg.show();
        progressDlg.setMessage(msg);
        if (isCancelable) {
            progressDlg.setCancelable(true);
            progressDlg.setCanceledOnTouchOutside(false);
            progressDlg.setOnKeyListener(null);
        } else {
            UIUtil.setNoCancel(progressDlg);
        }
        setTextViewColor(progressDlg.getWindow().getDecorView());
    }

    /**
     * Empty hook called by the dismiss listener each time the progress dialog closes, however it
     * was closed.
     */
    protected void onProgressDismiss() {

    }

    @Override
    public void dismissProgressText() {
        // Does nothing if the dialog was never created or is not showing.
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
    }

    private Toast toast;

    /**
     * One Toast is reused, so a new message replaces the text and duration of the current toast
     * instead of queuing another one.
     */
    @Override
    public void showToast(CharSequence msg) {
        if (toast == null) {
            toast = UIAction.makeToast(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public void showLongToast(CharSequence msg) {
        if (toast == null) {
            toast = UIAction.makeToast(this, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    protected void initActionBar() {
        // Enables the up arrow and draws it with UIUtil's back-arrow drawable. Elevation is set to
        // 1 only on API 21 and above.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(1);
            }
            actionBar.setHomeAsUpIndicator(UIUtil.actionBarBackArrow(this));

        }
    }

    /**
     * FLAG_TRANSLUCENT_STATUS is added on every version. On API 21 and above it is cleared again,
     * and the content is laid out under a fully transparent status bar instead.
     */
    private void setTransparentStatusBar() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item is routed to onBackPressed so it follows the same swipe-back and finish
        // path as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * When a swipe helper exists, backward() runs before viewFinish. While a swipe is in progress,
     * the back press is dropped.
     */
    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper != null && mSwipeBackHelper.isSliding()) {
            return;
        }
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.backward();
        }
        viewFinish();

    }

    /**
     * The cache is created on first use and reused for the life of the activity.
     */
    protected ACache getSimpleCache() {
        if (simpleCache == null) {
            simpleCache = ACache.get(this);
        }
        return simpleCache;
    }

    private BaseModule baseModule;

    @Override
    public BaseModule getBaseModule() {
        return baseModule;
    }

    /**
     * Filled from ServerUrlUtil.appIconUrl during onCreate, before onCreateSubView runs.
     */
    protected String applicationUrlIconUrl;
    protected B viewBinding;
    private ConnectionChangeReceiver connectionChangeReceiver;

    /**
     * Called after the layout is bound and the action bar is set up, so viewBinding is ready
     * unless getLayoutId is zero or negative.
     */
    protected abstract void onCreateSubView(Bundle savedInstanceState);
    @LayoutRes
    public abstract int getLayoutId();

    protected void onRxBusCall(Object o) {

    }

    protected void onRxBusException(Throwable throwable) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with CalligraphyContextWrapper so views inflated from this
        // activity go through that wrapper.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Walks the view tree depth first. Every TextView found gets the content text colour, and
     * other leaf views are left alone.
     */
    private void setTextViewColor(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setTextViewColor(viewGroup.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(getResources().getColor(R.color.normetix_text_color_content));
        }
    }


    /**
     * Tracks swipes from the left edge only and shows a shadow whose alpha changes during the
     * swipe. The swipe-back threshold is 0.3f, and the navigation bar does not overlap.
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Runs once the swipe-back gesture completes, finishing the move back through the helper.
        mSwipeBackHelper.swipeBackward();
    }

    /**
     * A status of -1 shows an error, 0 shows info and 1 shows success; any other status returns
     * without showing anything. The HUD is still created on the first call, even when the status
     * is ignored.
     */
    public void showHUD(String text, int status) {
        if (progressHUD == null) {
            progressHUD = new SVProgressHUD(this);
        }
        switch (status) {
            case -1:
                progressHUD.showErrorWithStatus(text);
                break;
            case 0:
                progressHUD.showInfoWithStatus(text);
                break;
            case 1:
                progressHUD.showSuccessWithStatus(text);
                break;
            default:
                return;
        }
    }
}
