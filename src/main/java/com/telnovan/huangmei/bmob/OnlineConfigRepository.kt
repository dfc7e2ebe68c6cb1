/*
 * Declares an empty repository type, with no members, that OnlineConfigBmobRepository implements.
 */
package com.telnovan.huangmei.bmob

interface OnlineConfigRepository {

}
