/* Stand-in for an Audience Network ad error: why no ad loaded. */
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
