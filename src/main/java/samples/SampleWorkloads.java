/*
 * Holds small workloads that do little: static methods with a main-style signature that print a
 * line, and instance methods that read the clock, build dates, throw wrapped exceptions or run
 * empty loops. The class has no fields, so calls share no state and need no particular order or
 * instance.
 */
package samples;

import java.util.Date;

/**
 * Helper class containing various workload patterns.
 */
public class SampleWorkloads {
    /**
     * Almost empty workload that just prints "Hello"
     */
    public static void sayHello(String[] args) {
        // The args array is never read, so null, empty and full arrays behave alike; this and the
        // six static methods below all print the same line.
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThere(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFriend(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockSkew() {
        // Three separate clock readings are taken: t1, one for the less-than test and a fresh one
        // for the equality test. With t1=1000, a first read of 1000 and a second of 1001, neither
        // of the first two branches matches and the last message prints.
        long t1 = System.currentTimeMillis();
        // The less-than test can only hold if the wall clock was set back between reads, since
        // currentTimeMillis follows system time and is not monotonic.
        if (System.currentTimeMillis()<t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }


    }

    public void throwWrappedFailure() {
        try {
            // The checked Exception is caught at once and rethrown as the cause of an unchecked
            // RuntimeException, so the method always ends by throwing and callers need not declare
            // it.
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException(Throwable) takes its message from the cause's toString, so the
            // outer message reads "java.lang.Exception: Failed".
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate() {
        // Each call builds a new Date holding the current time in milliseconds, so two calls
        // return distinct objects even when their times are equal.
        return new Date();
    }

    public void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same wrapping as throwWrappedFailure; getCause() on the thrown exception returns the
            // Exception with message Failed.
            throw new RuntimeException(e);
        }
    }

    public void checkClockProgress() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }


    }

    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeOrder() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }


    }

    public Date getTodayDate() {
        return new Date();
    }

    public Date getNowTimestamp() {
        return new Date();
    }

    public void checkTimeMonotonic() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }


    }

    public void raiseRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }


    }

    public void throwChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis()==t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }


    }

    public void throwCausedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getClockDate() {
        return new Date();
    }

    public Date getSystemDate() {
        return new Date();
    }

    public void spinWaitOne() {
        // Runs ten empty iterations and returns; the counter is local, so nothing outside the
        // method changes.
        for(int i=0;i<10;i++){}
    }

    public void spinWaitTwo() {
        for(int i=0;i<10;i++){}
    }

    public void idleLoopFirst() {
        for(int i=0;i<10;i++){}
    }

    public void idleLoopSecond() {
        for(int i=0;i<10;i++){}
    }

    public void busyWaitShort() {
        for(int i=0;i<10;i++){}
    }

    public void busyWaitLong() {
        for(int i=0;i<10;i++){}
    }

    public void pauseLoop() {
        for(int i=0;i<10;i++){}
    }

    public void delayLoop() {
        // Like the other loop methods here, it takes no input and its only effect is the time
        // spent in the loop.
        for(int i=0;i<10;i++){}
    }
}
