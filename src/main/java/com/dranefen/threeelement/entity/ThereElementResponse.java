package com.dranefen.threeelement.entity;

/**
 * Describe: 三要素返回结果 (resultInfo.statcode "1600" is a match, state the service's text)
 */
public class ThereElementResponse {

    private ResultInfo resultInfo;

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public static class ResultInfo {
        private String statcode;
        private String state;

        public String getStatcode() {
            return statcode;
        }

        public String getState() {
            return state;
        }
    }
}
