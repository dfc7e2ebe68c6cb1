@file:JvmName("StateFactory")

package unnamed

import androidx.compose.runtime.MutableState

/** Forwards the Java callers' one-argument mutableStateOf to Compose's (structural equality). */
fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
