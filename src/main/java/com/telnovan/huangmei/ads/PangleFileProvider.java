/*
 * Subclasses the androidx FileProvider without adding behaviour, giving a separate provider class
 * that inherits all its file-sharing logic.
 */
package com.telnovan.huangmei.ads;

import androidx.core.content.FileProvider;

public final class PangleFileProvider
	extends FileProvider {}
