package com.telnovan.huangmei.utils

import android.content.Context

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener

/**
 * Shows success when the save completes, and failure when an exception is passed.
 */
class PublicHomeAdSaveListener(private val context: Context) : SaveListener<String>() {
  override fun done(objectId: String?, e: BmobException?) {
    if (e == null) {
      ToastUtil.showShortOnMain(context, "发布成功")
    } else {
      ToastUtil.showShortOnMain(context, "发布失败：" + e.message)
    }
  }
}
