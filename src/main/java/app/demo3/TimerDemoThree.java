/*
 * Collects standalone demo methods that print to standard output, read the clock, build dates,
 * raise exceptions or run empty loops. With no fields, the methods share no state and need no call
 * order. Each clock check takes one reading from System.currentTimeMillis, compares it with two
 * fresh readings and picks one of three messages. Each failure method converts a checked exception
 * into an unchecked one, so callers need not catch or declare it. Methods of one kind differ only
 * in their numeric suffix.
 */
package app.demo3;

import java.util.Date;

public class TimerDemoThree {
  /**
   * Static and independent of args; the array may be null or empty without changing the single
   * Hello line printed.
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

  public void throwFailure1() {
    // Wrapping in RuntimeException is what allows the throw here without a throws clause. A caller
    // that needs the original reads it from getCause(), which holds the Exception with message
    // Failed.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate1() {
    // Date's no-argument constructor stamps the current time in milliseconds, and a new object is
    // returned on each call.
    return new java.util.Date();
  }

  public void checkClock1() {
    // The first reading is the reference, and the if and else-if each re-read the clock. Example:
    // baseline 5000, re-reads 5002 then 5003; 5002 is not less and 5003 is not equal, so the
    // moving-forward line prints. The equal message needs the second re-read to still be 5000.
    long timeCheck = System.currentTimeMillis();
    // Only a backward adjustment of the wall clock between the two reads can make this true.
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate2() {
    return new java.util.Date();
  }

  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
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

  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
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

  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate3() {
    return new java.util.Date();
  }

  public void spinLoop3() {
    // Counts 0 to 9 and stops when count reaches 10; the empty body leaves no result, output or
    // state.
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop4() {
    for (int count = 0; count < 10; count++) {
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

  public void spinLoop5() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public Date currentDate4() {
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
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock8() {
    long timeCheck = System.currentTimeMillis();
    // The messages go only to standard output and nothing is returned, so callers cannot learn
    // which of the three branches ran.
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Rethrows on every path, so any statement placed after the try-catch in this method would
      // be unreachable and rejected by the compiler.
      throw new RuntimeException(e);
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

  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate5() {
    return new java.util.Date();
  }

  public Date currentDate6() {
    return new java.util.Date();
  }

  public void checkClock9() {
    long timeCheck = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate7() {
    return new java.util.Date();
  }

  public Date currentDate8() {
    return new java.util.Date();
  }

  public Date currentDate9() {
    // Returns a distinct Date per call; two calls in the same millisecond give equal but separate
    // objects.
    return new java.util.Date();
  }

  public void spinLoop1() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop2() {
    // Ten empty iterations; the loop variable never escapes the loop.
    for (int count = 0; count < 10; count++) {
    }
  }
}
