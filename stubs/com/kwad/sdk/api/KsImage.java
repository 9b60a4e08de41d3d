// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsImage): one of a native ad's images.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
