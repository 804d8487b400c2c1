/*
 * Groups standalone sample methods with no fields, so instances carry no state and calls may come
 * in any order. Static greeters print one fixed line. Clock checks report how successive
 * System.currentTimeMillis() readings relate, date methods hand out fresh Date objects, failure
 * methods convert a checked exception into an unchecked one, and the loops only count.
 */
package app.demo;

import java.util.Date;

public class DemoStatics
{
    /**
     * Prints Hello and a line separator whatever the argument, including null, since the array is
     * never dereferenced.
     */
    public static void greetNine(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTen(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetEleven(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwelve(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Output is identical to each other greeter in this class; only the method name differs.
     */
    public static void greetThirteen(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetFourteen(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetFifteen(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetSixteen(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Being static, it can be called without a DemoStatics instance, unlike the instance methods
     * below.
     */
    public static void greetSeventeen(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Takes one reading into startMillis, then compares up to two more readings against it and
     * stops at the first branch that matches.
     */
    public void checkClockOrder11()
    {
        long startMillis = System.currentTimeMillis();
        // If the clock was set back between the first two reads, for example start 5000 then 4990,
        // this branch wins.
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            // The == test reads the clock a third time: with start 5000, a second read of 5000
            // skips the first branch, and a third read of 5000 lands here.
            System.out.println("Time stood still!");
        }
        else
        {
            // Covers each remaining case, including a third read below the start, such as 5000,
            // 5000, 4999.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Which message prints depends on clock resolution and timing, so a test cannot rely on a
     * particular line.
     */
    public void checkClockOrder12()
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
     * Allocates the Date at call time, so its value, to the millisecond, reflects when this method
     * ran.
     */
    public Date currentDate3()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    /**
     * Always ends by throwing: the try raises a checked Exception, and the catch turns it into a
     * RuntimeException, so no throws clause is needed.
     */
    public void throwFailure8()
    {
        try
        {
            Exception e = new Exception("Failed");
            throw e;
        }
        catch(Exception e)
        {
            // Passing e keeps the original as the cause; the new exception's message becomes
            // java.lang.Exception: Failed.
            RuntimeException cause = new RuntimeException(e);
            throw cause;
        }
    }

    public void throwFailure9()
    {
        try
        {
            Exception e = new Exception("Failed");
            // Control jumps straight to the catch below; nothing after this throw inside the try
            // would run.
            throw e;
        }
        catch(Exception e)
        {
            RuntimeException cause = new RuntimeException(e);
            throw cause;
        }
    }

    /**
     * Gives output only; no return value reports which branch was taken.
     */
    public void checkClockOrder13()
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
     * Returns a distinct object on each call, so a caller may modify it without affecting other
     * callers.
     */
    public Date currentDate4()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    public Date currentDate5()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    public void checkClockOrder14()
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
     * A caller sees RuntimeException; unwrapping it with getCause() yields the Exception with
     * message Failed.
     */
    public void throwFailure10()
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
     * Successive calls may print different lines, since each run depends on where the reads fall
     * relative to a millisecond boundary.
     */
    public void checkClockOrder15()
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

    public void throwFailure11()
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
     * The catch on Exception would take any exception from the try, but here the only one thrown
     * is the one the try creates.
     */
    public void throwFailure12()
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

    public void checkClockOrder16()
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

    public void throwFailure13()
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

    public void throwFailure14()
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

    public void checkClockOrder17()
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

    public void throwFailure15()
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
     * Holds the instant of construction in milliseconds; its toString output uses the default time
     * zone.
     */
    public Date currentDate6()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    public void checkClockOrder18()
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
     * Reads the clock two or three times in total: two when the first branch matches, and three
     * otherwise.
     */
    public void checkClockOrder19()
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

    public void checkClockOrder20()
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
     * The local variable adds nothing; the new Date is returned directly to the caller.
     */
    public Date currentDate7()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    /**
     * Runs the body for i from 0 through 9 and returns once i becomes 10; the counter is local and
     * discarded.
     */
    public void spinLoop9()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    /**
     * No output, no return value and no fields touched; the only work is ten increments.
     */
    public void spinLoop10()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    /**
     * The bound is fixed at 10, so the loop always ends after ten passes.
     */
    public void spinLoop11()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }
}
