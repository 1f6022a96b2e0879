/*
 * Holds the expert talk detail reply: one talk with its title, content, author name and date, and
 * the list of files attached to it. Field names keep the reply's keys and mixed case, and there
 * are only getters.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/expertSayDetail: data.expertSay and data.fileList[]. */
public class DetailSayEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The talk itself, a single object rather than a list.
         */
        private ExpertSayBean expertSay;
        /**
         * Attached files, each a path plus a type string.
         */
        private List<FileListBean> fileList;

        public ExpertSayBean getExpertSay() {
            return expertSay;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public static class ExpertSayBean {

            private String TITLE;
            /**
             * Reply key Content, in mixed case.
             */
            private String Content;
            private String NAME;
            /**
             * Date stays the reply's text.
             */
            private String CREATEDATE;

            public String getTITLE() {
                return TITLE;
            }

            public String getContent() {
                return Content;
            }

            public String getNAME() {
                return NAME;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }
        }

        public static class FileListBean {

            /**
             * Path and type stay the reply's strings.
             */
            private String FilePath;
            private String FileType;

            public String getFilePath() {
                return FilePath;
            }

            public String getFileType() {
                return FileType;
            }
        }
    }
}
