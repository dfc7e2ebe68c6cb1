/*
 * Suspend function object that loads url as a Bitmap through Glide. It blocks the running thread
 * on get() until the bitmap is ready, and failures surface as exceptions from get().
 */
package com.telnovan.huangmei.framework

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

internal class ImageLoaderGetImageBitMapClosure2(
        private val context: Context,
        private val url: String
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap = Glide.with(context)
            .asBitmap()
            .load(url)
            .submit()
            .get()
}
