/* Stand-in for Unity Ads mediation metadata: plain, does nothing. */
package com.unity3d.ads.metadata;

import android.content.Context;

public class MediationMetaData {
    public MediationMetaData(Context context) {
    }

    public void setOrdinal(int ordinal) {
    }

    /**
     * Unlike Unity Ads, stores nothing.
     */
    public void commit() {
    }
}
