/*
 * Carries one question in full: DataBean joins three parts, the problem itself, its attached files
 * and the answers given to it. A caller reaches each part through getData() and then getProblem(),
 * getFileList() or getAnswerList(). Any of these may be null when not filled, so an absent list
 * and an empty one are different cases. FileListBean rows give a FileID, RelationID, FilePath and
 * FileType, all as Strings.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/myProblemDetail: data.problem, data.fileList[], data.answerList[]. */
public class NoticeDetailEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single object, not a list; it holds the content, CREATEUSER, CREATENAME, the date and
         * the head image URL.
         */
        private ProblemBean problem;
        /**
         * Null if never filled and possibly empty; a caller must handle both cases separately.
         */
        private List<FileListBean> fileList;
        /**
         * The same null-or-empty rule as fileList applies here.
         */
        private List<AnswerListBean> answerList;

        public ProblemBean getProblem() {
            return problem;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public static class ProblemBean {

            private String Content;
            private String CREATEUSER;
            private String CREATENAME;
            private String CREATEDATE;
            private String HEADIMGURL;

            public String getContent() {
                return Content;
            }

            public String getCREATEUSER() {
                return CREATEUSER;
            }

            public String getCREATENAME() {
                return CREATENAME;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public String getHEADIMGURL() {
                return HEADIMGURL;
            }
        }

        public static class FileListBean {

            private String FileID;
            private String RelationID;
            private String FilePath;
            /**
             * FileType is a String and is not mapped to any type value in this class.
             */
            private String FileType;

            public String getFileID() {
                return FileID;
            }

            public String getRelationID() {
                return RelationID;
            }

            public String getFilePath() {
                return FilePath;
            }

            public String getFileType() {
                return FileType;
            }
        }

        public static class AnswerListBean {

            private String AnswerName;
            private String Content;
            private String CREATEDATE;
            private String HEADIMGURL;
            /**
             * CITYName and DISTRICTName mix upper and mixed case, and the getters keep each
             * spelling exactly.
             */
            private String CITYName;
            private String DISTRICTName;

            public String getAnswerName() {
                return AnswerName;
            }

            public String getContent() {
                return Content;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public String getHEADIMGURL() {
                return HEADIMGURL;
            }

            public String getCITYName() {
                return CITYName;
            }

            public String getDISTRICTName() {
                return DISTRICTName;
            }
        }
    }
}
