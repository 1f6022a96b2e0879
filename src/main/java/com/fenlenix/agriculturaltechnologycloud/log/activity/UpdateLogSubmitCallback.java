/*
 * Handles the server reply to a log submission. Both the response and error paths close the
 * progress dialog and re-enable the submit button. A reply with status 200 stores the new score,
 * clears the form and finishes the activity. Any other reply shows the server's message or a
 * generic toast.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.log.bean.UpdateLoagResBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.UserNumberUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

final class UpdateLogSubmitCallback extends StringCallback {
    private String message;

    final UpdateLogActivity activity;

    UpdateLogSubmitCallback(UpdateLogActivity activity) { super(); this.activity = activity; }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("SerViceReporting", response);
        if (null != activity.progressHud) {
            activity.progressHud.dismiss();
        }

        activity.messageComit.setEnabled(true);
        UpdateLoagResBean submitResult = JsonUtil.fromJson(response, UpdateLoagResBean.class);
        // A null result is handled as a failure, like any status other than 200.
        if (null != submitResult && submitResult.getStatus() == 200) {
            String userNumber = UserNumberUtils.getUserNumber(activity);
            // The score is stored with the user number as its key, truncated to int.
            PreferenceUtils.putInt(activity, userNumber, (int) submitResult.getScore());
            // gain is the difference truncated to int, e.g. score 105 and pre_score 100 give 5 and
            // a "+5" toast; zero or less shows nothing.
            int gain = (int) (submitResult.getScore() - submitResult.getPre_score());
            if (gain > 0) {
                ToastUtils.showShortToast(activity, "积分+" + gain);
            }
            activity.content.setText("");
            activity.photoPaths.clear();
            if (activity.imageAdapter != null) {
                activity.imageAdapter.notifyDataSetChanged();
            }
            // Result code 11 is set for the starting activity before this one finishes.
            activity.setResult(11);
            activity.clearVideo();
            activity.finish();
        } else {
            if (null != activity.progressHud) {
                activity.progressHud.dismiss();
            }
            HashMap<String, Object> map = JsonUtil.fromJsonToMap(response);
            if (null != map) {
                message = (String) map.get("message");
            }
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        if (null != activity.progressHud) {
            activity.progressHud.dismiss();
        }
        // Re-enabling the button lets the user retry after a network error.
        activity.messageComit.setEnabled(true);
        Log.e("updatelogerror", "" + e.getMessage());
        Toast.makeText(activity, "提交失败，请重新提交", Toast.LENGTH_SHORT).show();
    }
}
