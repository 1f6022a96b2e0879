/*
 * Handles the server's answer to a reply posted from the fragment's reply popup. On a transport
 * error it logs the message and closes the popup. On a response it parses the JSON into a map;
 * when the status matches, it clears the input, parses the same text again as a LogResultBean, and
 * hands that to the log adapter at fragment.logPosition before closing the popup. Any other answer
 * leaves the popup open and shows either the server's message or a generic retry toast.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.log.bean.LogResultBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

final class CommentResponseCallback extends StringCallback {
    final LogFragment fragment;

    CommentResponseCallback(LogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onError(Call call, Exception exception, int id)
    {
        Log.e("评论失败", (new StringBuilder()).append("").append(exception.getMessage()).toString());
        // On failure the popup is dismissed but its text is not cleared, unlike the success path.
        fragment.replyPopup.dismiss();
        fragment.replyPopupShowing = false;
    }

    public final void onResponse(String response, int id)
    {
        Log.e("评论成功", (new StringBuilder()).append("").append(response).toString());
        // Success is the reply's status 200.
        HashMap reply = JsonUtil.fromJsonToMap(response);
        // The status is compared with Double.equals, so a value the map holds as any other numeric
        // type fails the check and falls to the error branch.
        if(reply != null && Double.valueOf(200).equals(reply.get("status")))
        {
            fragment.replyPopup.answerEditText.setText("");
            LogResultBean logresultbean = JsonUtil.fromJson(response, LogResultBean.class);
            fragment.logAdapter.addReply(logresultbean, fragment.logPosition);
            fragment.replyPopup.dismiss();
            fragment.replyPopupShowing = false;
        } else
        {
            if(reply != null)
            {
                // A missing message gives null here, and TextUtils.isEmpty sends it to the generic
                // toast.
                String message = (String)reply.get("message");
                if(!TextUtils.isEmpty(message))
                    Toast.makeText(fragment.viewContext, (new StringBuilder()).append("").append(message).toString(), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(fragment.viewContext, "请稍后再试", Toast.LENGTH_SHORT).show();
            } else
            {
                Toast.makeText(fragment.viewContext, "请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
