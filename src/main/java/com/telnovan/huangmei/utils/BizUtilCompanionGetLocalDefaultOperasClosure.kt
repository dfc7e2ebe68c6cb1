/*
 * Captures the type ArrayList<Opera> so Gson can deserialize such lists.
 */
package com.telnovan.huangmei.utils

import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.model.Opera

class BizUtilCompanionGetLocalDefaultOperasClosure : TypeToken<ArrayList<Opera>>()
