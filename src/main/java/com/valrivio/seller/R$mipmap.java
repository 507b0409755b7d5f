/*
 * Holds the launcher icon's mipmap ID, 0x7f0d0000, as a static constant.
 */
package com.valrivio.seller;

public final class R$mipmap {
  public static final int ic_launcher=0x7f0d0000;

  private R$mipmap() {
  }
}
