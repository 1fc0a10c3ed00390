/*
 * Holds the license id as a mutable static shared by the whole process. LicenseCopier uses it to
 * name both the asset it reads and the file it writes.
 */
package com.elrazo.bosszy.presentation.utils.idcard.common;

public class LicenseConfig {

    public static String licenseId="YOUR_LICENSE_ID";

    public static String getLicenseId() {
        return licenseId;
    }

    public static void setLicenseId(String licenseId) {
        LicenseConfig.licenseId = licenseId;
    }
}
