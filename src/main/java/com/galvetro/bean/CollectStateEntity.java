package com.galvetro.bean;

/** Reply of mobile/getCollectionStatus: data.cStatus "Y" when already collected. */
public class CollectStateEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cStatus;

        public String getCStatus() {
            return cStatus;
        }
    }
}
