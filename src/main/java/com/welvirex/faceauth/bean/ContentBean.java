/*
 * Holds a key with its expiration and two string lists, ips and aps, all with public fields plus
 * getters and setters.
 */
package com.welvirex.faceauth.bean;

import java.util.List;

public class ContentBean {

    public String key;/**  随即key */
    public String expiration;  /**key 过期时间*/
    /**
     * Left null when not set, so callers must check it before iterating; aps works the same way.
     */
    public List<String> ips;
    public List<String> aps;

    public List<String> getAps() {
        return aps;
    }

    public String getExpiration() {
        return expiration;
    }

    public List<String> getIps() {
        return ips;
    }

    public String getKey() {
        return key;
    }

    public void setAps(List<String> aps) {
        this.aps = aps;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
