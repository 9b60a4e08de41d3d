/*
 * ImageView built from a context alone, with no XML attributes.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.widget.ImageView;

public class ImageAdView extends ImageView {
    public ImageAdView(Context context) {
        super(context, null);
    }
}
