// Stand-in for the Kuaishou content SDK interface com.kwad.sdk.api.KsContentPage (only the members the app calls).
// The page's fragment shows a plain coloured placeholder where the short-video feed would play.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    private final KsScene scene;
    private Fragment fragment;

    KsContentPage(KsScene scene) {
        this.scene = scene;
    }

    public Fragment getFragment() {
        if (fragment == null) fragment = new PlaceholderFragment();
        return fragment;
    }

    public static class PlaceholderFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = new View(inflater.getContext());
            v.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
            v.setContentDescription("stand-in content page");
            return v;
        }
    }
}
