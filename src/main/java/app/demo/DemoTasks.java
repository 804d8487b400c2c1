/*
 * Collects small static and instance methods that keep no fields and do not call one another. Each
 * greeter writes Hello to standard output. Each clock check reads System.currentTimeMillis() up to
 * three times and prints which relation it saw. Each date method builds a new Date, each failure
 * method wraps a locally thrown Exception in a RuntimeException, and each loop counts a local
 * variable up to ten.
 */
package app.demo;

import java.util.Date;

public class DemoTasks
{
    /**
     * Never looks at greetings; a call with null prints the same Hello as one with data.
     */
    public static void greetOne(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetTwo(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetThree(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Takes no input into account, so its output never changes between calls.
     */
    public static void greetFour(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetFive(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetSix(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void greetSeven(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Writes through System.out, so the output goes wherever standard output has been redirected.
     */
    public static void greetEight(String[] greetings)
    {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * The start reading is taken once and kept; each branch test then takes its own new reading.
     */
    public void checkClockOrder1()
    {
        long startMillis = System.currentTimeMillis();
        // A later reading smaller than the earlier one is possible only if the wall clock is set
        // back between the two calls.
        if(System.currentTimeMillis() < startMillis)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startMillis)
        {
            // Example: start 2000, a second read of 2000 (not less) and a third read of 2000
            // (equal) print this line.
            System.out.println("Time stood still!");
        }
        else
        {
            // Example: start 2000, second read 2000 and third read 2001 print this line; a second
            // read of 2001 also leads here unless the clock went back to 2000.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Exits only by throwing a RuntimeException; the Exception created in the try is caught
     * locally and becomes its cause.
     */
    public void throwFailure1()
    {
        try
        {
            Exception e = new Exception("Failed");
            throw e;
        }
        catch(Exception e)
        {
            // Rethrowing e directly instead would require the method to declare throws Exception.
            RuntimeException cause = new RuntimeException(e);
            throw cause;
        }
    }

    public void checkClockOrder2()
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
     * Each call constructs a new Date holding System.currentTimeMillis() at the moment of
     * construction.
     */
    public Date currentDate1()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    public void checkClockOrder3()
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

    public void throwFailure2()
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
     * Prints one line per call and returns nothing, so a caller can observe the result only
     * through standard output.
     */
    public void checkClockOrder4()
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
     * The thrown RuntimeException's stack trace points into this method, and its cause's trace
     * points at where the Exception was created in the try.
     */
    public void throwFailure3()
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

    public void checkClockOrder5()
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

    public void checkClockOrder6()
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

    public void throwFailure4()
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

    public void checkClockOrder7()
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

    public void throwFailure5()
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

    public void throwFailure6()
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
     * The returned Date is mutable, but no reference is kept here, so one caller's changes stay
     * with that caller.
     */
    public Date currentDate2()
    {
        Date currentDate = new Date();
        return currentDate;
    }

    public void checkClockOrder8()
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
     * Any code calling this must be ready for an unchecked exception every time; there is no path
     * that completes normally.
     */
    public void throwFailure7()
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

    public void checkClockOrder9()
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
     * Three distinct messages are possible, and exactly one prints per call.
     */
    public void checkClockOrder10()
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
     * Executes ten increments, entering the body with i from 0 to 9, and leaves i at 10 when the
     * condition fails.
     */
    public void spinLoop1()
    {
        int i = 0;
        // The strict < test means the body never runs with i equal to 10.
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop2()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop3()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop4()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop5()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop6()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    public void spinLoop7()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }

    /**
     * Returns nothing and changes nothing outside its own frame.
     */
    public void spinLoop8()
    {
        int i = 0;
        while(i < 10)
        {
            i++;
        }
    }
}
