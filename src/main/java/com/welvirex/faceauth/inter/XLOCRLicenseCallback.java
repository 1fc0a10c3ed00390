/*
 * Reports an OCR license request's result: the license info bean, or a failure code and message.
 */
package com.welvirex.faceauth.inter;

import com.welvirex.faceauth.bean.OCRLicRespBean;

public interface XLOCRLicenseCallback {
    void completed(OCRLicRespBean.OCRLicInfoBean bean);

    void failed(String code, String msg);

}
