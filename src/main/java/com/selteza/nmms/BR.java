/*
 * Gives each bindable variable name a fixed integer id from 0 to 6; InnerBrLookup in
 * DataBinderMapperImpl maps these ids back to names.
 */
package com.selteza.nmms;

public class BR {
  public static final int _all = 0;

  public static final int applicant = 1;

  public static final int data = 2;

  public static final int language = 3;

  public static final int marked = 4;

  public static final int module = 5;

  public static final int muster_roll = 6;
}
