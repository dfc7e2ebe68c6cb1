// Stand-in for the QQ connect SDK (not served): only what the app calls; QQ login answers "not installed" through the app's listener. Not the vendor's code.
package com.tencent.connect.auth;

public class QQToken {
    /** No QQ session is ever held here. */
    public boolean isSessionValid() {
        return false;
    }
}
