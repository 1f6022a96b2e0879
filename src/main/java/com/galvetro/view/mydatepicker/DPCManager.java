/*
 * Process-wide set of date strings to decorate, shared by every DatePicker through getInstance;
 * all access is synchronized on the single instance.
 */
package com.galvetro.view.mydatepicker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 日历数据管理（单例）：保存需要画背景装饰的日期，日期格式 yyyy-M-d（不补零）。
 */
public class DPCManager {

    private static DPCManager sManager;
    private final Set<String> decorBG = new HashSet<>();

    private DPCManager() {
    }

    public static synchronized DPCManager getInstance() {
        if (sManager == null) {
            sManager = new DPCManager();
        }
        return sManager;
    }

    /** 清除已保存的日期标记 */
    public synchronized void clearnDATE_CACHE() {
        decorBG.clear();
    }

    /** 添加需要画背景装饰的日期 */
    public synchronized void setDecorBG(List<String> dates) {
        if (dates != null) {
            decorBG.addAll(dates);
        }
    }

    synchronized boolean isDecorBG(String date) {
        return decorBG.contains(date);
    }
}
