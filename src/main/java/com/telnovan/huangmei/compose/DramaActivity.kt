/*
 * When the activity is created, it sets its Compose content to show the greeting inside the app
 * theme. The greeting sits on a full-screen background surface.
 */
package com.telnovan.huangmei.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.telnovan.huangmei.compose.ui.theme.HmmTheme

class DramaActivity : ComponentActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HmmTheme {
                // The Surface fills the whole window and paints the theme's background colour
                // behind the text.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The name is fixed, so the screen always reads "Hello Android!".
                    Greeting("Android")
                }
            }
        }
    }
}
