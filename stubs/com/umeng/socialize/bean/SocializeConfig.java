// Stand-in for the old Umeng share SDK's config (not served): holds the sign-on handlers, none here as no sign-on runs.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
