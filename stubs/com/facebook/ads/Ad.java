/* Stand-in for an Audience Network ad: what the listeners are told about. */
package com.facebook.ads;

public interface Ad {
}
