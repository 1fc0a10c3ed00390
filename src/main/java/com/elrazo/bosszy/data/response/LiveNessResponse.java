/*
 * Data holder for a liveness reply whose only payload is a faceRouteKey string nested inside
 * sdata.
 */
package com.elrazo.bosszy.data.response;

public class LiveNessResponse {

    /**
     * Null until set, so check it before calling getFaceRouteKey.
     */
    private Sdata sdata;

    public Sdata getSdata() {
        return sdata;
    }

    public void setSdata(Sdata sdata) {
        this.sdata = sdata;
    }

    public static class Sdata {

        private String faceRouteKey;

        public String getFaceRouteKey() {
            return faceRouteKey;
        }

        public void setFaceRouteKey(String faceRouteKey) {
            this.faceRouteKey = faceRouteKey;
        }
    }
}
