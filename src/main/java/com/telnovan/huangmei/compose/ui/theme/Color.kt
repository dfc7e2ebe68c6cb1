/*
 * Fixed primary, secondary and tertiary colors for the dark and light fallback color schemes in
 * HmmTheme.
 */
package com.telnovan.huangmei.compose.ui.theme

import androidx.compose.ui.graphics.Color

val getPrimaryDark = Color(0xFFD0BCFF)
val getSecondaryDark = Color(0xFFCCC2DC)
val getTertiaryDark = Color(0xFFEFB8C8)

val getPrimaryLight = Color(0xFF6650A4)
val getSecondaryLight = Color(0xFF625B71)
val getTertiaryLight = Color(0xFF7D5260)
