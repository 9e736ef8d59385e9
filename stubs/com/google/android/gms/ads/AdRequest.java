// Stand-in for the ad service's request, which the real SDK fills with targeting data.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
