/*
 * Holds this package's one layout resource id.
 */
package com.quabelio.qckj.gromore;

public final class R$layout {
    public static final int native_ad_item_small = 2131428041;

    private R$layout() {
    }
}
