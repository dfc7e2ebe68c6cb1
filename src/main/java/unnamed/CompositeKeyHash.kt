@file:JvmName("CompositeKeyHash")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** The inlined Updater.set of a layout node's composite key hash. */
fun <T> set(hash: Int, composer: Composer, setter: (T, Int) -> Unit, composer2: Composer) =
    Updater<T>(composer).set(hash) { v -> setter(this, v) }
