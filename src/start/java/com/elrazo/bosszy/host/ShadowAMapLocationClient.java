package com.elrazo.bosszy.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of AMap's location client: on a device it reads GPS, cell and Wi-Fi and asks AMap's
 * servers; here the host tells where it is. Each start delivers {@link #fix} to the listener on the main
 * thread (stamped with the time), or, with no fix set, AMap's "no position" failure (code 13).
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    /** Where this host is; a test may move it, or set null for a host that finds no position. */
    public static AMapLocation fix = at(39.9139, 116.4109, "北京市东城区王府井大街");

    private AMapLocationListener listener;
    private boolean started;

    public static AMapLocation at(double latitude, double longitude, String address) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAddress(address);
        return location;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        this.listener = null;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started || listener == null) {
                return;
            }
            AMapLocation location;
            if (fix == null) {
                location = new AMapLocation("lbs");
                location.setErrorCode(13);
            } else {
                location = fix.clone();
                location.setTime(System.currentTimeMillis());
            }
            listener.onLocationChanged(location);
        });
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected AMapLocation getLastKnownLocation() {
        return fix;
    }

    @Implementation
    protected void onDestroy() {
        started = false;
        listener = null;
    }
}
