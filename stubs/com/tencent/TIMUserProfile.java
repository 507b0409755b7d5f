// Stand-in for the Tencent IM SDK's TIMUserProfile: a friend's profile, by identifier.
package com.tencent;

public class TIMUserProfile {
    private final String identifier;

    public TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }
}
