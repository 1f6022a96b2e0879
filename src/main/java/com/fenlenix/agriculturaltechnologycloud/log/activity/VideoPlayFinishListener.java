/*
 * Closes VideoPlayLogActivity on click; the activity sets it on the player's back button,
 * replacing any earlier listener there.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

final class VideoPlayFinishListener implements View.OnClickListener {
  final VideoPlayLogActivity activity;

  VideoPlayFinishListener(VideoPlayLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
