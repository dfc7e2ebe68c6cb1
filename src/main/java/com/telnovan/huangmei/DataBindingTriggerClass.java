package com.telnovan.huangmei;

/**
 * This class is only a trigger for data binding.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
