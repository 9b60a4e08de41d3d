// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.StyleParams): how a feed view is styled.
package com.baidu.mobads.sdk.api;

public class StyleParams {
    public final boolean showDialogFrame;

    private StyleParams(boolean showDialogFrame) {
        this.showDialogFrame = showDialogFrame;
    }

    public static class Builder {
        private boolean showDialogFrame;

        public Builder setShowDialogFrame(boolean show) {
            showDialogFrame = show;
            return this;
        }

        public StyleParams build() {
            return new StyleParams(showDialogFrame);
        }
    }
}
