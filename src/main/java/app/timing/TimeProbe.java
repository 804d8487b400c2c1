/*
 * Collects stateless helpers that print a greeting, hand back the current time as a Date, raise a
 * wrapped failure, compare successive readings of the system clock, or spin an empty loop. The
 * class has no fields, so instances share nothing and the methods can be called in any order. The
 * static greeting methods take an args array but never read it. Only the clock methods have an
 * outcome that depends on timing, because it rests on the gap between separate reads of
 * System.currentTimeMillis.
 */
package app.timing;

import java.util.Date;

public class TimeProbe {

    /**
     * Never reads args, so null or an empty array behaves the same; each printHello variant writes
     * the single line Hello to standard output.
     */
    public static void printHelloAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEpsilon(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloZeta(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEta(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Creates and at once catches a checked Exception with message Failed, then rethrows it
     * wrapped in a RuntimeException. Callers need no throws clause, yet every call ends in an
     * unchecked exception whose getCause() returns the original.
     */
    public void throwFailureAlpha() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the moment of the call; two quick calls give distinct objects that
     * may still hold equal millisecond values.
     */
    public Date fetchNowAlpha() {
        return new Date();
    }

    public void throwFailureBeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each branch condition reads the clock again instead of reusing one second sample, so up to
     * three readings are taken. With readings 1000, 1000, 1001 the less-than test fails, the
     * equality test compares 1001 with 1000 and also fails, and the moving-forward line is
     * printed.
     */
    public void reportClockAlpha() {
        long currentTime = System.currentTimeMillis();
        // Holds only if the wall clock was set back between the two reads, since currentTimeMillis
        // follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The RuntimeException built from a cause takes the cause's toString as its message, so
     * getMessage() here yields java.lang.Exception: Failed.
     */
    public void throwFailureGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchNowBeta() {
        return new Date();
    }

    public void throwFailureDelta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchNowGamma() {
        return new Date();
    }

    public void reportClockBeta() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same three-read comparison, so which line appears depends on scheduling and clock
     * changes, and callers cannot count on a particular one.
     */
    public void reportClockGamma() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date fetchNowDelta() {
        return new Date();
    }

    public Date fetchNowEpsilon() {
        return new Date();
    }

    public Date fetchNowZeta() {
        return new Date();
    }

    public void throwFailureEta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchNowEta() {
        return new Date();
    }

    public void reportClockDelta() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureTheta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchNowTheta() {
        return new Date();
    }

    public void reportClockEpsilon() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date fetchNowIota() {
        return new Date();
    }

    public void throwFailureIota() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, giving no output, no return value and no change to
     * any state.
     */
    public void idleLoopAlpha() {
        for (int i = 0; i < 10; i++) {
        
        }
    }

    public void idleLoopBeta() {
        for (int i = 0; i < 10; i++) {
        
        }
    }

    public void idleLoopGamma() {
        for (int i = 0; i < 10; i++) {
        
        }
    }

    public void idleLoopDelta() {
        for (int i = 0; i < 10; i++) {
        
        }
    }

    public void idleLoopEpsilon() {
        for (int i = 0; i < 10; i++) {
        
        }
    }
}
