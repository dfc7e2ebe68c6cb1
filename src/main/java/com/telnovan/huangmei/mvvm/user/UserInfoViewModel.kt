/*
 * Declares an empty view model class with no state or behavior.
 */
package com.telnovan.huangmei.mvvm.user

class UserInfoViewModel
