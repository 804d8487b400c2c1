/*
 * Collects small standalone demos: eight static methods that print "Hello", methods that compare
 * clock readings, methods that return a fresh Date, methods that wrap a checked exception in an
 * unchecked one, and methods that run an empty ten-step loop. The methods share no fields and call
 * none of each other, so they can run in any order and any number of times; their only effects are
 * console text, returned Date objects and thrown exceptions.
 */
package app.demo2;

import java.util.Date;

public class ClockAndLoopDemo {

    /**
     * The ss argument is never read, so passing null or an empty array changes nothing; the same
     * holds for the seven copies below.
     */
    public static void printHelloFirst(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloFifth(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloSixth(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloSeventh(String[] ss) {
        System.out.println("Hello");
    }

    public static void printHelloEighth(String[] ss) {
        System.out.println("Hello");
    }

    public void checkClockOrderOne() {
        // Baseline in milliseconds since the epoch; each condition below takes its own fresh
        // reading rather than reusing a single second value.
        long t1 = System.currentTimeMillis();
        // True only if the wall clock was set back after t1 was taken, since currentTimeMillis
        // follows system time and is not guaranteed to increase.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            // Any later reading, e.g. 1001 against t1 = 1000, lands here.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date set to the moment of construction, so two calls return distinct
     * objects that can differ by a few milliseconds; the four other Date getters behave the same
     * way.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date getCurrentTimestamp() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockOrderOne, as are the other numbered clock checks.
     */
    public void checkClockOrderTwo() {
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
     * Always throws: the checked Exception is caught at once and rethrown as the cause of a
     * RuntimeException, so callers need no throws clause and can reach the "Failed" message
     * through getCause().
     */
    public void throwWrappedFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateNow() {
        return new Date();
    }

    public void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrderThree() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderFour() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getSystemDate() {
        return new Date();
    }

    public void checkClockOrderNine() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderFive() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTodayDate() {
        return new Date();
    }

    public void checkClockOrderSix() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrderSeven() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderEight() {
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
     * Counts i from 0 to 9 with an empty body and leaves no state or output behind; the eight
     * loops after it are identical.
     */
    public void spinEmptyLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEmptyLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEmptyLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEmptyLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEmptyLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEmptyLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEmptyLoopSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEmptyLoopEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEmptyLoopNine() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
