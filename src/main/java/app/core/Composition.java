package app.core;

import com.airbnb.lottie.LottieComposition;

/**
 * The animation being parsed: lottie's composition (frame range, warnings, dash flag).
 */
public class Composition extends LottieComposition {
}
