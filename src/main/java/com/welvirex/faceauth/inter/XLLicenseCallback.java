/*
 * Result of a licence request: the reply bean on success, or an error code and message.
 */
package com.welvirex.faceauth.inter;

import com.welvirex.faceauth.bean.LicenseRespBean;

public interface XLLicenseCallback {
    void completed(LicenseRespBean bean);

    void failed(String code, String msg);

}
