/*
 * Holds the single binding variable id, zero, named "_all" by the mapper.
 */
package com.galvozo.wifisignalmeter;

public class BR {
  public static final int _all = 0;
}
