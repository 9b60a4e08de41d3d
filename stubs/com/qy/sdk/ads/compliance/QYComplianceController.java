// Stand-in for the QY ad SDK (com.qy.sdk.ads.compliance.QYComplianceController): what the SDK may read (the library keeps every default).
package com.qy.sdk.ads.compliance;

public interface QYComplianceController {
}
