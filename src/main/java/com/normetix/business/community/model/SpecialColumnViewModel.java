/*
 * Plain data holder whose ids default to 0 and whose texts default to empty strings.
 */
package com.normetix.business.community.model;

/**
 * A user's special column (专栏).
 */
public class SpecialColumnViewModel {
    public int userId = 0;
    public int columnId = 0;
    public String columnName = "";
    public String columnCover = "";
    public String columnDesc = "";
}
