/*
 * Holds the single menu resource ID, usable wherever Android expects a menu.
 */
package com.valrivio.seller;

public final class R$menu {
  public static final int menu_contextual_action_bar=0x7f0c0000;

  private R$menu() {
  }
}
