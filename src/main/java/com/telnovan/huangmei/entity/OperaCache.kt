/*
 * Declares OperaCache, a subclass of Opera that adds no members or overrides.
 */
package com.telnovan.huangmei.entity

class OperaCache : Opera()
