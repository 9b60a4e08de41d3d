// Stand-in for the Kuaishou SDK interface com.kwad.sdk.api.KsLoadManager (only the members the app calls).
package com.kwad.sdk.api;

public class KsLoadManager {
    /** A content page for the scene, or null when the scene has no position id. */
    public KsContentPage loadContentPage(KsScene scene) {
        if (scene == null || scene.getPosId() <= 0) return null;
        return new KsContentPage(scene);
    }
}
