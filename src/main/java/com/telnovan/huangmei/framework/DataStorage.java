/*
 * Empty class with no fields or methods; instances carry no state.
 */
package com.telnovan.huangmei.framework;

public class DataStorage
{
}
