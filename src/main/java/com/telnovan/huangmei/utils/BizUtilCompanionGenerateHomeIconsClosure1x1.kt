/*
 * Captures the type ArrayList<HomeEntrance> so Gson can deserialize such lists.
 */
package com.telnovan.huangmei.utils

import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.model.HomeEntrance

class BizUtilCompanionGenerateHomeIconsClosure1x1 : TypeToken<ArrayList<HomeEntrance>>()
