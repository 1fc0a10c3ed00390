/*
 * Serializable settings holder for the ID card feature, with a storage path and an on/off flag; it
 * defaults to the path below and to disabled.
 */
package com.elrazo.bosszy.presentation.utils.idcard.common;

import java.io.Serializable;

public class IdCardConfig implements Serializable {

    private String path="/alpha/SIDCard/";

    /**
     * This is a boxed Boolean, so setEnabled(null) makes getEnabled return null, which throws if
     * unboxed into a boolean.
     */
    private Boolean enabled=false;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
