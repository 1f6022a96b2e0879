package com.normetix.business.community.model;

/**
 * A link inserted into a post: the address and the text shown for it.
 */
public class HyperLinkViewModel {
    public String linkUrl = "";
    public String refText = "";
}
