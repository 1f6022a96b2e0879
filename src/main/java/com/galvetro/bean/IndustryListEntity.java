package com.galvetro.bean;

/** Industry list entry shown in the community grid. */
public class IndustryListEntity {

    public static class DataBean {

        public static class DataListBean {

            private String NAME;

            public String getNAME() {
                return NAME;
            }
        }
    }
}
