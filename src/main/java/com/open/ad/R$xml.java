/*
 * Int constants naming XML resources: six entries whose values rise in name order from 2132017157
 * to 2132017175, with gaps between them.
 */
package com.open.ad;

public final class R$xml {
  public static final int bd_file_paths = 2132017157;

  public static final int c_file_path = 2132017159;

  public static final int file_path = 2132017165;

  public static final int gdt_file_path = 2132017166;

  public static final int ifly_file_path = 2132017168;

  public static final int pangle_file_paths = 2132017175;

  private R$xml() {
  }
}
