/*
 * One XML resource id, app_update_file.
 */
package com.quabelio.qckj.download;

public final class R$xml {
    public static final int app_update_file = 2132017155;

    private R$xml() {
    }
}
