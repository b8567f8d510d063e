/* Stand-in for a StartApp ad: what the display listener is told about. */
package com.startapp.sdk.adsbase;

public class Ad {
}
