/*
 * Data holder for a balance reply that carries a pay code status and an account amount, both kept
 * as strings.
 */
package com.elrazo.bosszy.data.response;

public class BalanceResponse {

    private String payCodeSta;
    private String accountAmt;

    public String getPayCodeSta() {
        return payCodeSta;
    }

    public void setPayCodeSta(String payCodeSta) {
        this.payCodeSta = payCodeSta;
    }

    public String getAccountAmt() {
        return accountAmt;
    }

    public void setAccountAmt(String accountAmt) {
        this.accountAmt = accountAmt;
    }
}
