/*
 * Holds one answer-detail response as a tree of mutable objects. The top level carries a success
 * flag, a code string and one DataBean, and DataBean carries a single ProblemBean, two page
 * numbers and lists of file entries and answer entries. Nothing here validates, converts or fills
 * in values: objects are built with the implicit no-argument constructors and filled through the
 * setters. Readers then walk from getData() down to the nested beans. Every getter hands back the
 * stored reference itself, so a list taken from DataBean and then changed changes the bean too.
 */
package com.galvetro.bean;

import java.util.List;

public class AnswerDetailEntity {

    /**
     * Defaults to false, so an object whose setter was never called reads as unsuccessful.
     */
    private boolean success;
    /**
     * Kept as plain text with no check against known values, and null until set.
     */
    private String code;
    /**
     * Null until set, so a chain such as getData().getProblem() throws NullPointerException unless
     * this is checked first.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response. The fields Problem and Answerlist start with a capital letter while
     * their accessors are getProblem and getAnswerlist, so a tool binding by field name expects
     * the capitalised keys and one binding by accessor name expects problem and answerlist;
     * renaming either side can leave the field unfilled.
     */
    public static class DataBean {

        private ProblemBean Problem;
        /**
         * Both page numbers default to 0 when never set, so a check such as currentPage <
         * totalPage evaluates 0 < 0 and is false.
         */
        private int totalPage;
        private int currentPage;
        /**
         * Both lists stay null, not empty, when never set, so a missing list and an empty list are
         * different states and must be null-checked before iterating.
         */
        private List<FileListBean> fileList;
        private List<AnswerlistBean> Answerlist;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public ProblemBean getProblem() {
            return Problem;
        }

        public void setProblem(ProblemBean Problem) {
            this.Problem = Problem;
        }

        /**
         * Returns the list object held by the bean rather than a copy; adding to or removing from
         * it changes this DataBean directly.
         */
        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public List<AnswerlistBean> getAnswerlist() {
            return Answerlist;
        }

        public void setAnswerlist(List<AnswerlistBean> Answerlist) {
            this.Answerlist = Answerlist;
        }

        /**
         * A single question record whose fields are all strings, CREATEDATE included, so no date
         * parsing or format check happens here and ordering by that field as text orders by
         * characters.
         */
        public static class ProblemBean {

            private String CREATEDATE;
            private String CREATEUSER;
            private String ProblemID;
            private String status;
            private String Content;
            private String EXPERT_ID;
            private String TITLE;
            private String InnovationTeamID;
            private String SIGN;

            public String getProblemID() {
                return ProblemID;
            }

            public void setProblemID(String ProblemID) {
                this.ProblemID = ProblemID;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }

            public String getCREATEUSER() {
                return CREATEUSER;
            }

            public void setCREATEUSER(String CREATEUSER) {
                this.CREATEUSER = CREATEUSER;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getEXPERT_ID() {
                return EXPERT_ID;
            }

            public void setEXPERT_ID(String EXPERT_ID) {
                this.EXPERT_ID = EXPERT_ID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            public String getInnovationTeamID() {
                return InnovationTeamID;
            }

            public void setInnovationTeamID(String InnovationTeamID) {
                this.InnovationTeamID = InnovationTeamID;
            }

            public String getSIGN() {
                return SIGN;
            }

            public void setSIGN(String SIGN) {
                this.SIGN = SIGN;
            }
        }

        /**
         * One attached file entry; FilePath and FileType are stored exactly as given, and nothing
         * here checks that the path exists or that the type agrees with it.
         */
        public static class FileListBean {

            private String RelationID;
            private String FileID;
            private String USER_ID;
            private String FilePath;
            private String CREATEDATE;
            private String FileType;

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileType() {
                return FileType;
            }

            public void setFileType(String FileType) {
                this.FileType = FileType;
            }

            public String getRelationID() {
                return RelationID;
            }

            public void setRelationID(String RelationID) {
                this.RelationID = RelationID;
            }

            public String getFileID() {
                return FileID;
            }

            public void setFileID(String FileID) {
                this.FileID = FileID;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }
        }

        /**
         * One reply entry carrying its own ProblemID; this class never compares it with the
         * enclosing ProblemBean's ProblemID, so a mismatched entry is stored as given.
         */
        public static class AnswerlistBean {

            private String AnswerID;
            private String CREATEDATE;
            private String USER_ID;
            private String AnswerName;
            private String ProblemID;
            private String Content;

            public String getProblemID() {
                return ProblemID;
            }

            public void setProblemID(String ProblemID) {
                this.ProblemID = ProblemID;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getAnswerID() {
                return AnswerID;
            }

            public void setAnswerID(String AnswerID) {
                this.AnswerID = AnswerID;
            }

            public String getAnswerName() {
                return AnswerName;
            }

            public void setAnswerName(String AnswerName) {
                this.AnswerName = AnswerName;
            }
        }
    }
}
