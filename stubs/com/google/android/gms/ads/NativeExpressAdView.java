// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a native ad view that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoOptions(VideoOptions options) {
    }

    /**
     * Listener ignored: no callback ever fires.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }
}
