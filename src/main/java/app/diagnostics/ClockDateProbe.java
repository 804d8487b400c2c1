/*
 * Offers groups of independent, stateless probes: methods returning a fresh Date of the current
 * time, methods that read the system clock several times and print which way it appears to move,
 * methods that always throw an unchecked exception wrapping a checked one, empty ten-step loops,
 * and static methods printing a greeting to standard output. The class has no fields, so the
 * methods can be called in any order and output goes only to System.out.
 */
package app.diagnostics;

import java.util.Date;

public class ClockDateProbe {

    /**
     * Each call builds a new Date set to the current wall-clock time in milliseconds, so callers
     * may mutate the result without affecting later calls.
     */
    public Date currentDate1() { return new Date(); }

    /**
     * Same as currentDate1; the Date follows the system clock, so it can be earlier than a
     * previous result if the clock is set back.
     */
    public Date currentDate2() { return new Date(); }

    public Date currentDate3() { return new Date(); }

    public Date currentDate4() { return new Date(); }

    public Date currentDate5() { return new Date(); }

    public Date currentDate6() { return new Date(); }

    /**
     * Takes a first reading, then compares it with two further, separate readings: one for the
     * less-than test and another for the equality test; with t1 = 1000, a second read of 1000
     * fails the first test, and if the third read returns 1001 the moving-forward line prints.
     */
    public void checkClockOrder1() {
        long t1 = System.currentTimeMillis();
        // A later reading can be smaller only if the wall clock is adjusted backwards, since
        // currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading comparison as checkClockOrder1; prints exactly one of the three lines per
     * call.
     */
    public void checkClockOrder2() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder3() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder4() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder5() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder6() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder7() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder8() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
     * a RuntimeException, so no throws clause is needed and callers see getCause().getMessage()
     * equal to Failed.
     */
    public void throwWrapped1() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            // Passing ex as the cause keeps the original message and stack trace reachable through
            // the wrapper.
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped2() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped3() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped4() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped5() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped6() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped7() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped8() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped9() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it has no visible effect and returns after ten
     * iterations.
     */
    public void spinLoop1() {

        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {

        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {

        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop4() {

        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Ignores args, which may be null or empty, and prints Hello followed by the line separator to
     * standard output.
     */
    public static void sayHello1(String[] args) {

        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {

        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {

        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {

        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {

        System.out.println("Hello");
    }

    public static void sayHello6(String[] args) {

        System.out.println("Hello");
    }

    /**
     * Same greeting as sayHello1; being static, it can be called without creating a probe.
     */
    public static void sayHello7(String[] args) {

        System.out.println("Hello");
    }

}
