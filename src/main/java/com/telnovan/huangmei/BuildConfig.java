package com.telnovan.huangmei;

public final class BuildConfig {
}
