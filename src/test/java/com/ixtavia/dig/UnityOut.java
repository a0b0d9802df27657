package com.ixtavia.dig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.rules.ExternalResource;

/** Test rule: keeps what the Unity stand-in prints during a test, and prints it through as well. */
public class UnityOut extends ExternalResource {

    private final ByteArrayOutputStream kept = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Override
    protected void before() {
        stdout = System.out;
        System.setOut(new PrintStream(kept, true));
    }

    @Override
    protected void after() {
        System.setOut(stdout);
        stdout.print(kept);
    }

    public boolean got(String method, String message) {
        return kept.toString().contains("UnitySendMessage " + YMStringKey.Receiver + "." + method + ": " + message + "\n");
    }

    public String text() {
        return kept.toString();
    }
}
