/*
 * Holds ten fixed int constants keyed by name. _all is 0 and the rest are numbered 1 through 9 in
 * alphabetical order, so every value is unique.
 */
package com.commit451.nativestackblur;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int clickHandler = 2;

  public static final int handler = 3;

  public static final int position = 4;

  public static final int promoApp = 5;

  public static final int promoCount = 6;

  public static final int selectionCount = 7;

  public static final int showVideoAd = 8;

  public static final int startPromo = 9;
}
