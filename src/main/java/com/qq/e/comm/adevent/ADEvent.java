/*
 * Wraps an ad event as an integer type plus a varargs parameter array, and returns a parameter by
 * position only when it is an instance of the requested class.
 */
package com.qq.e.comm.adevent;

import com.qq.e.comm.util.GDTLogger;

/**
 * 封装广告相关事件
 *
 */
public class ADEvent {
  private final int type;
  private final Object[] params;

  public ADEvent(int type, Object... params) {
    this.type = type;
    this.params = params;
    // Type ids below 100 are still accepted; the constructor only logs them.
    if (type < 100) {
      logError("EventId 错误" + type);
    }
  }

  private void logError(String msg) {
    GDTLogger.e(msg);
  }

  /**
   * 获取参数
   * 
   * @param index 参数 序号，从0 开始
   * @param clazz 参数类型，用于做instanceof判断
   * @param <T> 返回类型
   * @return 参数. 参数为null时返回null
   */
  public <T> T getParam(int index, Class<T> clazz) {
    if (clazz == null)
      return null;
    // An index past the end, e.g. index 2 with two params, yields null instead of an exception.
    if (params == null || params.length <= index) {
      return null;
    }
    Object o = params[index];
    if (o == null) {
      GDTLogger.e("ADEvent 参数为空,type:" + type);
      return null;
    }
    // A type mismatch also returns null, so null can mean absent, null or wrong type.
    if (clazz.isInstance(o)) {
      @SuppressWarnings("unchecked")
      T ret = (T) o;
      return ret;
    }
    return null;
  }

  public int getType() {
    return type;
  }

  /**
   * 获取第 0 个参数
   */
  public <T> T getParam(Class<T> clazz) {
    return getParam(0, clazz);
  }
}
