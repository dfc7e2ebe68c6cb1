package com.telnovan.huangmei.utils

/**
 * Keys and result codes (0 success, 1 failure) that callers must match exactly.
 */
internal const val TAG = "FetchAddressService"

/**
 * Extra key of the ResultReceiver that gets the result.
 */
internal const val RECEIVER = "com.prinolio.yue.RECEIVER"

/**
 * Bundle key of the result message
 */
internal const val RESULT_DATA_KEY = "com.prinolio.yue.RESULT_DATA_KEY"
internal const val LOCATION_DATA_EXTRA = "com.prinolio.yue.LOCATION_DATA_EXTRA"

/**
 * Result codes sent to the receiver
 */
internal const val SUCCESS_RESULT = 0
internal const val FAILURE_RESULT = 1
