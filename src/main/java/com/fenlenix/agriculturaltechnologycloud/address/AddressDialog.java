/*
 * Bottom-anchored dialog that builds an AddressDialogEngine from the given cities, shows the
 * engine's view, and forwards both selection listeners to it. The constructor sizes the window to
 * full screen width and a fixed 300 dp height before applying the attributes.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenlenix.agriculturaltechnologycloud.R;

import java.util.List;

public class AddressDialog extends Dialog {

    private static final String TAG = "e";

    private List<CityInfoBean> cities;
    private AddressDialogEngine engine = null;

    public AddressDialog(Context context, List<CityInfoBean> cities)
    {
        this(context, R.style.bottom_dialog, cities);
    }

    private AddressDialog(Context context, int themeResId, List<CityInfoBean> cities)
    {
        super(context, themeResId);
        this.cities = cities;
        engine = new AddressDialogEngine(context, this.cities);
        setContentView(engine.getContentView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Converts 300 dp to pixels and rounds up: at density 2.75 this gives 825 px, and at 1.5
        // it gives 450 px.
        params.height = (int) Math.ceil(context.getResources().getDisplayMetrics().density * 300);
        Log.e(TAG, "applyDimens "+ (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, new DisplayMetrics()));
        // The edited attributes take effect only once they are written back to the window here.
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * The engine exists from construction on, so listeners can be set before or after the dialog
     * is shown.
     */
    public final void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        engine.setOnAddressSelectedListener(listener);
    }

    public final void setOnFullAddressSelectedListener(OnFullAddressSelectedListener listener) {
        engine.setOnFullAddressSelectedListener(listener);
    }
}
