// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.config.SettingConfig): display settings (night mode).
package com.alimm.tanx.core.config;

public class SettingConfig {
    private boolean night;

    public SettingConfig setNightConfig() {
        night = true;
        return this;
    }
}
