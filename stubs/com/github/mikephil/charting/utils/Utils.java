// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting.utils.Utils): the number and unit helpers
// the renderers call.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    /** dp to pixels with the display's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Rounds to one significant digit, e.g. 0.0347 gives 0.03 and 347 gives 300. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0f;
        }
        int digits = (int) Math.ceil(Math.log10(Math.abs(number)));
        double magnitude = Math.pow(10, 1 - digits);
        return (float) (Math.round(number * magnitude) / magnitude);
    }

    /** The next double above d, so a value just under a label's multiple still reaches it. */
    public static double nextUp(double d) {
        return d == Double.POSITIVE_INFINITY ? d : Math.nextUp(d);
    }
}
