// Stand-in for the Mobile Ads InitializationStatus (nothing is read from it).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
