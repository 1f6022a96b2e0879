// Stand-in for androidx viewbinding's android.viewbinding.ViewBinding (com.android.databinding:viewbinding is not served);
// databinding 9.5.0's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
