/*
 * Mutable named item with a selection flag and an image resource id, made Java-serializable.
 */
package com.telnovan.huangmei.data.model

import java.io.Serializable

data class VTune(
  var name: String = "",
  var desc: String = "",
  var isSelected: Boolean = false,
  var imageRes: Int = 0
) : Serializable
