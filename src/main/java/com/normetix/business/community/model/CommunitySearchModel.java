/*
 * Holds search parameters behind read-only getters; the nested Builder writes straight into the
 * one model it creates up front, and build hands out that same object.
 */
package com.normetix.business.community.model;

/**
 * What the community search screen searches for. searchType is one of ICommunity's SEARCH_TYPE_*
 * values. Made only through Builder.
 */
public class CommunitySearchModel {
    /**
     * Without setSearchType, the search is a mixed one.
     */
    private int searchType = ICommunity.SEARCH_TYPE_MIX;
    /**
     * Both strings start empty and their setters turn null into empty, so getSearchWord and
     * getSearchID never return null.
     */
    private String searchWord = "";
    private String searchID = "";
    private boolean needSelectResult = false;
    private boolean searchEmptyKeyword = false;

    private CommunitySearchModel() {
    }

    public int getSearchType() {
        return searchType;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getSearchID() {
        return searchID;
    }

    public boolean getNeedSelectResult() {
        return needSelectResult;
    }

    public boolean getSearchEmptyKeyword() {
        return searchEmptyKeyword;
    }

    public static class Builder {
        /**
         * There is one model per builder: build returns this same instance each time, and setters
         * called after build still change the model already returned.
         */
        private final CommunitySearchModel model = new CommunitySearchModel();

        public Builder setSearchType(int searchType) {
            model.searchType = searchType;
            return this;
        }

        public Builder setSearchWord(String searchWord) {
            model.searchWord = searchWord == null ? "" : searchWord;
            return this;
        }

        public Builder setSearchID(String searchID) {
            model.searchID = searchID == null ? "" : searchID;
            return this;
        }

        public Builder setNeedSelectResult(boolean needSelectResult) {
            model.needSelectResult = needSelectResult;
            return this;
        }

        public Builder setSearchEmptyKeyword(boolean searchEmptyKeyword) {
            model.searchEmptyKeyword = searchEmptyKeyword;
            return this;
        }

        public CommunitySearchModel build() {
            return model;
        }
    }
}
