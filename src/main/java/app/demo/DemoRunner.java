/*
 * Holds independent demo methods that share no fields and need no call order. The static greeters
 * print a fixed word and ignore their array argument. Failure methods wrap a checked exception in
 * an unchecked one and rethrow it. Date methods return a new Date for the current instant, clock
 * checks compare successive readings of the system clock, and loops count a local variable to ten
 * with no other effect.
 */
package app.demo;

import java.util.Date;

public class DemoRunner
{
    /**
     * The greetings array is never read, so null, an empty array or a full one all print the same
     * Hello followed by a line break.
     */
    public static void greetEighteen(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetNineteen(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * The parameter exists only in the signature, and no element is checked, so the output never
     * varies between calls.
     */
    public static void greetTwenty(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwentyOne(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwentyTwo(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwentyThree(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwentyFour(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwentyFive(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwentySix(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwentySeven(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Never returns normally: the checked Exception thrown in the try is caught at once by the
     * matching catch, then wrapped, so callers receive a RuntimeException whose getCause() is the
     * Exception with message Failed.
     */
    public void throwFailure16()
    {
        try
        {
            Exception e = new Exception("Failed");
            throw e;
        }
        catch(Exception e)
        {
            // Wrapping in an unchecked exception lets the method omit a throws clause;
            // RuntimeException(Throwable) sets its own message to cause.toString(), here
            // java.lang.Exception: Failed.
            RuntimeException cause = new RuntimeException(e);
            throw cause;
        }
    }

    /**
     * Builds a new Date on every call, set to the current time in milliseconds, so no two calls
     * return the same instance.
     */
    public Date currentDate8()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    public Date currentDate9()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    /**
     * Prints exactly one of three lines, chosen by comparing later clock readings with a first
     * one; it returns nothing and keeps no state.
     */
    public void checkClockOrder21()
    {
        long startMillis = System.currentTimeMillis();
        // Each condition calls System.currentTimeMillis() again, so the == test below uses a third
        // reading, not the one compared here.
        if(System.currentTimeMillis() < startMillis)
        {
            // currentTimeMillis follows the wall clock, which can be set back, so a second reading
            // below the first is possible and leads here.
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            // Example: start 1000, the second read 1000 fails the < test, and the third read 1000
            // matches, so this line prints.
            System.out.println("Time stood still!");
        }
        else
        {
            // Example: start 1000, reads 1000 then 1001 land here; a third read below the start,
            // such as 999 after the clock is set back, lands here too.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Raises the same wrapped failure; the only Exception the try can raise is the one it creates,
     * so the catch always sees that object.
     */
    public void throwFailure17()
    {
        try
        {
            Exception e = new Exception("Failed");
            throw e;
        }
        catch(Exception e)
        {
            RuntimeException cause = new RuntimeException(e);
            throw cause;
        }
    }

    /**
     * Which line prints depends on timing, so repeated calls can print different messages.
     */
    public void checkClockOrder22()
    {
        long startMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder23()
    {
        long startMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder24()
    {
        long startMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder25()
    {
        long startMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder26()
    {
        long startMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A fresh object per call; changing it with setTime does not affect what later calls return.
     */
    public Date currentDate10()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    /**
     * Counts i from 0 to 10 and discards it; the body runs exactly ten times, and the method has
     * no observable effect.
     */
    public void spinLoop14()
    {
        int i = 0;
        // Exits once i reaches 10; starting from 0, that is after ten increments.
        while(i < 10)
        {
            i++;
        }
    }

    public void checkClockOrder27()
    {
        long startMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate11()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    public void checkClockOrder28()
    {
        long startMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Callers that catch RuntimeException can reach the original through getCause(), whose
     * getMessage() returns Failed.
     */
    public void throwFailure18()
    {
        try
        {
            Exception e = new Exception("Failed");
            throw e;
        }
        catch(Exception e)
        {
            RuntimeException cause = new RuntimeException(e);
            throw cause;
        }
    }

    public void checkClockOrder29()
    {
        long startMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten iterations, with no output and no change outside the local counter.
     */
    public void spinLoop12()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop13()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop15()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop16()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop17()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop18()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop19()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop20()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }
}
