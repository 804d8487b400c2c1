/*
 * Static helpers that convert dp to pixels, wrap an int into a modulus range, pick a multiple of a
 * value below 500, and hold a global flag consulted before a log call.
 */
package app.util;

import android.content.res.Resources;

public class ViewUtils
{
    public static final String LOG_TAG = "BVP";

    public static boolean enabled;

    public static int dpToPx(float dpf)
    {
        // Adding 0.5 before the cast rounds positive results to nearest: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dpf * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int safeMod(int number, int mod)
    {
        // Returns 0 for mod 0 instead of dividing by zero; adding mod once maps small negatives
        // into range, so (-1, 5) gives 4.
        return mod == 0 ? 0 : (number + mod) % mod;
    }

    public static void setEnabled(boolean enabled)
    {
        ViewUtils.enabled = enabled;
    }

    public static void logMessage(String tag, String text)
    {
        // Only queries the flag; nothing is written.
        isEnabled();
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void logIfEnabled(String text)
    {
        if(isEnabled())
        {
            logMessage(LOG_TAG, text);
        }
    }

    public static int complementRemainder(int value)
    {
        // For value 30, 500 % 30 is 20, so the result is 480, the largest multiple of 30 not above
        // 500; a value of 0 throws ArithmeticException.
        return 500 - 500 % value;
    }
}
