/*
 * Holds the answer list of a question and lets each answer travel between screens inside an Intent
 * or Bundle. NewReplyBean only wraps the list. Each ResultBean writes its fields to a Parcel in
 * writeToParcel and rebuilds them in the same order in its Parcel constructor, which CREATOR
 * calls. No state is shared between the two classes.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of findListReply.shtml: the answers of a question are in result.
 */
public class NewReplyBean {

    /**
     * Stays null until set. Callers should check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One answer (also the bare object of getReply/findReplyById); Parcelable so it can open ReplyDetailsActivity.
     */
    public static class ResultBean implements Parcelable {

        /**
         * Identifier of this answer. questionid links it to its question and accountid to its
         * author.
         */
        private int id;
        private int accountid;
        private String accountName;
        private String accountPic;
        private String address;
        private String content;
        private int experttype;
        private String phonename;
        /**
         * Praise count. isPraise separately records whether the current user has praised this
         * answer.
         */
        private int pointPraise;
        private int questionid;
        private int replyCount;
        private String roleName;
        private int roleType;
        private String time;
        /**
         * Stored as a Java boolean but parceled as one byte: 1 for true, 0 for false.
         */
        private boolean isPraise;
        private boolean isdelete;

        /**
         * The empty constructor lets an instance be created blank and filled through the setters.
         * Only the Parcel constructor below fills fields on its own.
         */
        public ResultBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no
         * field names. If one side gains, loses or reorders a field, every later read is shifted.
         * For example, a String written between content and experttype but never read would be
         * taken by readInt as experttype.
         */
        protected ResultBean(Parcel in) {
            id = in.readInt();
            accountid = in.readInt();
            accountName = in.readString();
            accountPic = in.readString();
            address = in.readString();
            content = in.readString();
            experttype = in.readInt();
            phonename = in.readString();
            pointPraise = in.readInt();
            questionid = in.readInt();
            replyCount = in.readInt();
            roleName = in.readString();
            roleType = in.readInt();
            time = in.readString();
            // A byte back to a boolean: any nonzero value is true, so the 1 written for true reads
            // back as true and 0 as false.
            isPraise = in.readByte() != 0;
            isdelete = in.readByte() != 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild a ResultBean from a Parcel.
         * Without it, unparceling throws at runtime.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                // Hands the Parcel to the protected constructor, which does all the reading.
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parceled data contains no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract the Parcel constructor reads back: id,
            // accountid, accountName, accountPic, address, content, experttype, phonename,
            // pointPraise, questionid, replyCount, roleName, roleType, time, then the two flag
            // bytes.
            dest.writeInt(id);
            dest.writeInt(accountid);
            dest.writeString(accountName);
            dest.writeString(accountPic);
            dest.writeString(address);
            dest.writeString(content);
            dest.writeInt(experttype);
            dest.writeString(phonename);
            dest.writeInt(pointPraise);
            dest.writeInt(questionid);
            dest.writeInt(replyCount);
            dest.writeString(roleName);
            dest.writeInt(roleType);
            dest.writeString(time);
            // isPraise true is written as byte 1 and false as 0. Two bytes follow time, isPraise
            // first and then isdelete.
            dest.writeByte((byte) (isPraise ? 1 : 0));
            dest.writeByte((byte) (isdelete ? 1 : 0));
        }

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

        public int getExperttype() {
            return experttype;
        }

        public void setExperttype(int experttype) {
            this.experttype = experttype;
        }

        public String getPhonename() {
            return phonename;
        }

        public void setPhonename(String phonename) {
            this.phonename = phonename;
        }

        public int getPointPraise() {
            return pointPraise;
        }

        public void setPointPraise(int pointPraise) {
            this.pointPraise = pointPraise;
        }

        public int getQuestionid() {
            return questionid;
        }

        public void setQuestionid(int questionid) {
            this.questionid = questionid;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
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

        /**
         * The getter names isIsPraise and isIsdelete come from prefixing "is" to fields that
         * already start with "is".
         */
        public boolean isIsPraise() {
            return isPraise;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public boolean isIsdelete() {
            return isdelete;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }

    }
}
