/*
 * Holds one public constant, a default flag value of 1.
 */
package app.flags;

public class FeatureFlags {
    public static final long DEFAULT_FLAG = 1;
}
