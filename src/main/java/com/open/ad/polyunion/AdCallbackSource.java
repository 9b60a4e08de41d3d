/*
 * Single-method callback that hands back a cached ad entry together with a float, a string, a
 * boolean flag and an int.
 */
package com.open.ad.polyunion;

public interface AdCallbackSource {
  void onAdResult(
      AdCache.CachedAdEntry paramCachedAdEntry,
      float paramFloat,
      String paramString,
      boolean paramBoolean,
      int paramInt);
}
