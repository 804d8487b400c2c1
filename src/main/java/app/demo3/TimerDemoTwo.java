/*
 * Bundles self-contained demo methods for console output, clock sampling, date creation, exception
 * wrapping and empty counting loops. There are no fields, so calls share no state and no call
 * order matters. Clock checks compare a first System.currentTimeMillis reading with two later ones
 * and print one of three messages. Failure methods always end in a RuntimeException that wraps a
 * checked one, and same-kind methods differ only in their numeric suffix.
 */
package app.demo3;

import java.util.Date;

public class TimerDemoTwo {
  /**
   * Prints Hello to standard output regardless of args, which is never read.
   */
  public static void printHello1(String args[]) {
    System.out.println("Hello");
  }

  public static void printHello2(String args[]) {
    System.out.println("Hello");
  }

  public static void printHello3(String args[]) {
    System.out.println("Hello");
  }

  public static void printHello4(String args[]) {
    System.out.println("Hello");
  }

  public static void printHello5(String args[]) {
    System.out.println("Hello");
  }

  public void checkClock1() {
    // The two conditions each re-read the clock, so each compares a different later value with
    // this one. For example, with baseline 700, re-reads of 700 and 700 give Time stood still,
    // while 700 and 701 give the moving-forward line.
    long timeCheck = System.currentTimeMillis();
    // True only when the wall clock is set back between reads, since currentTimeMillis follows
    // system time.
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate1() {
    // Each call yields a new Date for the current instant, and returned objects are mutable and
    // not shared between calls.
    return new java.util.Date();
  }

  public Date currentDate2() {
    return new java.util.Date();
  }

  public void throwFailure1() {
    // Throwing and catching the checked Exception here only serves to wrap it. The
    // RuntimeException escapes without a throws clause and carries the original, with message
    // Failed, as its cause.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate3() {
    return new java.util.Date();
  }

  public Date currentDate4() {
    return new java.util.Date();
  }

  public Date currentDate5() {
    return new java.util.Date();
  }

  public void spinLoop3() {
    // Loops ten times, count 0 through 9, with nothing in the body and no effect outside the
    // method.
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop4() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public Date currentDate6() {
    return new java.util.Date();
  }

  public void checkClock2() {
    long timeCheck = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate7() {
    return new java.util.Date();
  }

  public void checkClock3() {
    long timeCheck = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClock4() {
    long timeCheck = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate8() {
    return new java.util.Date();
  }

  public void checkClock5() {
    long timeCheck = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock6() {
    long timeCheck = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock7() {
    long timeCheck = System.currentTimeMillis();
    // The branch depends on clock readings taken moments apart, so repeated calls can print
    // different messages.
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinLoop1() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop2() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop5() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop6() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop7() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop8() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop9() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop10() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop11() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop12() {
    // Ends once count reaches 10, and no value is produced.
    for (int count = 0; count < 10; count++) {
    }
  }
}
