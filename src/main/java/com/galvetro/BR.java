/*
 * Assigns integer ids to data binding variable names; DataBinderMapperImpl maps each id back to
 * its name.
 */
package com.galvetro;

public class BR {

    public static final int _all = 0;

    public static final int user_item = 1;

    public static final int sectionItem = 2;

    public static final int userItem = 3;

    public static final int article_item = 4;

    public static final int articleItem = 5;
}
