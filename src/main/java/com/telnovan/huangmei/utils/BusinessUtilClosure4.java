/*
 * Captures the generic type ArrayList<SimpleOpera> so Gson can deserialize lists with that element
 * type.
 */
package com.telnovan.huangmei.utils;

import com.google.gson.reflect.TypeToken;
import com.telnovan.huangmei.mvvm.board.SimpleOpera;

import java.util.ArrayList;

class BusinessUtilClosure4 extends TypeToken<ArrayList<SimpleOpera>> {}
