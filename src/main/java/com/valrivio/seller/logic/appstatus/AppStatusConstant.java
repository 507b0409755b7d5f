/*
 * Holds the integer codes for app status and for exit action, plus the string key for the exit
 * action.
 */
package com.valrivio.seller.logic.appstatus;

public class AppStatusConstant {
    // App状态
    /**
     * 状态正常，保存APP的状态为正常状态
     */
    public static final int    STATUS_NORMAL       = 2;

    /**
     * APP被强制kill掉
     */
    public static final int    STATUS_FORCE_KILLED = -1;

    // APP的退出行为
    public static final String KEY_HOME_ACTION     = "key_home_action";

    public static final int    ACTION_BACK_TO_HOME = 0;

    public static final int    ACTION_RESTART_APP  = 1;

}
