package com.telnovan.huangmei.utils

import android.content.Context

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener

/**
 * Shows success on any callback, even when an exception is passed.
 */
class PublicHomeAdSaveListener(private val context: Context) : SaveListener<String>() {
  override fun done(p0: String?, p1: BmobException?) {
    ToastUtil.showShortOnMain(context, "发布成功")
  }
}
