/*
 * Holds the identity of one user who liked an item: a numeric id, a display name and a picture
 * path. It is Serializable, so it can be stored whole in an Intent or Bundle.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import java.io.Serializable;

/**
 * One user who liked an item: id, name and picture path.
 */
public class StarPeopleBean implements Serializable {

    private int accountId;
    private String accountName;
    /**
     * Kept as the raw path string. Building a full image address from it is left to the caller.
     */
    private String accountPic;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountPic() {
        return accountPic;
    }

    public void setAccountPic(String accountPic) {
        this.accountPic = accountPic;
    }

}
