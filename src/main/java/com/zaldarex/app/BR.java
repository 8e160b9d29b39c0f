package com.zaldarex.app;

public class BR {
  public static final int _all = 0;

  public static final int notification = 1;

  public static final int redeem = 2;

  public static final int transaction = 3;
}
