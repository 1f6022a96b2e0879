package com.normetix.business.trainclass.model.viewmodel;

/**
 * The user's training class as the evaluation entry needs it.
 */
public class NGClassDetailViewModel {
    public boolean isSuccess = false;
    public String message = "";
    public int classId = 0;
    public boolean section = false;
    public boolean hadEvaluated = false;
}
