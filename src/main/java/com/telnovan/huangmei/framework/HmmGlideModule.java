package com.telnovan.huangmei.framework;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide的全局配置模块
 */
public final class HmmGlideModule extends AppGlideModule { }
