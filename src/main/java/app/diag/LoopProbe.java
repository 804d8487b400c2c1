package app.diag;

import java.util.Date;

/**
 * No fields, so instances can be shared between threads; methods only print, build Dates, loop or
 * throw.
 */
public class LoopProbe {


    /**
     * Each comparison reads the clock again instead of reusing one value. With readings 1000, 999,
     * 1000, the first test sees 999 < 1000 and prints the backward message.
     */
    public void checkTimeOrder() {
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
     * Always throws; no path returns normally.
     */
    public void throwOnFailure() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            // Wrapping turns the checked Exception into an unchecked one, so callers need no
            // throws clause, and getCause() still gives the original.
            throw new RuntimeException( e );
        }
    }

    /**
     * args is not read; a null array prints the same "Hello" line.
     */
    public static void greetUser( String [] args ) {
        System.out.println("Hello") ;
    }

    /**
     * Prints the line "Hello" to standard output; args is ignored, so any value, including null,
     * is accepted.
     */
    public static void sayGoodbye( String [] args ) {
        System.out.println("Hello") ;
    }

    public static void welcomeUser( String [] args ) {
        System.out.println("Hello") ;
    }

    public static void greetAll( String [] args ) {
        System.out.println("Hello") ;
    }

    public static void displayWelcome( String [] args ) {
        System.out.println("Hello") ;
    }

    /**
     * Prints exactly one of three lines, chosen by comparing later clock reads with the first one.
     */
    public void compareWallClock() {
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
     * Reads the clock and prints one of three messages; nothing here repeats, so one call gives
     * one line.
     */
    public void runTenCycles() {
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
     * The catch is always entered, because the try block does nothing but throw.
     */
    public void wrapAndThrow() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public void rethrowWrapped() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * Returns a new Date fixed at the call's wall-clock millisecond; later calls never update
     * earlier results.
     */
    public Date newTimeStamp() {
        return new Date();
    }

    /**
     * The thrown type is RuntimeException, with the checked Exception as its cause.
     */
    public void throwIllegalState() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * The baseline is taken once, and each branch test compares a newer reading against it.
     */
    public void monitorClock() {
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

    public Date currentInstant() {
        return new Date();
    }

    /**
     * Readings 2000, 2000, 2000 print "Time stood still!"; the third value equals the baseline.
     */
    public void probeClockSkew() {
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
     * Only the sign of the gap between readings matters here; no difference is computed or kept.
     */
    public void sampleClockDelta() {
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

    public void throwAsUnchecked() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * Wall-clock time can be stepped back by system adjustments, which is the only way the first
     * branch prints.
     */
    public void testClockStability() {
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

    public void propagateError() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * Any caller must handle or pass on RuntimeException, because this method never returns.
     */
    public void throwRuntime() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public Date snapshotInstant() {
        return new Date();
    }

    public void throwRaw() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * No rate is measured: the method compares single readings and prints one line.
     */
    public void verifyClockRate() {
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

    public void inspectClock() {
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

    public void throwWithCause() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public void checkClockJitter() {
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

    public void evaluateClockOffset() {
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
     * The body is empty; i counts from 0 to 9 and nothing else changes.
     */
    public void spinForTen() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    /**
     * Exactly ten iterations, with i from 0 to 9; the body does nothing.
     */
    public void runTenCyclesLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void cycleTenLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void iterateCountsLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void countLoopsLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void loopOverRangeLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void idleTenTimesLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }
}
