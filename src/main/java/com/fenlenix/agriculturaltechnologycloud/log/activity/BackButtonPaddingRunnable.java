/*
 * Applies 50 px right padding to the player's back button; VideoPlayLogActivity posts it after
 * replacing the button icon.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

final class BackButtonPaddingRunnable implements Runnable {
  final VideoPlayLogActivity activity;

  BackButtonPaddingRunnable(VideoPlayLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.videoPlayer.backButton.setPadding(0, 0, 50, 0);
  }
}
