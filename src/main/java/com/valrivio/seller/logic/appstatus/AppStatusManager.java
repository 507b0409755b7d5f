/*
 * Eagerly created singleton that holds one int status taken from AppStatusConstant. A fresh
 * process always reads the force-killed value until setAppStatus is called. No synchronization is
 * applied to reads or writes.
 */
package com.valrivio.seller.logic.appstatus;

/**
 * Holds the app status. It starts as force-killed and the splash screen sets it to normal, so a
 * process the system restarted on an inner screen is detected there.
 */
public class AppStatusManager {

    private static AppStatusManager instance = new AppStatusManager();

    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
