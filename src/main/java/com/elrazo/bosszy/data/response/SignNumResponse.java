package com.elrazo.bosszy.data.response;

/**
 * Description: 连续签到天数
 */
public class SignNumResponse {

    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
