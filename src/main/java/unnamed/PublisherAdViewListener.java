/*
 * Callback receiving a PublisherAdView once that view is ready.
 */
package unnamed;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public interface PublisherAdViewListener { void onPublisherAdViewReady(PublisherAdView publisherAdView); }
