package app.settings;

/**
 * <function description="空工具类">
 */
public final class PlaceholderUtils {

}
