/*
 * Declares a Hilt module for the singleton component that currently provides no bindings.
 */
package com.telnovan.huangmei.compose.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppModule
