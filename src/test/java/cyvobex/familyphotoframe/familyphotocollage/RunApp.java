/*
 * Launches the app through the package's launch intent and follows up to five activity starts,
 * building each started activity in turn. It then prints the class of the screen left open and
 * every clickable view in it, and passes only if that screen is StartActivity. printButtons walks
 * the view tree depth first from the content root.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: launches the manifest's launcher activity, follows the
 * activities it starts, and prints the screen that opened and its buttons.
 * Run with: mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void launcherOpensTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = null;
        // Each pass builds the intent's activity and then takes whatever it started next; the loop
        // stops when nothing was started or after five screens, so a chain of starts cannot run
        // forever.
        for (int step = 0; intent != null && step < 5; step++) {
            System.out.println("Started: " + intent.getComponent().getClassName());
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // A null here means the screen just built started nothing, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Opened: " + activity.getClass().getName());
        printButtons(activity.findViewById(android.R.id.content));
        assertEquals(StartActivity.class, activity.getClass());
    }

    /** Every clickable view on the screen, by its resource id name. */
    private static void printButtons(View view) {
        if (view.hasOnClickListeners()) {
            // A view without an id prints as (no id), since getResourceEntryName needs a real
            // resource id.
            String id = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  button: " + id + " (" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion visits every descendant, so buttons nested in layouts are printed too.
            for (int i = 0; i < group.getChildCount(); i++) printButtons(group.getChildAt(i));
        }
    }
}
