/*
 * Holds one answer with author, content, location, role and counters. It has the author and count
 * fields of NewReplyBean.ResultBean but lacks experttype, questionid and the praise and delete
 * flags, and it is not Parcelable.
 */
package com.fenlenix.agriculturaltechnologycloud.score.bean;

/**
 * One answer as findReplyById.shtml sends it (shown for a deleted answer of the score list).
 */
public class DeleteAnswerBean {

    /**
     * Identifier of the answer. accountid is the identifier of its author.
     */
    private int id;
    private int accountid;
    private String accountName;
    private String accountPic;
    private String address;
    private String content;
    private String phonename;
    private String roleName;
    /**
     * The role as a number. roleName holds the matching display text.
     */
    private int roleType;
    private String time;
    /**
     * Praise count. It is a primitive int, so it reads 0 when unset.
     */
    private int pointPraise;
    /**
     * Number of replies under this answer. It defaults to 0 when unset.
     */
    private int replyCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountid() {
        return accountid;
    }

    public void setAccountid(int accountid) {
        this.accountid = accountid;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhonename() {
        return phonename;
    }

    public void setPhonename(String phonename) {
        this.phonename = phonename;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPointPraise() {
        return pointPraise;
    }

    public void setPointPraise(int pointPraise) {
        this.pointPraise = pointPraise;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

}
