/*
 * Holds four raw resource IDs, 0x7f0e0000 through 0x7f0e0003, each naming one bundled file.
 */
package com.valrivio.seller;

public final class R$raw {
  public static final int after_upload_voice=0x7f0e0000;
  public static final int phonering=0x7f0e0001;
  public static final int play_completed=0x7f0e0002;
  public static final int playend=0x7f0e0003;

  private R$raw() {
  }
}
