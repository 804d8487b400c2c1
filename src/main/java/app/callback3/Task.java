/*
 * A single action with no arguments and no result, run via execute().
 */
package app.callback3;

public interface Task {
    void execute();
}
