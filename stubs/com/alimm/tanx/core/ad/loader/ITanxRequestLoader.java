// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.loader.ITanxRequestLoader): the answer to a plain ad request.
package com.alimm.tanx.core.ad.loader;

import java.util.List;

public interface ITanxRequestLoader {
    interface ITanxRequestListener<T> {
        void onRequestSuccess(List<T> ads);

        void onError(int code, String msg);
    }
}
