/*
 * Tells Hilt to satisfy every DramaRepository injection in the app with a DramaBmobRepository.
 */
package com.telnovan.huangmei.di

import com.telnovan.huangmei.compose.DramaBmobRepository
import com.telnovan.huangmei.compose.DramaRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * 应用级依赖注入模块：提供 DramaRepository 单例
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDramaRepository(): DramaRepository = DramaBmobRepository()
}
