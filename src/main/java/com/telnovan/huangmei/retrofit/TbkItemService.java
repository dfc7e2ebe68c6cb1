/*
 * Declares no methods; TbkItemApi builds its Retrofit proxy from this interface.
 */
package com.telnovan.huangmei.retrofit;

public interface TbkItemService {
}
