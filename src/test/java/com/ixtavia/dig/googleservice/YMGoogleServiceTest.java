/*
 * Checks YMGoogleService's Unity calls and the Google sign-in flow under Robolectric. Initialize
 * ties the service to a fresh YMMainActivity, and InitializeGoogleService makes main start
 * YMGoogleGameActivity, which the test builds itself from the started intent, since Robolectric
 * only records starts. With a Google account on the shadow AccountManager, GoogleLogin succeeds at
 * once; without one, the game activity opens a sign-in screen whose answer the test feeds back
 * with receiveResult. Outcomes reach Unity as GoogleLogin messages, and failures also leave an
 * alert dialog.
 */
package com.ixtavia.dig.googleservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesActivityResultCodes;
import com.ixtavia.dig.UnityOut;
import com.ixtavia.dig.YMGoogleService;
import com.ixtavia.dig.YMMainActivity;
import com.ixtavia.papapa.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class YMGoogleServiceTest {

    /**
     * Service requests use a "function" key, unlike YMMainActivity's RequestType.
     */
    static final String LOGIN = "{\"function\":\"GoogleLogin\"}";

    @Rule
    public final UnityOut unity = new UnityOut();

    private YMMainActivity main;
    private final YMGoogleService service = new YMGoogleService();
    private YMGoogleGameActivity game;

    @Before
    public void start() {
        main = Robolectric.buildActivity(YMMainActivity.class).setup().get();
        service.Initialize(main);
    }

    private YMGoogleGameActivity startGameActivity() {
        service.UnityExtension("{\"function\":\"InitializeGoogleService\"}");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(YMGoogleGameActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent gives the activity the same extras main sent.
        return Robolectric.buildActivity(YMGoogleGameActivity.class, started).setup().get();
    }

    private void addGoogleAccount() {
        // An account of type "com.google", which the login tests treat as already signed in.
        shadowOf(AccountManager.get(main)).addAccount(new Account("player@example.com", "com.google"));
    }

    // Asks to log in without a Google account: gives the sign-in screen that game waits on.
    private Intent loginWithoutAccount() {
        game = startGameActivity();
        service.UnityExtension(LOGIN);
        // The sign-in screen is started for a result from the game activity, not from main.
        return shadowOf(game).getNextStartedActivityForResult().intent;
    }

    private void answerSignIn(int resultCode) {
        Intent screen = loginWithoutAccount();
        // receiveResult delivers the answer with the request code the screen was started with.
        shadowOf(game).receiveResult(screen, resultCode, null);
    }

    private String dialogText() {
        // The latest dialog is the one shown for the failed answer.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void initializeStartsTheGameActivity() {
        // The activity built from the intent must become the shared instance.
        assertSame(startGameActivity(), YMGoogleGameActivity.instance);
    }

    @Test
    public void loginWithAGoogleAccountSucceeds() {
        startGameActivity();
        addGoogleAccount();
        service.UnityExtension(LOGIN);
        assertTrue(unity.got("GoogleLogin", "Successed"));
    }

    @Test
    public void signInScreenAnsweredOkSucceeds() {
        Intent screen = loginWithoutAccount();
        // Nothing reaches Unity while the sign-in screen is still open.
        assertFalse(unity.text().contains("GoogleLogin"));
        // The account is added before the OK answer, so the reconnect that follows succeeds.
        addGoogleAccount();
        shadowOf(game).receiveResult(screen, Activity.RESULT_OK, null);
        assertTrue(unity.got("GoogleLogin", "Successed"));
    }

    @Test
    public void signInErrorShowsItsMessageAndFails() {
        answerSignIn(GamesActivityResultCodes.RESULT_APP_MISCONFIGURED);
        assertEquals(main.getString(R.string.gamehelper_app_misconfigured), dialogText());
        assertTrue(unity.got("GoogleLogin", "Failed"));
    }

    @Test
    public void eachSignInResultShowsItsOwnMessage() {
        // Each answerSignIn builds a new game activity and asks again; a canceled screen falls
        // back to the unknown-error message.
        answerSignIn(GamesActivityResultCodes.RESULT_LICENSE_FAILED);
        assertEquals(main.getString(R.string.gamehelper_license_failed), dialogText());
        answerSignIn(GamesActivityResultCodes.RESULT_SIGN_IN_FAILED);
        assertEquals(main.getString(R.string.gamehelper_sign_in_failed), dialogText());
        answerSignIn(Activity.RESULT_CANCELED);
        assertEquals(main.getString(R.string.gamehelper_unknown_error), dialogText());
    }

    @Test
    public void unknownFunctionOrMalformedJsonStartsNothing() {
        service.UnityExtension("{\"function\":\"GoogleLogout\"}");
        service.UnityExtension("{\"function\"");
        // Neither the unknown function nor the truncated JSON may start an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
