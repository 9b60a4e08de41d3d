// Stand-in for the Qumeng ad SDK (com.qumeng.advlib.core.QMCustomControl): what the SDK may read (the library keeps every default).
package com.qumeng.advlib.core;

public interface QMCustomControl {
}
