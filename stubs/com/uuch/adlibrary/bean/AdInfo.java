/* Stand-in for AdLibrary's AdInfo (com.uuch.adlibrary, not served by any registry): one ad picture. */
package com.uuch.adlibrary.bean;

public class AdInfo {

    private String activityImg;

    /** Sets the ad's picture URL. */
    public void a(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityImg() {
        return activityImg;
    }
}
