/*
 * Filters one SearchTypeBean list down to the items whose id also appears in a second list.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来把两个SearchTypeBean对应的ArrayList求交集的工具类
 *
 */
public final class SearchTypeListUtil {
    /**找出两个集合的交集，然后返回
     */
    public static ArrayList<SearchTypeBean> intersectById(List<SearchTypeBean> list1, List<SearchTypeBean> list2) {
        ArrayList<SearchTypeBean> intersectList = new ArrayList<>();
        // Order and duplicates follow list1, so ids [1, 2, 2, 3] checked against [2, 3] give [2,
        // 2, 3]. Each item scans list2, so the cost is the size of list1 times the size of list2.
        for (SearchTypeBean bean : list1) {
            boolean successFound = false;
            for (SearchTypeBean bean2 : list2) {
                if (bean.getId() == bean2.getId()) {
                    successFound = true;
                    break;
                }
            }
            if (successFound) {
                intersectList.add(bean);
            }
        }
        return intersectList;
    }
}
