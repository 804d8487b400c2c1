package app.diag;

import java.util.Date;

/**
 * No fields. Static methods print greetings, and instance methods print clock messages, build
 * Dates, loop or throw.
 */
public class GreetProbe {


    /**
     * Up to three clock reads per call. The second read decides the backward branch, and the third
     * decides the equal branch.
     */
    public void logTimeGap() {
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
     * No elapsed value is returned or stored; the readings only choose which message to print.
     */
    public void measureElapsed() {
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
     * args is not read, so null or an empty array both give a single "Hello" line.
     */
    public static void greetGuest( String [] args ) {
        System.out.println("Hello") ;
    }

    public static void greetVisitor( String [] args ) {
        System.out.println("Hello") ;
    }

    public static void greetMember( String [] args ) {
        System.out.println("Hello") ;
    }

    /**
     * Example: readings 1000, 1000, 1001 fail both tests, because 1001 is not equal to 1000, so
     * the forward message prints.
     */
    public void compareTimestamps() {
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
     * The backward branch fires only when a later read is below the baseline, which needs the wall
     * clock to be set back.
     */
    public void checkPastTime() {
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
     * Never returns normally; the checked Exception leaves as the cause of a RuntimeException.
     */
    public void throwTestError() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            // The cause keeps the "Failed" message and its stack trace for anyone inspecting the
            // thrown exception.
            throw new RuntimeException( e );
        }
    }

    public void judgeClockTravel() {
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
     * Each call builds a new mutable Date for the current millisecond, so callers never share an
     * instance.
     */
    public Date makeStamp() {
        return new Date();
    }

    /**
     * Prints exactly one line per call; the if/else chain cannot print two.
     */
    public void markClockStatus() {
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

    public void recordTimeState() {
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
     * When both later reads land in the baseline's millisecond, the second test matches and "Time
     * stood still!" prints.
     */
    public void classifyTimeFlow() {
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
     * Two calls within one millisecond return Dates that are equal by equals() but are separate
     * objects.
     */
    public Date currentStamp() {
        return new Date();
    }

    public Date nowStamp() {
        return new Date();
    }

    public Date sampleStamp() {
        return new Date();
    }

    public Date recordStamp() {
        return new Date();
    }

    public Date freshStamp() {
        return new Date();
    }

    public Date takeStamp() {
        return new Date();
    }

    public void noteClockMotion() {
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
     * The try block only throws, so the catch always runs and rethrows.
     */
    public void throwSample() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public void throwNotice() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public void reportTimeShift() {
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

    public Date deriveStamp() {
        return new Date();
    }

    /**
     * The body is empty; ten passes with i from 0 to 9 leave no effect outside the method.
     */
    public void rotateIdle() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    /**
     * Callers see a RuntimeException whose getCause() is the checked Exception with message
     * "Failed".
     */
    public void throwSentinel() {
        try {
            // Throws Exception wrapped with RuntimeException
            throw new Exception("Failed");
        } catch ( Exception e ) {
            throw new RuntimeException( e );
        }
    }

    public Date obtainStamp() {
        return new Date();
    }

    /**
     * Runs ten iterations, not one; the empty body makes the count the only behaviour.
     */
    public void pauseOnce() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void waitBriefly() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void stepLoop() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void runCounter() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void loopCycles() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void tickTen() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void countUp() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }

    public void sweepCount() {
        // 10 cycles
        for( int i = 0; i < 10; i++ ) {
        }
    }
}
