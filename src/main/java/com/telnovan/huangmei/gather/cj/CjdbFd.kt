/*
 * Declares an empty class with no members; equality falls back to object identity.
 */
package com.telnovan.huangmei.gather.cj

class CjdbFd
