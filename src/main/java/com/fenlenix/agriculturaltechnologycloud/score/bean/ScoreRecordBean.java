/*
 * Holds one page of a user's score history: the running total, whether more pages follow, a link,
 * and the individual records. Each ScorelistBean says what a record was for, how many points it
 * gave and when.
 */
package com.fenlenix.agriculturaltechnologycloud.score.bean;

import java.util.List;

/**
 * Reply of getAccountScore.shtml: the total, whether this is the last page, and the records.
 */
public class ScoreRecordBean {

    /**
     * The user's total score, as opposed to the per-record score in each ScorelistBean.
     */
    private int totalscore;
    /**
     * True when this page is the last one, so a pager should stop requesting further pages.
     */
    private boolean lastPage;
    /**
     * A link string, stored as given and not interpreted here.
     */
    private String href;
    /**
     * The records of this page. It is null until set, so check it before iterating.
     */
    private List<ScorelistBean> scorelist;

    public int getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public List<ScorelistBean> getScorelist() {
        return scorelist;
    }

    public void setScorelist(List<ScorelistBean> scorelist) {
        this.scorelist = scorelist;
    }

    /**
     * One score record; type/value name what it was for (1 question, 2 answer, 3 log, 4 farm report and its id).
     */
    public static class ScorelistBean {

        private int type;
        private int value;
        /**
         * Points this single record contributed.
         */
        private int score;
        /**
         * A display name for the record, stored as given.
         */
        private String meatName;
        /**
         * A long, so the timestamp can hold values beyond int range, such as epoch milliseconds.
         */
        private long createTime;
        /**
         * Marks whether the item this record points to has been deleted.
         */
        private boolean isdelete;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getMeatName() {
            return meatName;
        }

        public void setMeatName(String meatName) {
            this.meatName = meatName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public boolean isIsdelete() {
            return isdelete;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }

    }
}
