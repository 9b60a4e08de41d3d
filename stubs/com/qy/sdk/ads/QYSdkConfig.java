// Stand-in for the QY ad SDK (com.qy.sdk.ads.QYSdkConfig): the SDK's start-up settings.
package com.qy.sdk.ads;

import com.qy.sdk.ads.compliance.QYComplianceController;

public class QYSdkConfig {
    String appId;
    boolean multiProcess;
    boolean log;
    boolean safeMode = true;
    QYComplianceController compliance;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }

    public void printLog(boolean log) {
        this.log = log;
    }

    public void complianceController(QYComplianceController controller) {
        compliance = controller;
    }

    public void disableSafeMode() {
        safeMode = false;
    }
}
