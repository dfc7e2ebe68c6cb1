/*
 * Contract for loading paged drama lists and single dramas by name.
 */
package com.telnovan.huangmei.compose

import com.telnovan.huangmei.entity.Drama

interface DramaRepository {
    suspend fun fetchDramaList(page: Int, pageSize: Int, category: Int?): List<Drama>
    suspend fun fetchDrama(name: String): Drama?
}
