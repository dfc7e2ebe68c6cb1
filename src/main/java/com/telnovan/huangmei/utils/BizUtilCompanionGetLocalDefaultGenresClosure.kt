/*
 * Captures the type ArrayList<Genre> so Gson can deserialize such lists.
 */
package com.telnovan.huangmei.utils

import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.model.Genre

class BizUtilCompanionGetLocalDefaultGenresClosure : TypeToken<ArrayList<Genre>>()
