/*
 * Repeats the same workload shapes in another class: eight static methods with a main-style
 * signature print a line, and instance methods read the clock, build dates, throw wrapped
 * exceptions or run empty loops. There are no fields, so each method stands alone and may be
 * called in any order on any instance.
 */
package samples;

import java.util.Date;

public class SampleWorkloadsAlt {
    public static void greetUser(String[] args) {
        // The args parameter is ignored, so passing null or an empty array gives the same output.
        System.out.println("Hello");
    }

    public static void greetGuest(String[] args) {
        System.out.println("Hello");
    }

    public static void greetVisitor(String[] args) {
        System.out.println("Hello");
    }

    public static void greetPerson(String[] args) {
        System.out.println("Hello");
    }

    public static void greetCrowd(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTeam(String[] args) {
        System.out.println("Hello");
    }

    public static void greetClient(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        // The last of the eight static greeting methods, all of which print the same line.
        System.out.println("Hello");
    }

    public Date fetchCurrentDate() {
        // A new Date holds the millisecond time taken at construction, so each call returns a
        // separate object.
        return new Date();
    }

    public void verifyTimeOrder() {
        // t1 is read first, then each branch test reads the clock again, so the two comparisons
        // may see different times.
        long t1 = System.currentTimeMillis();
        // This branch only runs if the system clock moved backwards between reads, since
        // currentTimeMillis follows wall time.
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

    public void raiseChainFailure() {
        try {
            // The checked Exception never leaves the method; it is wrapped as the cause of a
            // RuntimeException, so the method always throws an unchecked exception and needs no
            // throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The outer message comes from the cause's toString, giving "java.lang.Exception:
            // Failed".
            throw new RuntimeException(e);
        }
    }

    public Date fetchToday() {
        return new Date();
    }

    public void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockSkew() {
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

    public void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same wrapping as raiseChainFailure; getCause() on the thrown exception yields the
            // original Exception with message Failed.
            throw new RuntimeException(e);
        }
    }

    public Date fetchNowDate() {
        return new Date();
    }

    public void failChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchSystemDate() {
        // Two calls made within one millisecond return Date objects that are equal but not the
        // same instance.
        return new Date();
    }

    public void verifyClockAdvance() {
        long t1 = System.currentTimeMillis();
        // Every verify method here makes the same three reads and prints one of three messages,
        // chosen by the comparisons described in verifyTimeOrder.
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

    public void verifyTimeFlow() {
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

    public void verifyClockTicks() {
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

    public void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyTimeStep() {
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

    public void verifyMonotonic() {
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

    public void throwCauseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchClockDate() {
        return new Date();
    }

    public void verifyTimeLapse() {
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

    public void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Only one level of wrapping happens here: the cause is a plain Exception with no
            // cause of its own.
            throw new RuntimeException(e);
        }
    }

    public void pauseBriefly() {
        // Ten empty iterations on a local counter; nothing is returned or changed outside the
        // method.
        for(int j=0;j<10;j++){}
    }

    public void yieldCycle() {
        for(int j=0;j<10;j++){}
    }

    public void settleLoop() {
        for(int j=0;j<10;j++){}
    }

    public void waitCycle() {
        for(int j=0;j<10;j++){}
    }

    public void holdTight() {
        for(int j=0;j<10;j++){}
    }

    public void stallLoop() {
        // As with the other loop methods, its only effect is the brief time spent in the loop.
        for(int j=0;j<10;j++){}
    }
}
