/*
 * Lists the class names of one package by scanning the class path, in place of ARouter's search of
 * an APK's dex files. Each class path root holding the package's folder is read, whether it is a
 * jar or a plain directory. Only classes directly in the package are kept, not those of its
 * subpackages.
 */
package com.elrazo.bosszy.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host side of ARouter's start-up: on a device ARouter finds its route tables by reading the APK's
 * dex files, which this host has none of, so the classes of the package are listed from the class
 * path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    /**
     * Returns fully qualified names such as "a.b.C", gathered in a set so that a class found under
     * two roots is listed once. Nested classes come back too, under their dollar-sign names such
     * as "a.b.C$D".
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        // The class loader returns one URL for each root that has the folder, for example "a/b"
        // for package "a.b", so jar and directory roots both show up here.
        Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String entry = entries.nextElement().getName();
                    // Accepts "a/b/C.class" but not "a/b/sub/D.class": no slash may follow the
                    // package folder.
                    if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0 && entry.endsWith(".class")) {
                        // Drops the six characters of ".class", then turns slashes into dots.
                        names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // The URL's path is percent-encoded, for example a space appears as "%20", so it
                // is decoded before it is used as a file path. If the path is not a readable
                // directory, listFiles returns null and the root adds nothing.
                File[] files = new File(URLDecoder.decode(root.getPath(), "UTF-8")).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                    }
                }
            }
        }
        // The set is empty when no root has the package.
        return names;
    }
}
