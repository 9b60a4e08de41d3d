package com.quabelio.qckj.yhc;

/**
 * Resource IDs used for YHC AD SDK XML layouts and styles.
 */
public final class R$style {
    /**
     * Not instantiable; it holds the single style ID.
     */
    private R$style() {
    }

    public static final int AlertDialogStyle = 2131886084;
}
