/*
 * Bundles stateless helper methods with no fields: numbered getters that each return a new Date
 * for the moment of the call, clock checks that take several System.currentTimeMillis readings and
 * print one verdict, methods that always end by throwing a RuntimeException around a checked
 * Exception, empty counting loops, and static greeters that write to standard output. Members of
 * each numbered group have identical bodies, so any one can replace another in its group.
 */
package app.diagnostics;

import java.util.Date;

public class DateProbe {

    /**
     * Returns a newly allocated Date holding the current time to the millisecond; nothing is
     * cached between calls.
     */
    public Date currentDate1() { return new Date(); }

    public Date currentDate2() { return new Date(); }

    public Date currentDate3() { return new Date(); }

    public Date currentDate4() { return new Date(); }

    public Date currentDate5() { return new Date(); }

    public Date currentDate6() { return new Date(); }

    public Date currentDate7() { return new Date(); }

    public Date currentDate8() { return new Date(); }

    /**
     * Prints exactly one line chosen by two comparisons against t1, each made with its own fresh
     * clock reading; for instance with t1 = 500, a second read of 501 skips the first branch, and
     * a third read of 501 is not equal to 500, so the forward message prints.
     */
    public void checkClockOrder1() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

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

    /**
     * Always completes abruptly with a RuntimeException; the try block has no path that reaches
     * its end.
     */
    public void throwWrapped1() {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {

            // Wrapping turns the checked Exception into an unchecked one so the signature needs no
            // throws clause; the cause carries the message Failed.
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

    /**
     * Runs the empty body ten times, i going 0 through 9, and leaves no state behind.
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

    public void spinLoop6() {

        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop7() {

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Static and independent of args, which is never read; prints Hello and a newline on
     * System.out.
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

    public static void sayHello7(String[] args) {

        System.out.println("Hello");
    }

    public static void sayHello8(String[] args) {

        System.out.println("Hello");
    }

    public static void sayHello9(String[] args) {

        System.out.println("Hello");
    }

    /**
     * Like the other sayHello methods, it can be called through the class without an instance.
     */
    public static void sayHello10(String[] args) {

        System.out.println("Hello");
    }

}
