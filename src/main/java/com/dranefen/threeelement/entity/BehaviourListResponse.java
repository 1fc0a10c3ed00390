package com.dranefen.threeelement.entity;

/**
 * Describe: 动作序列返回结果 ("65536" is success)
 */
public class BehaviourListResponse {

    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
