/*
 * Gives each listed view id a second name under R2.id whose value is the same-named field of this
 * module's R.id, so R2.id.x and R.id.x reach the same view. It holds only constants and has no
 * behaviour.
 */
package com.fenlenix.agriculturaltechnologycloud;

/**
 * Butterknife R2 of this module: constant copies of the R ids used in annotations.
 */
public final class R2 {
  /**
   * Holds one field per id. If an id is removed from R.id, the matching line here stops compiling
   * instead of pointing at another view.
   */
  public static final class id {
    /**
     * Each field is assigned straight from R.id with no offset or mapping. For example, if
     * R.id.choicetype holds some value v, R2.id.choicetype holds v too.
     */
    public static final int choicetype = com.fenlenix.agriculturaltechnologycloud.R.id.choicetype;

    public static final int content = com.fenlenix.agriculturaltechnologycloud.R.id.content;

    public static final int image = com.fenlenix.agriculturaltechnologycloud.R.id.image;

    public static final int imageup = com.fenlenix.agriculturaltechnologycloud.R.id.imageup;

    public static final int img_update_log_picture = com.fenlenix.agriculturaltechnologycloud.R.id.img_update_log_picture;

    public static final int img_update_log_video = com.fenlenix.agriculturaltechnologycloud.R.id.img_update_log_video;

    public static final int img_update_log_voice = com.fenlenix.agriculturaltechnologycloud.R.id.img_update_log_voice;

    public static final int img_upload_log_voice_delete = com.fenlenix.agriculturaltechnologycloud.R.id.img_upload_log_voice_delete;

    public static final int img_upload_log_voice_play = com.fenlenix.agriculturaltechnologycloud.R.id.img_upload_log_voice_play;

    public static final int img_video_bg = com.fenlenix.agriculturaltechnologycloud.R.id.img_video_bg;

    public static final int img_video_delete = com.fenlenix.agriculturaltechnologycloud.R.id.img_video_delete;

    public static final int img_video_play = com.fenlenix.agriculturaltechnologycloud.R.id.img_video_play;

    public static final int isshow_location = com.fenlenix.agriculturaltechnologycloud.R.id.isshow_location;

    /**
     * Field names must match R.id exactly, case included, as in iv_ServiceReporting_AddPic. A name
     * that differs only in case refers to a different, undeclared R.id field.
     */
    public static final int iv_ServiceReporting_AddPic = com.fenlenix.agriculturaltechnologycloud.R.id.iv_ServiceReporting_AddPic;

    public static final int iv_delete = com.fenlenix.agriculturaltechnologycloud.R.id.iv_delete;

    public static final int lin_update_log_picture = com.fenlenix.agriculturaltechnologycloud.R.id.lin_update_log_picture;

    public static final int lin_upload_log_voice_play = com.fenlenix.agriculturaltechnologycloud.R.id.lin_upload_log_voice_play;

    public static final int location = com.fenlenix.agriculturaltechnologycloud.R.id.location;

    public static final int message_comit = com.fenlenix.agriculturaltechnologycloud.R.id.message_comit;

    public static final int rcy_ServiceReporting = com.fenlenix.agriculturaltechnologycloud.R.id.rcy_ServiceReporting;

    public static final int rel_video_play = com.fenlenix.agriculturaltechnologycloud.R.id.rel_video_play;

    public static final int servicetype = com.fenlenix.agriculturaltechnologycloud.R.id.servicetype;

    public static final int tb_ServiceReporting = com.fenlenix.agriculturaltechnologycloud.R.id.tb_ServiceReporting;

    public static final int tv_tishi = com.fenlenix.agriculturaltechnologycloud.R.id.tv_tishi;

    public static final int txt_AudioLength = com.fenlenix.agriculturaltechnologycloud.R.id.txt_AudioLength;

    /**
     * Only the ids listed in this class have R2 copies. Any other id has to be used through R.id
     * directly.
     */
    public static final int unanswer = com.fenlenix.agriculturaltechnologycloud.R.id.unanswer;
  }
}
