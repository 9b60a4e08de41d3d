package com.common;

/**
 * Ids of the variables that data-binding layouts declare, as the data-binding compiler numbers
 * them: 0 stands for all properties, then each name in order.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
