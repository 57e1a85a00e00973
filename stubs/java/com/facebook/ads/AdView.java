// Stand-in for the Audience Network SDK (not served here).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Loading succeeds for any non-empty placement id, with no network request.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        config.answer(this, placementId);
    }
}
