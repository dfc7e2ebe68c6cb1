/*
 * Wraps content in MaterialTheme with a color scheme chosen once per composition. On Android 12
 * and later, when dynamicColor is true, the scheme is the dynamic one derived from the context.
 * Otherwise it is the fixed dark or light scheme built from the get*Dark and get*Light colors. It
 * also recolors the window's status bar to match.
 */
package com.telnovan.huangmei.compose.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = getPrimaryDark,
    secondary = getSecondaryDark,
    tertiary = getTertiaryDark
)

private val LightColorScheme = lightColorScheme(
    primary = getPrimaryLight,
    secondary = getSecondaryLight,
    tertiary = getTertiaryLight
)

@Composable
fun HmmTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme: ColorScheme = when {
        // Dynamic schemes need API 31 (S), so on older devices the when falls through to the fixed
        // schemes even if dynamicColor is true.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Skipped in edit mode (layout preview). Outside it, the cast below requires the view's
    // context to be an Activity, or it throws ClassCastException.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful recomposition, so the window follows later
        // changes to the scheme or darkTheme.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = getTypography(),
        content = content
    )
}
