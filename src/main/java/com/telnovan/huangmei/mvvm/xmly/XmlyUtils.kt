package com.telnovan.huangmei.mvvm.xmly

/**
 * @ProjectName: huangmei
 * @Package: com.telnovan.huangmei.mvvm.xmly
 * @Description: xmly工具
 */
class XmlyUtils {
    /**
     * Empty companion object, so members can be attached to XmlyUtils elsewhere as extensions.
     */
    companion object
}
