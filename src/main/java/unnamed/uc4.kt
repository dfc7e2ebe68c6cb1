@file:JvmName("uc4")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** The inlined Updater.set of a layout node's composite key hash. */
fun <T> q(hash: Int, composer: Composer, setter: (T, Int) -> Unit, composer2: Composer) =
    Updater<T>(composer).set(hash) { v -> setter(this, v) }
