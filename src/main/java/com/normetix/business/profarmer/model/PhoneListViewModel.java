/*
 * An immutable name and phone pair for the contact list, set once in the constructor and never
 * changed, as there are no setters.
 */
package com.normetix.business.profarmer.model;

/**
 * A contact of the local application office.
 */
public class PhoneListViewModel {
    private String name;
    private String phone;

    public PhoneListViewModel(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
