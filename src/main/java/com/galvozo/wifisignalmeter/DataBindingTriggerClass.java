/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvozo.wifisignalmeter;

public class DataBindingTriggerClass {
}
