/*
 * Gathers independent sample methods with no fields and no required call order: static greeting
 * printers that ignore their argument, wall-clock comparisons, factories for new Date objects,
 * methods that always throw an unchecked wrapper, and loops that count to ten without effect.
 */
package app.sample;

import java.util.Date;

public class SampleHelpers {

  /**
   * Never reads args, so null or empty arrays are fine; prints "Hello" and a line separator to
   * standard output.
   */
  public static void printGreetingOne(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingSeven(String[] args) {
    System.out.println("Hello");
  }

  public void checkClockOne() {
    // One baseline reading, then a fresh reading per condition, so the less-than and equality
    // tests may see different clock values.
    long baseline = System.currentTimeMillis();
    // Only a backward adjustment of the system clock between readings can make this true, since
    // currentTimeMillis tracks wall time.
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockTwo() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a new Date stamped with the current millisecond on every call; each result is a
   * separate mutable object.
   */
  public Date createDateOne() {
    return new Date();
  }

  public Date createDateTwo() {
    return new Date();
  }

  public Date createDateThree() {
    return new Date();
  }

  /**
   * Throws and immediately catches a checked Exception, then rethrows it wrapped in
   * RuntimeException, so no throws clause is needed and the call never returns normally.
   */
  public void throwFailureOne() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDateFour() {
    return new Date();
  }

  public Date createDateFive() {
    return new Date();
  }

  public Date createDateSix() {
    return new Date();
  }

  public Date createDateSeven() {
    return new Date();
  }

  public void throwFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-reading comparison as checkClockOne, with its own local baseline.
   */
  public void checkClockSix() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockThree() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockFour() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockFive() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Like createDateOne, two calls yield distinct objects even when their times are equal.
   */
  public Date createDateEight() {
    return new Date();
  }

  public Date createDateNine() {
    return new Date();
  }

  /**
   * Loops i from 0 to 9 with an empty body; the method changes nothing and returns nothing.
   */
  public void emptyLoopNine() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void emptyLoopOne() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void emptyLoopTwo() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void emptyLoopThree() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void emptyLoopFour() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void emptyLoopFive() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void emptyLoopSix() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void emptyLoopSeven() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Same empty ten-step loop as the others; i is local, so nothing survives the call.
   */
  public void emptyLoopEight() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
