package unnamed;

import com.google.android.gms.internal.ads.AdRequestParcel;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request, recovered under the names wv,
 * AdRequestWrapper, AdRequestHolder and AdRequestData (all point here). The callers hand its SDK
 * request on as request. Built with new AdRequestWrapper.Builder().build().
 */
public class AdRequestWrapper {
    public final AdRequestParcel request;

    private AdRequestWrapper() {
        request = new AdRequestParcel();
    }

    public static class Builder {
        public AdRequestWrapper build() {
            return new AdRequestWrapper();
        }
    }
}
