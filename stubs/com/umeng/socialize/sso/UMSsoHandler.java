// Stand-in for the old Umeng share SDK's single sign-on handler (not served): no sign-on runs, so nothing to finish.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
