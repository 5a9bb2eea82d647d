// Stand-in for Google Mobile Ads, an ad service: no ad network, a load fills at once.
package com.google.android.gms.ads;

public class AdRequest {
}
