package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's PublisherAdView: an empty view, as no ad is ever loaded.
 */
public class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context) {
        super(context);
    }
}
