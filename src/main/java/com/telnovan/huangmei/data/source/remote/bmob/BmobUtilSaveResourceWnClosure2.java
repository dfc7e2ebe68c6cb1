/*
 * A SaveListener for String results whose done method has an empty body, so neither the id nor the
 * exception reaches any code.
 */
package com.telnovan.huangmei.data.source.remote.bmob;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public final class BmobUtilSaveResourceWnClosure2 extends SaveListener<String> {
   // The save result is ignored.
   @Override
   public void done(String s, BmobException e) {
   }
}
