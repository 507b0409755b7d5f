/*
 * Holds three XML resource ids, consecutive from 2131886080, as compile-time constants in a class
 * that cannot be instantiated.
 */
package com.valrivio.seller;

public final class R$xml {
  public static final int file_paths = 2131886080;
  
  public static final int file_paths_public = 2131886081;
  
  public static final int network_security_config = 2131886082;
  
  private R$xml() {}
}
