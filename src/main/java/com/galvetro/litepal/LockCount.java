/*
 * Stores one LitePal row per user and date, with an attempt count and lock and unlock time
 * strings. Only count and unlockTime have getters, so reading the counter and the unlock time is
 * all this class supports; the other fields are only written.
 */
package com.galvetro.litepal;

import org.litepal.crud.DataSupport;

/** Failed unlock attempts of a user on a date, with the lock window. */
public class LockCount extends DataSupport {

    private String username;
    private String date;
    private int count;
    private String lockTime;
    private String unlockTime;
    private String other;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
