/*
 * Collects unrelated diagnostic helpers that share no state, so they may be called in any order.
 * Each result depends only on the system clock or on standard output. Static printers write a
 * fixed line, Date methods return a new current-time instance, and counting methods run an empty
 * ten-step loop. Throwing methods always end in an unchecked exception. The clock-direction
 * methods read System.currentTimeMillis two or three times and print one of three messages.
 */
package app.diag;

import java.util.Date;

/**
 * Declares no fields or constructor, so callers use the implicit no-argument constructor before
 * invoking the instance methods.
 */
public class ClockProbe {


    /**
     * Ignores args, which may be null or empty, and writes Hello plus the line separator to
     * System.out; being static, it needs no instance.
     */
    public static void printHello( String [] args ) {
        System.out.println("Hello") ;

    }

    /**
     * Same output as printHello; args is never read.
     */
    public static void printGreeting( String [] args ) {
        System.out.println("Hello") ;

    }

    public static void sayHello( String [] args ) {
        System.out.println("Hello") ;

    }

    public static void showHello( String [] args ) {
        System.out.println("Hello") ;

    }

    /**
     * Prints the identical line; calling several of these printers yields one Hello line per call.
     */
    public static void displayHello( String [] args ) {
        System.out.println("Hello") ;

    }

    public static void announceHello( String [] args ) {
        System.out.println("Hello") ;

    }

    public static void logHello( String [] args ) {
        System.out.println("Hello") ;

    }

    public static void writeHello( String [] args ) {
        System.out.println("Hello") ;

    }

    public static void echoHello( String [] args ) {
        System.out.println("Hello") ;

    }

    public static void emitHello( String [] args ) {
        System.out.println("Hello") ;

    }

    /**
     * Last of the static printers, with the same single-line output.
     */
    public static void greetConsole( String [] args ) {
        System.out.println("Hello") ;

    }

    /**
     * Each call builds a new Date set to the current time in milliseconds, so two calls in one
     * millisecond give equal but distinct objects.
     */
    public Date createDate() {
        return new Date();
    }

    public Date newTimestamp() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public Date systemDate() {
        return new Date();
    }

    /**
     * Same as createDate; the result is never cached.
     */
    public Date nowDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, changing no field and printing nothing before
     * returning.
     */
    public void spinTenTimes() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void loopTen() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void idleLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void countToTen() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void busyWait() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void iterateTen() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void pauseLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    /**
     * Same ten empty passes as spinTenTimes.
     */
    public void runEmptyLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * this method never returns normally and callers need no throws clause.
     */
    public void throwWrapped() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            // getCause returns the Exception with message Failed, and the wrapper's message
            // becomes that cause's toString, java.lang.Exception: Failed.
            throw new RuntimeException( e );
        }
    }

    public void throwFailure() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public void raiseRuntimeError() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * Behaves like throwWrapped; each call creates fresh exception objects.
     */
    public void failWithCause() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * The first reading is kept, then a second reading is compared with it; only if that is not
     * smaller is a third reading taken for the equality test. For example, readings 1000, 1000 and
     * 1001 skip the first branch, fail equality against 1001, and print the forward message.
     */
    public void reportClockDirection() {
        // Check time direction
        {
            // Get current time in milliseconds
            long milliseconds = System.currentTimeMillis();

            // Travelling back in time..
            if ( System.currentTimeMillis() < milliseconds )
                System.out.println("Time travelling, woo hoo!");
            // Time stands still..
            else if ( System.currentTimeMillis() == milliseconds )
                System.out.println("Time stood still!");
            // Normal ..
            else System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder() {
        // Check time direction
        {
            // Get current time in milliseconds
            long milliseconds = System.currentTimeMillis();

            // Travelling back in time..
            if ( System.currentTimeMillis() < milliseconds )
                System.out.println("Time travelling, woo hoo!");
            // Time stands still..
            else if ( System.currentTimeMillis() == milliseconds )
                System.out.println("Time stood still!");
            // Normal ..
            else System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwWrapped.
     */
    public void rethrowAsRuntime() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * Same three-way check as reportClockDirection; the message depends only on clock readings,
     * never on this object's state.
     */
    public void checkTimeDirection() {
        // Check time direction
        {
            // Get current time in milliseconds
            long milliseconds = System.currentTimeMillis();

            // Travelling back in time..
            if ( System.currentTimeMillis() < milliseconds )
                System.out.println("Time travelling, woo hoo!");
            // Time stands still..
            else if ( System.currentTimeMillis() == milliseconds )
                System.out.println("Time stood still!");
            // Normal ..
            else System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift() {
        // Check time direction
        {
            // Get current time in milliseconds
            long milliseconds = System.currentTimeMillis();

            // Travelling back in time..
            if ( System.currentTimeMillis() < milliseconds )
                System.out.println("Time travelling, woo hoo!");
            // Time stands still..
            else if ( System.currentTimeMillis() == milliseconds )
                System.out.println("Time stood still!");
            // Normal ..
            else System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockMonotonic() {
        // Check time direction
        {
            // Get current time in milliseconds
            long milliseconds = System.currentTimeMillis();

            // Travelling back in time..
            if ( System.currentTimeMillis() < milliseconds )
                System.out.println("Time travelling, woo hoo!");
            // Time stands still..
            else if ( System.currentTimeMillis() == milliseconds )
                System.out.println("Time stood still!");
            // Normal ..
            else System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last copy of the clock-direction check; it prints exactly one of the three messages per
     * call.
     */
    public void inspectClockFlow() {
        // Check time direction
        {
            // Get current time in milliseconds
            long milliseconds = System.currentTimeMillis();

            // Travelling back in time..
            if ( System.currentTimeMillis() < milliseconds )
                System.out.println("Time travelling, woo hoo!");
            // Time stands still..
            else if ( System.currentTimeMillis() == milliseconds )
                System.out.println("Time stood still!");
            // Normal ..
            else System.out.println("Ok, time still moving forward");
        }
    }

}
