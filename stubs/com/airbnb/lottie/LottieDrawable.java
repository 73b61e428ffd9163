// Stand-in for Lottie's LottieDrawable: only the repeat constant.
package com.airbnb.lottie;

public final class LottieDrawable {
    public static final int INFINITE = -1;
}
