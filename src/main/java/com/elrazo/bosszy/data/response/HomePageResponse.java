/*
 * Data holder for summary figures that mixes numeric and string fields. Numeric fields read 0 if
 * never set, and string fields read null.
 */
package com.elrazo.bosszy.data.response;

/**
 * description：首页信息
 */

public class HomePageResponse {

    /**
     * An int, so values above 2,147,483,647 cannot be held here, unlike transMonthly, which is a
     * long.
     */
    private int profitMontly;
    /**
     * The only long field, so it can hold totals beyond the int limit of about 2.1 billion.
     */
    private long transMonthly;
    private int totalProfitAmt;
    private int incrMerchantCount;
    private int firstTransAmt;
    /**
     * The user counts are strings, not ints, so they must be parsed before any arithmetic or
     * comparison.
     */
    private String yesterdayUsers;
    private String users;

    public int getProfitMontly() {
        return profitMontly;
    }

    public void setProfitMontly(int profitMontly) {
        this.profitMontly = profitMontly;
    }

    public long getTransMonthly() {
        return transMonthly;
    }

    public void setTransMonthly(long transMonthly) {
        this.transMonthly = transMonthly;
    }

    public int getTotalProfitAmt() {
        return totalProfitAmt;
    }

    public void setTotalProfitAmt(int totalProfitAmt) {
        this.totalProfitAmt = totalProfitAmt;
    }

    public int getIncrMerchantCount() {
        return incrMerchantCount;
    }

    public void setIncrMerchantCount(int incrMerchantCount) {
        this.incrMerchantCount = incrMerchantCount;
    }

    public int getFirstTransAmt() {
        return firstTransAmt;
    }

    public void setFirstTransAmt(int firstTransAmt) {
        this.firstTransAmt = firstTransAmt;
    }

    public String getYesterdayUsers() {
        return yesterdayUsers;
    }

    public void setYesterdayUsers(String yesterdayUsers) {
        this.yesterdayUsers = yesterdayUsers;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
