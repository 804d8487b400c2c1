/*
 * Groups independent demo methods that use the system clock, standard output and exceptions. The
 * class declares no fields, so calls share no state and may run in any order. The static greeters
 * print one fixed line. The clock checks sample System.currentTimeMillis and print how later
 * readings compare with a first one. The date getters return a fresh Date, the failure methods end
 * by throwing an unchecked exception, and the loop methods count to ten with no visible effect;
 * methods of one kind that differ only by their number have identical bodies.
 */
package app.demo3;

import java.util.Date;

public class TimerDemoOne {
  /**
   * Never reads args, so a null or empty array gives the same output; being static, it needs no
   * instance.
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

  public static void printHello6(String args[]) {
    System.out.println("Hello");
  }

  public static void printHello7(String args[]) {
    System.out.println("Hello");
  }

  public void checkClock1() {
    // This is the baseline reading, and each test below calls the clock again, so the two tests
    // compare against two separate later readings. Example: baseline 1000, first re-read 1000 (not
    // less), second re-read 1001, so the else branch prints the moving-forward line even though
    // the first re-read matched.
    long timeCheck = System.currentTimeMillis();
    // currentTimeMillis tracks wall-clock time, so this branch runs only if the system clock is
    // set back between the reads.
    if (System.currentTimeMillis() < timeCheck) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeCheck) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure1() {
    // The checked Exception is thrown and caught at once only to be wrapped, which lets the method
    // declare no throws clause. Callers get a RuntimeException whose getCause() is the Exception
    // with message Failed, and the method never returns normally.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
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

  public Date currentDate1() {
    // Builds a new mutable Date from the current millisecond on each call, so a caller that
    // changes one result leaves later results untouched.
    return new java.util.Date();
  }

  public Date currentDate2() {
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

  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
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

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  public void throwFailure9() {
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

  public void spinLoop1() {
    // Iterates ten times, count 0 through 9, with an empty body; count is local, so nothing
    // outside the method changes.
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop2() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop3() {
    for (int count = 0; count < 10; count++) {
    }
  }

  public void spinLoop4() {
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
    // The loop exits once the tenth increment makes count equal 10, and the method returns
    // nothing.
    for (int count = 0; count < 10; count++) {
    }
  }
}
