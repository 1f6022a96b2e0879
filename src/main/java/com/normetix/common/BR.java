/*
 * Integer ids for data-binding variables; _all is 0 and each of the other five names has a
 * distinct id.
 */
package com.normetix.common;

/**
 * DataBinding自动生成
 */
public class BR {
  public static final int _all = 0;

  public static final int article_item = 4;

  public static final int sectionItem = 2;

  public static final int user_item = 1;

  public static final int userItem = 3;

  public static final int articleItem = 5;
}
