package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/expertSaylist for the expert talk tab: data.dataList[] + data.totalPage. */
public class TalkEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;
        private int totalPage;

        public static class DataListBean {

            private String ExpertSayID;
            private String TITLE;
            private String Content;
            private String NAME;
            private String CREATEDATE;
            private String FileType;
            private String InnovationTeamName;
        }
    }
}
