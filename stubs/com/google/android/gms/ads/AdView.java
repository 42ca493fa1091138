// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// The banner view; usable in code and in layout XML (its attributes are ignored).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
