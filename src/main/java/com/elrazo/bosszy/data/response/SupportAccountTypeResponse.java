/*
 * Data holder that carries a single string, the supported account type, with no parsing or check
 * of its value.
 */
package com.elrazo.bosszy.data.response;

public class SupportAccountTypeResponse {

    private String supportAccountType;

    public String getSupportAccountType() {
        return supportAccountType;
    }

    public void setSupportAccountType(String supportAccountType) {
        this.supportAccountType = supportAccountType;
    }
}
