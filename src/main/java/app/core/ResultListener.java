package app.core;

import com.airbnb.lottie.LottieComposition;

/**
 * Callback that receives a LottieComposition as the result of some work.
 */
public interface ResultListener {

    void onResult(LottieComposition composition);
}
