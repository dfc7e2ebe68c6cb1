/*
 * Declares an empty class whose companion object holds no members.
 */
package com.telnovan.huangmei.utils

class ImgUtils{

    companion object
}
