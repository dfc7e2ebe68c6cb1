// Stand-in for the QQ connect SDK (not served): only what the app calls; QQ login answers "not installed" through the app's listener. Not the vendor's code.
package com.tencent.connect.common;

/** Channel settings the login records before it starts. */
public class Constants {
    public static boolean oemLogin;
    public static String registerChannel;
    public static String installChannel;
    public static String businessChannel;
}
