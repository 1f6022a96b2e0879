/*
 * Shows a dialog that cannot be cancelled, with a live session's time, like count and total member
 * count, read as strings from the fragment arguments. Its button closes both the dialog and the
 * hosting activity.
 */
package com.galvetro.alive.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvetro.R;

/**
 * 直播详细信息
 */

public class DetailDialogFragment extends DialogFragment{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //获得DialogFragment对应的Dialog
        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        // Back presses and outside taps cannot close it, so the button is the only way out.
        mDetailDialog.setCancelable(false);
        TextView btnFinish = mDetailDialog.findViewById(R.id.btn_cancel);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                getActivity().finish();
            }
        });

        //赋值
        TextView tvTime = mDetailDialog.findViewById(R.id.tv_time);
        TextView tvAdmires = mDetailDialog.findViewById(R.id.tv_admires);
        TextView tvMembers = mDetailDialog.findViewById(R.id.tv_members);
        // Arguments must be set before the dialog is shown; a key absent from the bundle gives
        // null, which leaves that text empty.
        tvTime.setText(getArguments().getString("time"));
        tvAdmires.setText(getArguments().getString("heartCount"));
        tvMembers.setText(getArguments().getString("totalMemberCount"));

        return mDetailDialog;
    }
}
