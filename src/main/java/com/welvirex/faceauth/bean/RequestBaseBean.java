/*
 * Common fields for outgoing requests: the sdk version, the access type and the relation id. The
 * only constructor takes all three, so each subclass, such as HackInfoBean and IDCardBean, must
 * pass them through super. The setters allow them to be changed later.
 */
package com.welvirex.faceauth.bean;

public class RequestBaseBean {

    public String sdkVersion;
    public String accessType;
    public String relationId;

    public RequestBaseBean(String sdkVersion, String accessType, String relationId) {
        this.sdkVersion = sdkVersion;
        this.accessType = accessType;
        this.relationId = relationId;
    }

    public String getAccessType() {
        return accessType;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
