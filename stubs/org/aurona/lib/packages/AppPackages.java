// Stand-in for org.aurona.lib, a library that no registry serves: the Lidow app's names.
package org.aurona.lib.packages;

public final class AppPackages {
    private AppPackages() {
    }

    public static String getLidowPackage() {
        return "com.lidow.app";
    }

    public static String getLidowStartPage() {
        return "com.lidow.app.MainActivity";
    }
}
