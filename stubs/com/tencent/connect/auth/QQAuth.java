// Stand-in for the QQ connect SDK (not served): only what the app calls; QQ login answers "not installed" through the app's listener. Not the vendor's code.
package com.tencent.connect.auth;

public class QQAuth {
    public final QQToken session = new QQToken();
    public final AuthAgent authorizer = new AuthAgent();
}
