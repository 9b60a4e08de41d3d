// Stand-in for the SaaS ad SDK (com.qualazo.saas.api.mixNative.NativeMaterial): what a native ad shows.
package com.qualazo.saas.api.mixNative;

import android.view.View;

import java.util.List;

public interface NativeMaterial {
    String getTitle();

    String getDescription();

    String getMainImageUrl();

    String getAdLogoUrl();

    List<String> getImageUrlList();

    View getAdMediaView();
}
