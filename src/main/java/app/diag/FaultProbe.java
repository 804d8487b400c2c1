package app.diag;

import java.util.Date;

/**
 * Holds no fields; every method either prints, builds a Date, spins an empty loop or throws.
 */
public class FaultProbe {


    /**
     * Returns a new Date for the current wall-clock millisecond; two calls in the same millisecond
     * give equal but distinct objects.
     */
    public Date makeDate() {
        return new Date();
    }

    public Date makeTimestamp() {
        return new Date();
    }

    /**
     * args is not read; a null or empty array prints one "Hello" line to standard output.
     */
    public static void printHi( String [] args ) {
        System.out.println("Hello") ;
    }

    public static void printWelcome( String [] args ) {
        System.out.println("Hello") ;

    }

    public static void printBanner( String [] args ) {
        System.out.println("Hello") ;
    }

    /**
     * Always ends by throwing. Because the checked Exception is wrapped as unchecked, callers need
     * no try block or throws clause.
     */
    public void throwUnchecked() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            // The wrapped exception keeps the "Failed" message and its stack trace as the cause.
            throw new RuntimeException( e );
        }
    }

    /**
     * The body is empty, so the ten iterations change nothing outside the method.
     */
    public void countIterations() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void spinWait() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void tickLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void stepThroughRange() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void pollRepeatedly() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void cycleCounter() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    /**
     * Never completes normally; the RuntimeException carries the checked Exception as its cause.
     */
    public void failFast() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * The second and third clock reads each belong to one comparison, so the "Time stood still!"
     * test compares a later reading than the first test did.
     */
    public void verifyClockOrder() {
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

    public void signalError() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * Example: readings 5000, 5001, 5001 fail the first test and then match the baseline? No: 5001
     * is not 5000, so the forward message prints.
     */
    public void compareClockValues() {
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
     * A backward step needs the wall clock to be set back between the first two reads; only then
     * does "Time travelling, woo hoo!" print.
     */
    public void reportClockSkew() {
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
     * Prints exactly one of the three lines per call, because the branches form a single if/else
     * chain.
     */
    public void detectTimeJump() {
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
     * The outcome depends only on three clock reads; the method takes no input and changes no
     * state.
     */
    public void checkClockDirection() {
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

    public void repeatTenTimes() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    /**
     * The checked Exception cannot escape the catch block as is, so it leaves wrapped in a
     * RuntimeException.
     */
    public void raiseFailure() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public void abortRun() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    /**
     * Date is mutable, so each caller gets its own instance to change freely.
     */
    public Date snapshotDate() {
        return new Date();
    }

    public Date freshDate() {
        return new Date();
    }

    public Date captureTime() {
        return new Date();
    }

    public void tripError() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public Date generateDate() {
        return new Date();
    }

    public void emitException() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public Date newDateValue() {
        return new Date();
    }

    /**
     * currentTimeMillis is wall-clock time, so a clock adjustment between reads can reach any of
     * the three branches.
     */
    public void assessClockDrift() {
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

    public Date issueDate() {
        return new Date();
    }

    /**
     * getCause() on the thrown exception returns the Exception whose message is "Failed".
     */
    public void escalateError() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public void logClockState() {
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

    public Date buildDate() {
        return new Date();
    }

    public void sweepCount() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }
}
