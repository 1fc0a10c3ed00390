/*
 * Gson target for the liveness reply; ToolInter accepts it only when result is "65536" and
 * user_pass is "1", then passes user_pic to the caller, and otherwise passes msg.
 */
package com.dranefen.threeelement.entity;

/**
 * Describe:活体检测返回结果
 */

public class LivingVedioResponse {

    private String result;
    private String user_pic;
    private String msg;
    /**
     * user_pass : 采样结果("1" 表示通过)
     */

    private String user_pass = "";

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Because the field starts as "", a reply without user_pass yields "" here and fails
     * ToolInter's check, while an explicit JSON null yields null.
     */
    public String getUser_pass() {
        return user_pass;
    }

    public void setUser_pass(String user_pass) {
        this.user_pass = user_pass;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }
}
