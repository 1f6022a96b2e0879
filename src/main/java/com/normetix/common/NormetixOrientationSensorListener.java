/*
 * Turns each sensor reading into a 0–359 orientation and uses it to move the current Jzvd player
 * in or out of fullscreen. Landscape bands enter fullscreen, and portrait bands quit it and hide
 * the share dialog, each at most once every 2000 ms. The listener shares static state with
 * NormetixVideoPlayer: while canSensorOrientation is false, readings are ignored until the device
 * reaches the orientation named by lockSensorOrientation, which turns detection back on. In
 * landscape-only mode it also posts the landscape side on RxBus for every landscape reading. The
 * debounce timestamps are static, so all instances share them.
 */
package com.normetix.common;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import cn.jzvd.Jzvd;

import com.normetix.common.view.NormetixVideoPlayer;

public class NormetixOrientationSensorListener implements SensorEventListener {
    /**
     * Kept when the tilt is too weak to trust; -1 lies in no band, so such a reading changes
     * nothing.
     */
    public static final int ORIENTATION_UNKNOWN = -1;

    private boolean isOnlyLandscapePage = false;

    public NormetixOrientationSensorListener() {
        this.isOnlyLandscapePage = false;
    }

    public NormetixOrientationSensorListener(boolean isOnlyLandscapePage) {
        this.isOnlyLandscapePage = isOnlyLandscapePage;
    }

    /**
     * Static, so the 2000 ms debounce applies across every listener instance.
     */
    private static long lastLandscapeTime = 0;
    private static long lastPortraitTime = 0;

    @Override
    public void onSensorChanged(android.hardware.SensorEvent event) {
        float X = -event.values[_DATA_X];
        float Y = -event.values[_DATA_Y];
        float Z = -event.values[_DATA_Z];
        // Squared length of the x/y part; the angle is used only when 4*(x²+y²) ≥ z², so a device
        // lying flat (x=y=0) stays ORIENTATION_UNKNOWN.
        float magnitude = X * X + Y * Y;
        // Don't trust the angle if the magnitude is small compared to the z value
        int orientation = ORIENTATION_UNKNOWN;
        if (magnitude * 4 >= Z * Z) {
            float oneEightyOverPi = 57.29577957855f;
            // Raw y=9.8 gives atan2(9.8,0)=90°, so the orientation is 0. Raw x=9.8 gives 180°, so
            // 90-180=-90, normalised to 270 (a landscape band). Raw x=-9.8 gives 0°, so the
            // orientation is 90.
            float angle = (float) Math.atan2(-Y, X) * oneEightyOverPi;
            orientation = 90 - Math.round(angle);
            // normalize to 0 - 359 range
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }
        if (isOnlyLandscapePage) {
            // All bounds are exclusive, so readings of exactly 0, 45, 135, 225 or 315 match no
            // band and cause nothing.
            if (orientation > 225 && orientation < 315) {
                RxBus.getDefault().post("orientation_landscape_status", "landscape");
            } else if (orientation > 45 && orientation < 135) {
                RxBus.getDefault().post("orientation_landscape_status", "landscape_reverse");
            }
        }
        // 只处理横向的情况 横竖屏切换 且防抖处理判断
        if ((orientation > 225 && orientation < 315) || (orientation > 45 && orientation < 135)) {
            // While detection is off, the reading that re-enables it does not itself trigger
            // fullscreen; the next landscape reading does.
            if (!NormetixVideoPlayer.canSensorOrientation) {
                //当前不可检测 判断锁定的是否是传感器横屏：是则再可检测
                if (NormetixVideoPlayer.lockSensorOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    NormetixVideoPlayer.canSensorOrientation = true;
                }
                return;
            }
            // lastLandscapeTime advances only when a player exists, so without a player every
            // landscape reading passes this check but changes nothing.
            if ((System.currentTimeMillis() - lastLandscapeTime) > 2000) {
                //锁定可用 锁定当前横屏
                NormetixVideoPlayer.canSensorOrientation = true;
                if (Jzvd.CURRENT_JZVD != null) {
                    //表示当前是屏幕旋转引起的播放器父容器发生变化.
                    NormetixVideoPlayer.isOrientationChangedPlaying = true;
                    // The sign of -X tells the two landscape sides apart: it is positive near 270
                    // and negative near 90.
                    Jzvd.CURRENT_JZVD.autoFullscreen(-X);
                    lastLandscapeTime = System.currentTimeMillis();
                }
            }
        } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45) || (orientation > 135 && orientation < 225)) {
            if (!NormetixVideoPlayer.canSensorOrientation) {
                //判断竖屏的锁定 检测
                if (NormetixVideoPlayer.lockSensorOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                    //竖屏锁定 扭回竖屏 继续检测
                    NormetixVideoPlayer.canSensorOrientation = true;
                }
                return;

            }
            // Unlike the landscape branch, this one leaves canSensorOrientation unchanged.
            if ((System.currentTimeMillis() - lastPortraitTime) > 2000) {
                if (Jzvd.CURRENT_JZVD != null) {
                    //表示当前是屏幕旋转引起的播放器父容器发生变化.
                    NormetixVideoPlayer.isOrientationChangedPlaying = true;
                    Jzvd.CURRENT_JZVD.autoQuitFullscreen();

                    // 回到竖屏时，如果分享对话框在显示状态，则取消显示
                    NormetixVideoPlayer.hideShareDialog();

                    lastPortraitTime = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Indexes into event.values for the three axes.
     */
    private static final int _DATA_X = 0;
    private static final int _DATA_Y = 1;
    private static final int _DATA_Z = 2;

}
