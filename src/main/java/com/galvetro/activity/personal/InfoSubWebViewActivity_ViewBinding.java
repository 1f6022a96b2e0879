/*
 * Binds InfoSubWebViewActivity's five annotated view fields from its layout and clears them on
 * unbind. The one-argument constructor searches the window's decor view; each lookup throws if the
 * id is missing or the view has the wrong type, so the layout must keep all five ids. unbind
 * clears its target reference first, so a second call throws.
 */
package com.galvetro.activity.personal;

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

public class InfoSubWebViewActivity_ViewBinding implements Unbinder {
  private InfoSubWebViewActivity target;

  @UiThread
  public InfoSubWebViewActivity_ViewBinding(InfoSubWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoSubWebViewActivity_ViewBinding(InfoSubWebViewActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.m_webview, "field 'mWebview'", WebView.class);
    // Looked up without a type cast because the field is a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoSubWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.pbProgress = null;
    target.mWebview = null;
    target.emptyView = null;
  }
}
