package com.dranefen.threeelement.http;

/**
 * One reply of the service. Callers read only its body (content); the status the HTTP layer saw
 * (errCode, errMsg) and the raw bytes are not kept.
 */
public class ResultDesc {

    private final String content;

    public ResultDesc(int errCode, String errMsg, String content, byte[] buffer) {
        this.content = content;
    }

    /**
     * The reply body (JSON text).
     */
    public String getResult() {
        return content;
    }
}
