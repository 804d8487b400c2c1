/*
 * Collects stateless sample methods that share no fields and need no call order. Static methods
 * print a fixed line and ignore their argument, clock checks compare repeated wall-clock readings,
 * date methods build fresh Date objects, failure methods always end in a RuntimeException, and
 * loop methods count to ten with no effect.
 */
package app.sample;

import java.util.Date;

public class SampleChecks {

  /**
   * The args array is never read, so null or empty input behaves the same; each call prints
   * "Hello" and a line separator to standard output.
   */
  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  public void checkTimeOne() {
    // The baseline is read first and each condition below reads the clock again, so the branches
    // test against up to two different later readings.
    long baseline = System.currentTimeMillis();
    // currentTimeMillis follows the system wall clock, so this branch runs only if that clock is
    // set back between the two readings.
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The checked Exception is caught at once and wrapped, so the method declares no throws clause
   * yet every call fails with a RuntimeException whose cause carries the message "Failed".
   */
  public void throwFailureOne() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeTwo() {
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
   * Each call returns a separate mutable Date set to the current time in milliseconds, so callers
   * never share one instance.
   */
  public Date createDateOne() {
    return new Date();
  }

  public Date createDateTwo() {
    return new Date();
  }

  public void checkTimeThree() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeFour() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDateThree() {
    return new Date();
  }

  public Date createDateFour() {
    return new Date();
  }

  public void checkTimeFive() {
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

  /**
   * Same clock comparison as checkTimeOne; nothing is shared between the copies, so each call
   * takes its own baseline.
   */
  public void checkTimeSix() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDateFive() {
    return new Date();
  }

  public Date createDateSix() {
    return new Date();
  }

  public void checkTimeSeven() {
    long baseline = System.currentTimeMillis();
    if (System.currentTimeMillis() < baseline) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == baseline) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDateSeven() {
    return new Date();
  }

  public void throwFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureFive() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureSix() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDateEight() {
    return new Date();
  }

  /**
   * Runs ten iterations, i from 0 to 9, with an empty body, so the method has no observable effect
   * and returns nothing.
   */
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

  /**
   * Identical to the other empty loops; the counter is local and discarded on return.
   */
  public void emptyLoopSeven() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
