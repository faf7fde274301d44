/*
 * Exposes three custom permission names as string constants in a nested permission class, so code
 * can refer to them by field instead of repeating the strings.
 */
package com.gardaria.wholesale;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.gardaria.wholesale.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.gardaria.wholesale.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.gardaria.wholesale.permission.MIPUSH_RECEIVE";
  }
}
