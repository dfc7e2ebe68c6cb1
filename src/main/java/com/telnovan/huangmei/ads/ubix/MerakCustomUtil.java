/*
 * Builds the UBiX loss notice used by receiveBidResult in the express ad, reward video and splash
 * classes: the loss code i selects a reason string and the price v becomes the win price.
 */
package com.telnovan.huangmei.ads.ubix;

import com.ubix.ssp.open.UBiXAdLossInfo;

import java.util.Map;

public class MerakCustomUtil {
    public static UBiXAdLossInfo getLossInfo(double v, int i, Map<String, Object> map) {
        UBiXAdLossInfo ubixLossInfo = new UBiXAdLossInfo();
        try  {
            // Code 1 gives reason 104, code 2 gives 101, and any other code, including 0 or
            // negatives, gives 106, each stored as a decimal string.
            switch (i) {
                case 1:
                    ubixLossInfo.lossReason = String.valueOf(104);
                    break;
                case 2:
                    ubixLossInfo.lossReason = String.valueOf(101);
                    break;
                default:
                    ubixLossInfo.lossReason = String.valueOf(106);
                    break;
            }
            // The cast drops the fraction, so v of 9.99 gives a win price of 9.
            ubixLossInfo.winPrice =(long) v;
        } catch (Throwable e) {
            // A failure is printed and the object created above is still returned, so callers get
            // a non-null result.
            e.printStackTrace();
        }
        return ubixLossInfo;
    }
}
