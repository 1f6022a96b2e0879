/*
 * Holds one page of content search results inside a DataBean, with the total page count; each
 * entry has an id, title, image and video URLs, publish date, a PV count and CTYPE. PV is the only
 * entry value with a setter.
 */
package com.galvetro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of mobile/contentQueryList: data.dataList[] + data.totalPage; a new instance starts with
 * an empty list.
 */
public class SearchEntity {

    /**
     * Initialized here so chained calls such as getData().getDataList() work on a fresh instance.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * getDataList returns this same object, so items a caller adds or removes change this
         * entity.
         */
        private List<DataListBean> dataList = new ArrayList<>();
        /**
         * Defaults to 0 when never filled.
         */
        private int totalPage;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataListBean {

            private String CONTENT_ID;
            private String TITLE;
            private String IMGURL;
            private String PUBDATE;
            private int PV;
            private String VIDEOURL;
            private String CTYPE;

            public String getCONTENT_ID() {
                return CONTENT_ID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getIMGURL() {
                return IMGURL;
            }

            public String getPUBDATE() {
                return PUBDATE;
            }

            public int getPV() {
                return PV;
            }

            public void setPV(int PV) {
                this.PV = PV;
            }

            public String getVIDEOURL() {
                return VIDEOURL;
            }

            public String getCTYPE() {
                return CTYPE;
            }
        }
    }
}
