/*
 * Holds an Opera and a title in public fields; getOpera returns the opera field.
 */
package com.telnovan.huangmei.mvvm.opera;

import com.telnovan.huangmei.data.model.Opera;

public class OperaViewModel {


    public Opera opera;
    public String title;

    public Opera getOpera() {
        return opera;
    }

}
