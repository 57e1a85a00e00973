// Stand-in for the Audience Network SDK (not served here).
package com.facebook.ads;

// Given for a load with an empty placement id.
public class AdError {
}
