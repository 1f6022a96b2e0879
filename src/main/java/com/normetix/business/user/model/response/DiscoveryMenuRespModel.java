/*
 * Holds the discovery menu list from the server, one DiscoveryItem per entry, each with a name, an
 * image URL, a source id and a numeric type code.
 */
package com.normetix.business.user.model.response;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Answer of bison.discoveryMenu.list.
 */
public class DiscoveryMenuRespModel extends BaseRespModel {
    /**
     * No code here sets it, and getContent hands it out as is, so callers may receive null.
     */
    private List<DiscoveryItem> content;

    public List<DiscoveryItem> getContent() {
        return content;
    }

    /**
     * type: 1 thread, 2 course, 3 company region, 4 thread list, 5 course list, 6 web page.
     */
    public static class DiscoveryItem {
        private String menuName;
        private String imageUrl;
        private String sourceId;
        private int type;

        public String getMenuName() {
            return menuName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSourceId() {
            return sourceId;
        }

        public int getType() {
            return type;
        }
    }
}
