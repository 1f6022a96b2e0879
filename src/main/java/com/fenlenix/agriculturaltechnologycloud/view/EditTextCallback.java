/*
 * Single-method callback through which callers receive an EditText instance.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.widget.EditText;

public interface EditTextCallback {

    void onEditTextReady(EditText et);
}
