/*
 * Declares a keyword search endpoint at /searchajax.html with a fixed referer header, yielding a
 * Call of DmResponse.
 */
package unnamed;

import com.telnovan.huangmei.data.model.DmResponse;

public interface DamaiSearchApi {
    SearchApiFactory searchApi = SearchApiFactory.INSTANCE;

    @Headers("referer:  https://search.damai.cn/search.html")
    @RequestPath("/searchajax.html")
    Call<DmResponse> searchByKeyword(@Query("keyword") String keyword);
}
