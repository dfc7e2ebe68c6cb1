/*
 * Declares every picture query and write the screens use, as suspend functions that return a
 * Result, so a caller branches on success or failure instead of catching. View models take an
 * implementation through their constructor, so another PicRepository can be passed in place of the
 * default. PicListViewModel, for instance, reads the count only through onSuccess, so a failed
 * count leaves its state untouched.
 */
package unnamed

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BatchResult
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.User

/**
 * The pictures' data source (HmPic). Every call answers with a Result instead of throwing;
 * PicBmobRepository implements it on Bmob.
 */
interface PicRepository {
    suspend fun updatePicsBatch(list: List<BmobObject>): Result<List<BatchResult>>
    suspend fun countActivePics(): Result<Int>
    suspend fun countPicsByDeleteUser(user: String): Result<Int>
    suspend fun softDeletePic(pic: HmPic): Result<Unit>
    /**
     * user is nullable here, unlike the other user-based calls, which take a non-null id or User.
     */
    suspend fun fetchAdminPics(type: Int, page: Int, pageSize: Int, user: String?): Result<List<HmPic>>
    suspend fun fetchFirstArtistPic(objectId: String): Result<HmPic?>
    suspend fun fetchLikedPics(user: User): Result<List<HmPic>>
    /** One page of the picture wall; pages count from 1. */
    suspend fun fetchPhotoWall(page: Int, pageSize: Int, sortType: Int): Result<List<HmPic>>
    suspend fun fetchPhotoWallByArtist(objectId: String, page: Int, pageSize: Int): Result<List<HmPic>>
    suspend fun fetchPicsByCharacter(character: String): Result<List<HmPic>>
    suspend fun fetchPicsByShow(show: HmShow, status: Int, limit: Int): Result<List<HmPic>>
    suspend fun fetchRandomPics(limit: Int): Result<List<HmPic>>
    suspend fun fetchUserImages(userId: String): Result<List<HmPic>>
    suspend fun findDuplicatePics(url: String): Result<List<HmPic>>
    suspend fun searchPics(
        keyword: String,
        fieldMode: String,
        fuzzy: Boolean,
        page: Int,
        pageSize: Int,
        sortBySort: Boolean
    ): Result<List<HmPic>>
    suspend fun savePic(pic: HmPic): Result<Unit>
}
