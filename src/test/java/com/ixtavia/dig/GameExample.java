package com.ixtavia.dig;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.ixtavia.dig.googleservice.YMGoogleGameActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example (not run by the plain test command): does Unity's part under Robolectric. It starts
 * YMMainActivity, creates YMGoogleService and initializes it, then hands over the calls of the file
 * -Dcalls names, one a line: "YMMainActivity <json>" or "YMGoogleService <json>". Unity's messages
 * are printed by the Unity stand-in; each started activity is printed, and the plug-in's own are
 * started as Android would. -Daccount=NAME puts a Google account on the device first.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() throws Exception {
        YMMainActivity main = Robolectric.buildActivity(YMMainActivity.class).setup().get();
        if (System.getProperty("account") != null) {
            shadowOf(AccountManager.get(main)).addAccount(new Account(System.getProperty("account"), "com.google"));
        }
        YMGoogleService service = new YMGoogleService();
        service.Initialize(main);
        List<Activity> running = new ArrayList<Activity>(List.of(main));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] call = line.split(" ", 2);
            System.out.println("> " + line);
            if (call[0].equals("YMMainActivity")) {
                main.UnityExtension(call[1]);
            } else if (call[0].equals("YMGoogleService")) {
                service.UnityExtension(call[1]);
            }
            for (int i = 0; i < running.size(); i++) {
                for (Intent started; (started = shadowOf(running.get(i)).getNextStartedActivity()) != null; ) {
                    System.out.println("started: " + started.toUri(0));
                    Intent around = started.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (around != null) {
                        System.out.println("  around: " + around.toUri(0));
                    }
                    if (started.getComponent() != null
                            && started.getComponent().getClassName().equals(YMGoogleGameActivity.class.getName())) {
                        running.add(Robolectric.buildActivity(YMGoogleGameActivity.class, started).setup().get());
                    }
                }
            }
        }
    }
}
