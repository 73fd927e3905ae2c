// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): video options that no ad uses.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
