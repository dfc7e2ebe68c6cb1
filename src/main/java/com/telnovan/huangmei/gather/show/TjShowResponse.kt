/*
 * Wraps a list of TjShow entries in one shows property.
 */
package com.telnovan.huangmei.gather.show

import java.util.ArrayList

class TjShowResponse {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var shows: ArrayList<TjShow>
}
