/*
 * Butter Knife view binding for UpdateLogActivity. The constructor looks up each view in the
 * layout source, casts it and stores it in the activity's fields. It then gives each clickable
 * view a debounced listener that forwards to the activity's onClick. Required lookups throw when
 * an id is missing or the view has the wrong type, so the layout and the field types must stay in
 * step. unbind reverses all of this, nulling the activity fields and detaching the listeners, and
 * may run only once per binding.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;

public class UpdateLogActivity_ViewBinding<T extends UpdateLogActivity> implements Unbinder {
  protected T target;

  /**
   * The 13 clickable views are kept here only so unbind can detach their listeners; plain views
   * need no field.
   */
  private View choiceTypeView;

  private View locationView;

  private View ivServiceReportingAddPicView;

  private View imageView;

  private View messageComitView;

  private View imgUpdateLogPictureView;

  private View imgUpdateLogVideoView;

  private View imgUpdateLogVoiceView;

  private View imgUploadLogVoicePlayView;

  private View imgUploadLogVoiceDeleteView;

  private View imgVideoDeleteView;

  private View imgVideoPlayView;

  private View unanswerView;

  /**
   * Runs on the UI thread. source must contain every id looked up below, or construction fails
   * with the quoted description naming the missing field.
   */
  @UiThread
  public UpdateLogActivity_ViewBinding(final T target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Reused for each clickable view: it is found as a plain View and then cast, so the same
    // object can be stored and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step for views without a click handler; the
    // quoted text appears in the exception if the id is absent.
    target.tbServiceReporting = Utils.findRequiredViewAsType(source, R.id.tb_ServiceReporting, "field 'tbServiceReporting'", ATTitleBar.class);
    target.servicetype = Utils.findRequiredViewAsType(source, R.id.servicetype, "field 'servicetype'", TextView.class);
    // The description names both the field and the onClick method, so an error points at either
    // binding.
    view = Utils.findRequiredView(source, R.id.choicetype, "field 'choicetype' and method 'onClick'");
    target.choicetype = Utils.castView(view, R.id.choicetype, "field 'choicetype'", LinearLayout.class);
    choiceTypeView = view;
    // The listener keeps this binding and the target. Every such listener calls target.onClick, so
    // the activity must branch on the clicked view's id.
    view.setOnClickListener(new UpdateLogChoiceTypeClickListener(this, target));
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new UpdateLogLocationClickListener(this, target));
    target.isshowLocation = Utils.findRequiredViewAsType(source, R.id.isshowLocation, "field 'isshowLocation'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_ServiceReporting_AddPic, "field 'ivServiceReportingAddPic' and method 'onClick'");
    target.ivServiceReportingAddPic = Utils.castView(view, R.id.iv_ServiceReporting_AddPic, "field 'ivServiceReportingAddPic'", RelativeLayout.class);
    ivServiceReportingAddPicView = view;
    view.setOnClickListener(new UpdateLogAddPicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new UpdateLogImageClickListener(this, target));
    target.imageup = Utils.findRequiredViewAsType(source, R.id.imageup, "field 'imageup'", LinearLayout.class);
    target.rcyServiceReporting = Utils.findRequiredViewAsType(source, R.id.rcy_ServiceReporting, "field 'rcyServiceReporting'", RecyclerView.class);
    // Like every click here, this one is debounced, so a quick double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.message_comit, "field 'messageComit' and method 'onClick'");
    target.messageComit = Utils.castView(view, R.id.message_comit, "field 'messageComit'", TextView.class);
    messageComitView = view;
    view.setOnClickListener(new UpdateLogMessageComitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_update_log_picture, "field 'imgUpdateLogPicture' and method 'onClick'");
    target.imgUpdateLogPicture = Utils.castView(view, R.id.img_update_log_picture, "field 'imgUpdateLogPicture'", ImageView.class);
    imgUpdateLogPictureView = view;
    view.setOnClickListener(new UpdateLogPictureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_update_log_video, "field 'imgUpdateLogVideo' and method 'onClick'");
    target.imgUpdateLogVideo = Utils.castView(view, R.id.img_update_log_video, "field 'imgUpdateLogVideo'", ImageView.class);
    imgUpdateLogVideoView = view;
    view.setOnClickListener(new UpdateLogVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_update_log_voice, "field 'imgUpdateLogVoice' and method 'onClick'");
    target.imgUpdateLogVoice = Utils.castView(view, R.id.img_update_log_voice, "field 'imgUpdateLogVoice'", ImageView.class);
    imgUpdateLogVoiceView = view;
    view.setOnClickListener(new UpdateLogVoiceClickListener(this, target));
    target.linUpdateLogPicture = Utils.findRequiredViewAsType(source, R.id.lin_update_log_picture, "field 'linUpdateLogPicture'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_upload_log_voice_play, "field 'imgUploadLogVoicePlay' and method 'onClick'");
    target.imgUploadLogVoicePlay = Utils.castView(view, R.id.img_upload_log_voice_play, "field 'imgUploadLogVoicePlay'", ImageView.class);
    imgUploadLogVoicePlayView = view;
    view.setOnClickListener(new UpdateLogVoicePlayClickListener(this, target));
    target.linUploadLogVoicePlay = Utils.findRequiredViewAsType(source, R.id.lin_upload_log_voice_play, "field 'linUploadLogVoicePlay'", LinearLayout.class);
    // The layout id iv_delete differs from the field name, so renaming either side needs this line
    // changed to match.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'imgUploadLogVoiceDelete' and method 'onClick'");
    target.imgUploadLogVoiceDelete = Utils.castView(view, R.id.iv_delete, "field 'imgUploadLogVoiceDelete'", ImageView.class);
    imgUploadLogVoiceDeleteView = view;
    view.setOnClickListener(new UpdateLogVoiceDeleteClickListener(this, target));
    target.txtAudioLength = Utils.findRequiredViewAsType(source, R.id.txt_audiolength, "field 'txtAudioLength'", TextView.class);
    target.txtVideoLength = Utils.findRequiredViewAsType(source, R.id.txt_video_length, "field 'txtVideoLength'", TextView.class);
    // Likewise R.id.txt_1 fills txtTishi, and the field name gives no hint of the id.
    target.txtTishi = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txtTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_video_delete, "field 'imgVideoDelete' and method 'onClick'");
    target.imgVideoDelete = Utils.castView(view, R.id.img_video_delete, "field 'imgVideoDelete'", ImageView.class);
    imgVideoDeleteView = view;
    view.setOnClickListener(new UpdateLogVideoDeleteClickListener(this, target));
    target.imgVideoBg = Utils.findRequiredViewAsType(source, R.id.img_video_bg, "field 'imgVideoBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_play, "field 'imgVideoPlay' and method 'onClick'");
    target.imgVideoPlay = Utils.castView(view, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    imgVideoPlayView = view;
    view.setOnClickListener(new UpdateLogVideoPlayClickListener(this, target));
    // relVideoPlay is cast to LinearLayout, so the element with id rel_video_play must be a
    // LinearLayout or a subclass of it.
    target.relVideoPlay = Utils.findRequiredViewAsType(source, R.id.rel_video_play, "field 'relVideoPlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unanswer, "field 'unanswer' and method 'onClick'");
    target.unanswer = Utils.castView(view, R.id.unanswer, "field 'unanswer'", ImageView.class);
    unanswerView = view;
    // After this line all 27 activity fields are set, and unbind clears the same 27.
    view.setOnClickListener(new UpdateLogUnanswerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws here rather than failing on the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the views, so using them after
    // unbind gives a NullPointerException rather than stale views.
    target.tbServiceReporting = null;
    target.servicetype = null;
    target.choicetype = null;
    target.title = null;
    target.content = null;
    target.location = null;
    target.isshowLocation = null;
    target.ivServiceReportingAddPic = null;
    target.image = null;
    target.imageup = null;
    target.rcyServiceReporting = null;
    target.messageComit = null;
    target.imgUpdateLogPicture = null;
    target.imgUpdateLogVideo = null;
    target.imgUpdateLogVoice = null;
    target.linUpdateLogPicture = null;
    target.imgUploadLogVoicePlay = null;
    target.linUploadLogVoicePlay = null;
    target.imgUploadLogVoiceDelete = null;
    target.txtAudioLength = null;
    target.txtVideoLength = null;
    target.txtTishi = null;
    target.imgVideoDelete = null;
    target.imgVideoBg = null;
    target.imgVideoPlay = null;
    target.relVideoPlay = null;
    target.unanswer = null;

    // Each listener holds both the binding and the activity, so it is removed from its view before
    // the view reference is dropped; otherwise a surviving view would keep the activity reachable.
    choiceTypeView.setOnClickListener(null);
    choiceTypeView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    ivServiceReportingAddPicView.setOnClickListener(null);
    ivServiceReportingAddPicView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    messageComitView.setOnClickListener(null);
    messageComitView = null;
    imgUpdateLogPictureView.setOnClickListener(null);
    imgUpdateLogPictureView = null;
    imgUpdateLogVideoView.setOnClickListener(null);
    imgUpdateLogVideoView = null;
    imgUpdateLogVoiceView.setOnClickListener(null);
    imgUpdateLogVoiceView = null;
    imgUploadLogVoicePlayView.setOnClickListener(null);
    imgUploadLogVoicePlayView = null;
    imgUploadLogVoiceDeleteView.setOnClickListener(null);
    imgUploadLogVoiceDeleteView = null;
    imgVideoDeleteView.setOnClickListener(null);
    imgVideoDeleteView = null;
    imgVideoPlayView.setOnClickListener(null);
    imgVideoPlayView = null;
    unanswerView.setOnClickListener(null);
    unanswerView = null;

    // This is cleared last, which lets the null check at the start detect a repeated call.
    this.target = null;
  }
}
