/*
 * Turns an expert-type string into an array of type names, and maps an audit status code to an
 * icon resource that shows whether the expert is online or away.
 */
package com.galvetro.util;

import com.galvetro.R;

public class ExpertUtil {

    public static String[] getTypeArr(String str) {
        StringBuilder sb = new StringBuilder();
        String[] all = str.split("；");
        for (int i = 0; i < all.length; i++) {
            // The -1 limit keeps trailing empty pieces, so "A：" still gives two pieces and adds an
            // empty name.
            String[] temps = all[i].split("：", -1);
            if (i < all.length - 1 && temps.length == 2) {
                sb.append(temps[1] + "、");
            } else if (temps.length == 2) {
                sb.append(temps[1]);
            } else {
                sb.append(i < all.length - 1 ? all[i] + "、" : all[i]);
            }
        }
        // Example: "A：x，y；B：z" builds "x，y、z", which becomes "x、y、z" and splits into x, y, z.
        return sb.toString().replace("，", "、").replace("，", "、").split("\\、");
    }

    /**
     * 根据返回数据判断专家审核状态 (N不同意，未完成审核 F需再次审核，未完成审核YF需再次审核 YN修改中驳回 Y通过 YB变更中)
     *
     * @param earmarkedStatus
     * @return
     */
    public static int getState(String earmarkedStatus) {
        int stateIconRes = R.mipmap.online_icon;
        // Only Y, YF and YB give the online icon; any other code gives the away icon, and null
        // throws a NullPointerException.
        switch (earmarkedStatus) {
            case "YF":
            case "Y":
            case "YB":
                stateIconRes = R.mipmap.online_icon;
                break;
            // N F YN
            default:
                stateIconRes = R.mipmap.leave_icon;
                break;
        }
        return stateIconRes;
    }
}
