// Stand-in for the Umeng push SDK's alias tracker (not served): only the alias callback type.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
