/*
 * Holds three strings (package name, app name and launcher class name) behind plain getters and
 * setters that store references without checks, so any value never set reads back as null.
 */
package com.common.bean;

public class AppInfo {

    private String AppPkgName;
    private String AppName;
    private String AppLauncherClassName;

    public String getAppLauncherClassName() {
        return AppLauncherClassName;
    }

    public String getAppName() {
        return AppName;
    }

    public String getAppPkgName() {
        return AppPkgName;
    }

    public void setAppLauncherClassName(String appLauncherClassName) {
        AppLauncherClassName = appLauncherClassName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setAppPkgName(String appPkgName) {
        AppPkgName = appPkgName;
    }
}
