/*
 * Base fragment that inflates a layout by resource id, binds it with data binding, and runs a
 * subclass hook. It fires lazyLoad once, when the fragment is both started and visible to the
 * user. Progress text, toasts and HUDs go to the host activity when it implements BaseView or
 * extends BaseActivity. Otherwise the fragment shows them itself. The isStarted, isVisible and
 * isInited flags are shared between onStart and setUserVisibleHint, so the load fires from
 * whichever of the two completes the condition.
 */
package com.normetix.base.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.common.utils.ACache;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;

@SuppressLint("ValidFragment")
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements BaseView {
    private ProgressDialog progressDlg;
    private BaseModule baseModule;
    /**
     * Null when getLayoutId() is not positive, because then nothing is inflated or bound.
     */
    protected B viewBinding;
    protected Boolean isStarted = false;
    protected Boolean isVisible = false;
    /**
     * Once set to true it is never reset in this class, so lazyLoad runs at most once through
     * these paths per instance.
     */
    protected Boolean isInited = false;
    private ACache simpleCache;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // A non-positive layout id skips inflation, so the method returns null, yet
        // onCreateViewInner is still called.
        if (getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Turns a resource name such as "pkg:layout/home" into "layout/home_0", the tag form
            // data binding uses to recognise a layout root.
            rootView.setTag(getResources().getResourceName(getLayoutId()).replace(getContext().getPackageName() + ":", "") + "_0");
            viewBinding = DataBindingUtil.bind(rootView);
        }
        // Runs after viewBinding is assigned, so subclasses can use the binding here.
        onCreateViewInner(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module is rebuilt with the new context on every attach, and getBaseModule returns
        // it.
        setupComponent(NormetixApp.getAppComponent(), new BaseModule(context, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;

        // Handles the case where setUserVisibleHint(true) came before onStart, so the load was
        // deferred until now.
        if (isVisible && isStarted && !isInited) {
            lazyLoad();
            isInited = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Handles the case where the fragment became visible after it had already started.
        if (isStarted && isVisible && !isInited) {
            lazyLoad();
            isInited = true;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before destroy keeps the dialog from outliving its window.
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
        progressDlg = null;
        super.onDestroy();
    }

    protected abstract void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int getLayoutId();

    private void setupComponent(AppComponent appComponent, BaseModule baseModule) {
        this.baseModule = baseModule;
    }

    @Override
    public void viewFinish() {
        getActivity().onBackPressed();
    }

    @Override
    public synchronized void showProgressText(final CharSequence text, final boolean cancel) {
        // Posting to the main looper lets callers use this from any thread. The synchronized lock
        // only covers scheduling the post.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof BaseView) {
                    ((BaseView) getActivity()).showProgressText(text, cancel);
                } else {
                    // Created once and reused for later calls.
                    if (progressDlg == null) {
                        progressDlg = UIAction.newProgressDialog(getContext());
                    }
                    progressDlg.setMessage(text);
                    // When cancelable, back dismisses the dialog but a touch outside does not, and
                    // any key listener on the reused dialog is removed.
                    if (cancel) {
                        progressDlg.setCancelable(true);
                        progressDlg.setCanceledOnTouchOutside(false);
                        progressDlg.setOnKeyListener(null);
                    } else {
                        UIUtil.setNoCancel(progressDlg);
                    }
                    progressDlg.show();
                }
            }
        });
    }

    @Override
    public void dismissProgressText() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof BaseView) {
                    ((BaseView) getActivity()).dismissProgressText();
                } else {
                    if (progressDlg != null && progressDlg.isShowing()) {
                        progressDlg.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void showToast(CharSequence msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast does not need the fragment to still
                // be attached.
                UIAction.toast(NormetixApp.getAppComponent().getApplication(), msg).show();
            }
        });
    }

    @Override
    public void showLongToast(CharSequence msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UIAction.makeToast(NormetixApp.getAppComponent().getApplication(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The result must be set before finish so the caller receives RESULT_OK with data.
     */
    protected final void okAndFinish(Intent data) {
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }


    /**
     * The cache is created on first use and requires an attached context at that point.
     */
    protected ACache getSimpleCache() {
        if (simpleCache == null) {
            simpleCache = ACache.get(getContext());
        }

        return simpleCache;
    }

    @Override
    public BaseModule getBaseModule() {
        return baseModule;
    }

    /**
     * The base version handles nothing and returns false. Subclasses override it to report that
     * they consumed back.
     */
    public Boolean onBackPressed(){
        return false;
    }

    protected void showHUD(String message, int status) {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showHUD(message,status);
        }else {
            UIAction.showHUD(getContext(),message,status);
        }
    }

    /**
     * Hook for deferred loading. It runs once, the first time the fragment is both started and
     * user-visible.
     */
    protected void lazyLoad() {

    }
}
