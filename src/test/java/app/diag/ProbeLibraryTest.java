package app.diag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** The probe/demo library job: its static and instance calls print, read the clock and throw as written. */
public class ProbeLibraryTest {

    private static String captured(Runnable call) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            call.run();
        } finally {
            System.setOut(old);
        }
        return out.toString().trim();
    }

    @Test
    public void probesPrintReadTheClockAndThrow() {
        assertEquals("Hello", captured(() -> app.demo.DemoRunner.greetEighteen(null)));
        assertEquals("Hello", captured(() -> FaultProbe.printHi(new String[0])));
        String clock = captured(() -> new ClockProbe().reportClockDirection());
        assertTrue(clock, clock.equals("Time stood still!") || clock.equals("Ok, time still moving forward"));
        try {
            new FaultProbe().throwUnchecked();
            throw new AssertionError("throwUnchecked returned");
        } catch (RuntimeException e) {
            assertEquals("Failed", e.getCause().getMessage());
        }
    }
}
