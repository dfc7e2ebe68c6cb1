// Stand-in for the QQ connect SDK (not served): only what the app calls; QQ login answers "not installed" through the app's listener. Not the vendor's code.
package com.tencent.open.report;

public class ReportCenter {
    private static final ReportCenter INSTANCE = new ReportCenter();

    public static ReportCenter getInstance() {
        return INSTANCE;
    }

    /** Nothing is reported. */
    public void report(String event, String detail, Object value) {
    }

    /** A failed share check; nothing is reported. */
    public static void reportCheck(int type, String event, String appId, String code, Long time, String detail) {
    }
}
