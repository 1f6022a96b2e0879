/*
 * Lists the reasons a user can pick when reporting content. Each ResultBean pairs a numeric id
 * with the name to display.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import java.util.List;

/**
 * Reply of report/typelist.shtml: the report reasons are in result.
 */
public class ReportTypeBean {

    /**
     * Null until set. Callers must check it before building a list from it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One report reason.
     */
    public static class ResultBean {

        /**
         * The id identifies the chosen reason. name is what the user sees.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
