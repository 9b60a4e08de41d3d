// Stand-in for the Qumeng ad SDK (com.qumeng.advlib.core.QMConfig): the SDK's start-up settings.
package com.qumeng.advlib.core;

import android.content.Context;

public class QMConfig {
    public final QMCustomControl customControl;

    private QMConfig(QMCustomControl customControl) {
        this.customControl = customControl;
    }

    public static class Builder {
        private QMCustomControl customControl;

        public Builder customControl(QMCustomControl control) {
            customControl = control;
            return this;
        }

        public QMConfig build(Context context) {
            return new QMConfig(customControl);
        }
    }
}
