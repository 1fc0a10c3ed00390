package com.elrazo.bosszy.host;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of LeakCanary (App.initLeakCanary): on a device the Application starts once per
 * process and installs it once; this host starts one per test in the same process, where a second
 * install is refused. The host watches no leaks.
 */
@Implements(LeakCanary.class)
public class ShadowLeakCanary {

    @Implementation
    public static RefWatcher install(Application application) {
        return RefWatcher.DISABLED;
    }
}
