// Stand-in for the GDT/YLH SDK (com.qq.e.ads.nativ.NativeADUnifiedListener): a self-render native load's answer.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
