// Stand-in for Tencent MTA's report strategies (not served): the one the app picks.
package com.tencent.stat;

public enum StatReportStrategy {
    PERIOD
}
