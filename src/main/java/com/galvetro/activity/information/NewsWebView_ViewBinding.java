/*
 * Links NewsWebView's view fields to the views with matching ids in its layout, and clears them
 * again. Each lookup is required, and all but emptyView are cast to the field's declared type; the
 * description string names the field in the error raised when an id is not found. unbind nulls
 * every field and may be called only once.
 */
package com.galvetro.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class NewsWebView_ViewBinding implements Unbinder {
  private NewsWebView target;

  @UiThread
  public NewsWebView_ViewBinding(NewsWebView target) {
    // Uses the activity window's decor view as the root, so all views are searched in the whole
    // content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebView_ViewBinding(NewsWebView target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.m_webview, "field 'mWebview'", WebView.class);
    // emptyView is declared as a plain View, so it is looked up without a type cast.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.imgCollectDone = Utils.findRequiredViewAsType(source, R.id.img_collect_done, "field 'imgCollectDone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgShare = null;
    target.pbProgress = null;
    target.mWebview = null;
    target.emptyView = null;
    target.imgCollect = null;
    target.imgCollectDone = null;
  }
}
