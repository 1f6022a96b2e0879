/*
 * Mutable menu item holder whose fields start non-null: empty strings and linkType 2.
 */
package com.normetix.business.companyregion.model.viewmodel;

public class CompanyMenuItemViewModel {
    public String name = "";
    public String imageURL = "";
    public String linkText = "";
    public int linkType = 2;
}
