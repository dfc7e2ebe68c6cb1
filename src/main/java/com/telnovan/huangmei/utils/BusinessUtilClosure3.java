/*
 * Captures the generic type ArrayList<NTbkItemBean> so Gson can deserialize lists with that
 * element type.
 */
package com.telnovan.huangmei.utils;

import com.google.gson.reflect.TypeToken;
import com.telnovan.huangmei.entity.NTbkItemBean;

import java.util.ArrayList;

class BusinessUtilClosure3 extends TypeToken<ArrayList<NTbkItemBean>> {}
