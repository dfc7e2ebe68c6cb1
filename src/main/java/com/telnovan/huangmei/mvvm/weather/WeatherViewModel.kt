/*
 * A bare class with no constructor parameters, members or state.
 */
package com.telnovan.huangmei.mvvm.weather

class WeatherViewModel
