package com.normetix.base.model;

import java.io.Serializable;

/**
 * One picked image; an empty imagePath is the "add" placeholder cell.
 */
public class PostArticleSelectImageModel implements Serializable {
    public String imagePath;
    public int index;
}
