package com.telnovan.huangmei.framework
