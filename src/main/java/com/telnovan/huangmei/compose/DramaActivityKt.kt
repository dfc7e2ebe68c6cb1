/*
 * Shows "Hello <name>!" as text, plus a second composable that renders that greeting inside the
 * app theme.
 */
@file:JvmName("DramaActivityKt")

package com.telnovan.huangmei.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telnovan.huangmei.compose.ui.theme.HmmTheme

@Composable
fun Greeting(
    name: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes straight to the Text, so the caller controls the layout.
    Text(text = "Hello $name!", modifier = modifier)
}

@Composable
fun GreetingPreview() {
    HmmTheme {
        Greeting("Android")
    }
}
