/*
 * Converts dp to pixels by display density; the cast truncates, so 1 dp at density 1.5 gives 1 px.
 */
package common.ui.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {
    public static int dipToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
