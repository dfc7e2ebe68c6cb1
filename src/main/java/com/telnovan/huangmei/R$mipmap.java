/*
 * Final class containing no fields, with only an empty public constructor.
 */
package com.telnovan.huangmei;

public final class R$mipmap {
  public R$mipmap() {
  }
}
