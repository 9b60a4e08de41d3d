/*
 * Four style handles; code or the manifest passes one where a theme or dialog style is expected.
 */
package com.quabelio.qckj;

public final class R$style {
    public static final int AlertDialogStyle = 2131886084;
    public static final int AppNormalTheme = 2131886095;
    public static final int LaunchTheme = 2131886422;
    public static final int style_progress_dialog = 2131887326;

    private R$style() {
    }
}
