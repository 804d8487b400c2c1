package app.callback3;

/**
 * A condition is something that, under certain
 * conditions, is satisfied or not.
 */

public interface Condition {
    /**
     * Nothing here requires the answer to stay the same between calls.
     */
    boolean isSatisfied();
}
