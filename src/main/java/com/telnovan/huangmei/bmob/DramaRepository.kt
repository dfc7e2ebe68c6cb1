/*
 * Declares an empty repository type, with no members, that DramaBmobRepository implements.
 */
package com.telnovan.huangmei.bmob

interface DramaRepository {

}
