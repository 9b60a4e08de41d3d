// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.TanxInitListener): how the SDK's start ended.
package com.alimm.tanx.core;

public interface TanxInitListener {
    void success();

    void fail(int code, String message);
}
