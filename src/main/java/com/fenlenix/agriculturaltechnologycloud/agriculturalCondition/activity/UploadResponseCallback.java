/*
 * Handles the server reply to the upload. A reply that parses to a ScoreResponse with status 200
 * counts as success: it shows a toast, reports points gained, stores the new score under the user
 * number, clears the form, and finishes with result code 3. Any other reply, or a network error,
 * dismisses the progress dialog and re-enables the submit button so the user can retry.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.UserNumberUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.bean.ScoreResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

final class UploadResponseCallback extends StringCallback {
    final SendFarmMessage_Activity activity;

    UploadResponseCallback(SendFarmMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, int id) {
        Log.e(SendFarmMessage_Activity.TAG, "response " + response);
        // A null result is logged and then handled by the failure branch below.
        ScoreResponse scoreResponse = JsonUtil.fromJson(response, ScoreResponse.class);
        if (scoreResponse == null) {
            Log.e(SendFarmMessage_Activity.TAG, "onResponse: 实体类为null");
        }
        if (scoreResponse != null && scoreResponse.getStatus() != 200) {
            Log.e(SendFarmMessage_Activity.TAG, "onResponse: " + scoreResponse.getStatus());
        }
        if (scoreResponse != null && scoreResponse.getStatus() == 200) {
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
            Integer scoreTotal = scoreResponse.getScore();
            Integer scoreThis = scoreResponse.getPre_score();
            // The gain is the new total minus the previous score. For example, a total of 105 and
            // a previous score of 100 shows 积分+5. No toast appears when the difference is zero or
            // negative.
            if (scoreTotal - scoreThis > 0) {
                ToastUtils.showToast(activity, "积分+" + (scoreTotal - scoreThis));
            }
            // The score is cached in preferences, keyed by the user number.
            PreferenceUtils.putInt(activity, UserNumberUtils.getUserNumber(activity), scoreResponse.getScore());
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }

            // 清空输入并通知列表刷新
            activity.contentEdit.setText("");
            // Photos are cleared before the adapter is notified so that the grid redraws empty.
            activity.selectedPhotos.clear();
            activity.titleEdit.setText("");
            activity.photoAdapter.notifyDataSetChanged();

            // 返回结果码并关闭页面
            activity.setResult(3);
            // Result code 3 is set before finishing so the calling screen receives it.
            activity.finish();
            Log.e(SendFarmMessage_Activity.TAG, "我提交了");
        } else {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            Map<?, ?> errorMap = JsonUtil.fromJsonToMap(response);
            // The server's message field is shown when it is nonempty; otherwise a generic failure
            // toast appears.
            String errorMsg = (String) errorMap.get("message");
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showToast(activity, errorMsg);
            } else {
                Toast.makeText(activity, "上传失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            if (activity.submitButton != null) {
                activity.submitButton.setEnabled(true);
            }
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "提交失败，请重新提交", Toast.LENGTH_SHORT).show();
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (activity.submitButton != null) {
            activity.submitButton.setEnabled(true);
        }
        Log.e(SendFarmMessage_Activity.TAG, "error " + e.getMessage());
    }
}
