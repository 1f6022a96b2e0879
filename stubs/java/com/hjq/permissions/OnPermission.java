// Stand-in for XXPermissions (com.hjq.permissions): result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** The granted permissions; all is true when every requested one was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** The denied permissions; quick is true when some were refused for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
