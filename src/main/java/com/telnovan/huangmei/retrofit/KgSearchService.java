/*
 * Declares an empty interface with no requests or members.
 */
package com.telnovan.huangmei.retrofit;

public interface KgSearchService {
}
