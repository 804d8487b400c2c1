/*
 * Groups stateless helpers that greet on standard output, return the current time as a Date, throw
 * a wrapped failure, report how the system clock moved between reads, or run an empty loop. No
 * fields exist, so no call affects another and there is no required call order. The greeting
 * methods are static and ignore their args parameter. Every raiseFailure method ends in an
 * unchecked exception, while the logClock methods print one of three lines chosen by timing
 * between separate clock reads.
 */
package app.timing;

import java.util.Date;

public class TimeSampler {

    /**
     * Prints Hello regardless of args, including when args is null.
     */
    public static void printHelloKappa(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLambda(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloMu(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNu(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloXi(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOmicron(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds.
     */
    public Date stampNowAlpha() {
        return new Date();
    }

    /**
     * The saved reading is compared with fresh reads made inside each condition, not with one
     * shared second sample. With reads 500, 501, 501 the first test fails, the second compares 501
     * with 500 and fails, and the final else prints the moving-forward line.
     */
    public void logClockAlpha() {
        long currentTime = System.currentTimeMillis();
        // True only when the wall clock was moved backward between the saved read and this one.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockBeta() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date stampNowBeta() {
        return new Date();
    }

    public void logClockGamma() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date stampNowGamma() {
        return new Date();
    }

    /**
     * Throws a checked Exception and wraps it at once in a RuntimeException, so the method never
     * returns normally and callers see the checked failure only as getCause().
     */
    public void raiseFailureAlpha() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureBeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date stampNowDelta() {
        return new Date();
    }

    public void logClockDelta() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date stampNowEpsilon() {
        return new Date();
    }

    /**
     * Runs ten empty iterations, from i equal to 0 through 9, with no observable effect.
     */
    public void spinLoopAlpha() {
        for (int i = 0; i < 10; i++) {
        
        }
    }

    public void raiseFailureGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date stampNowZeta() {
        return new Date();
    }

    public void raiseFailureDelta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logClockEpsilon() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * getMessage() on the thrown exception gives java.lang.Exception: Failed, taken from the
     * wrapped cause's toString.
     */
    public void raiseFailureZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date stampNowEta() {
        return new Date();
    }

    public Date stampNowTheta() {
        return new Date();
    }

    public void logClockZeta() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date stampNowIota() {
        return new Date();
    }

    public Date stampNowKappa() {
        return new Date();
    }

    public void logClockEta() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date stampNowLambda() {
        return new Date();
    }

    public Date stampNowMu() {
        return new Date();
    }

    public void raiseFailureEta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The printed line can vary between calls because it depends on whether each fresh clock read
     * lands in the same millisecond as the saved one.
     */
    public void logClockTheta() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always completes by throwing an unchecked exception, so any code after a call to this method
     * in the same block is reached only if a caller catches it.
     */
    public void raiseFailureTheta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
