// Stand-in for the Umeng push SDK's register callback (not served): the forms the app implements.
package com.umeng.message;

public interface IUmengRegisterCallback {

    default void onSuccess(String deviceToken) {
    }

    default void onFailure(String code, String message) {
    }

    default void onRegistered(String deviceToken) {
    }
}
