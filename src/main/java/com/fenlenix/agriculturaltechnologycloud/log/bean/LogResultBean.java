package com.fenlenix.agriculturaltechnologycloud.log.bean;

/**
 * Reply of serviceReply/addReply.shtml: the new reply is in result.
 */
public class LogResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The stored reply: its text and the name of its author.
     */
    public static class ResultBean {

        private String content;
        private String accountname;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAccountname() {
            return accountname;
        }

        public void setAccountname(String accountname) {
            this.accountname = accountname;
        }

    }
}
