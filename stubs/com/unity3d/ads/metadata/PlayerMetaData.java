/* Stand-in for Unity Ads player metadata: plain, does nothing. */
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData {
    public PlayerMetaData(Context context) {
    }

    public void setServerId(String serverId) {
    }

    /**
     * Unlike Unity Ads, stores nothing.
     */
    public void commit() {
    }
}
