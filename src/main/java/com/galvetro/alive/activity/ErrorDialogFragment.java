/*
 * Builds an error dialog from the "errorMsg" argument; its OK listener finishes the hosting
 * activity, so acknowledging the error also leaves the screen.
 */
package com.galvetro.alive.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.galvetro.alive.view.ErrorCustomDialog;

public class ErrorDialogFragment extends DialogFragment {

    private View.OnClickListener okListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown.
        String errorMsg = getArguments().getString("errorMsg");
        return new ErrorCustomDialog(getActivity(), errorMsg, okListener);
    }
}
