/*
 * Captures the type ArrayList<SimpleTag> so Gson can deserialize such lists.
 */
package com.telnovan.huangmei.utils

import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.mvvm.SimpleTag

class BizUtilCompanionGetTagsTClosure : TypeToken<ArrayList<SimpleTag>>()
