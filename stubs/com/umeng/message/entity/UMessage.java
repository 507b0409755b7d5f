// Stand-in for the Umeng push SDK's message (not served): the fields the app reads.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public String title;

    public Map<String, String> extra;
}
