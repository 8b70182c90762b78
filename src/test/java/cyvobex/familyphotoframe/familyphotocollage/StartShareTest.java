/*
 * Covers the home screen and what surrounds it: the launcher activity handing over to
 * StartActivity, back navigation between them, the home buttons, both refused-permission paths,
 * the share screen and the My Creation gallery. Started activities are read from the application
 * shadow's queue through nextStarted, and savedJpeg puts a real JPEG into the app's save folder on
 * external storage so the share and gallery screens have a file to show. Native graphics mode
 * makes the bitmap compression produce actual JPEG bytes.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.StartActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.SelectNoFrameActivity;
import cyvobex.familyphotoframe.familyphotocollage.Splashes.Main2Activity;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.FileCounter;

/** Home screen, its way back to the launcher, the share screen and My Creation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartShareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** A JPEG of noise (so over MyCreation's 1 KB floor) in the folder the app saves to. */
    private static File savedJpeg() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Family Photo Frame");
        dir.mkdirs();
        int[] pixels = new int[64 * 64];
        Random random = new Random(1);
        // The fixed seed makes the file identical on every run, and OR-ing 0xFF000000 gives each
        // pixel full alpha.
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextInt() | 0xFF000000;
        Bitmap bitmap = Bitmap.createBitmap(pixels, 64, 64, Bitmap.Config.ARGB_8888);
        // A fixed name, so each call overwrites the same file rather than adding another.
        File file = new File(dir, "20260101_120000.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void launcherOpensTheHomeScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Main2Activity launcher = Robolectric.buildActivity(Main2Activity.class, launch).setup().get();
        // The launcher must start StartActivity straight away and finish itself during setup.
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backFromHomeComesToLauncherWhoseBackLeaves() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back from home must start the launcher activity again, not just finish.
        home.onBackPressed();
        Intent back = nextStarted();
        assertEquals(Main2Activity.class.getName(), back.getComponent().getClassName());
        assertTrue(home.isFinishing());
        Main2Activity launcher = Robolectric.buildActivity(Main2Activity.class, back).setup().get();
        // Built from the back intent, the launcher must not forward to home again, and its own
        // back finishes it without starting anything.
        assertNull(nextStarted());
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // Granting both permissions first lets each button start its screen directly instead of a
        // permission request.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        int[] buttons = {R.id.start, R.id.myalbum, R.id.familytreecollage};
        Class<?>[] screens = {ImagePickerActivity.class, MyCreation.class, SelectNoFrameActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void refusedPermissionShowsDialogWhoseOkAsksAgain() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Without granted permissions the tree button must start the platform's permission request
        // and nothing else.
        home.findViewById(R.id.familytreecollage).performClick();
        Intent ask = nextStarted();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertNull(nextStarted());
        // With a rationale to show for the write permission, a refusal must raise the explanation
        // dialog rather than the settings toast of the next test.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        // The result is built by hand in the shape the platform's permission screen returns: the
        // requested names echoed back and both answers denied.
        Intent refused = new Intent().putExtra(names, ask.getStringArrayExtra(names))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        // receiveResult delivers it as the answer to the request intent, which Activity routes to
        // onRequestPermissionsResult.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, refused);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission required for this app",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler finish before the new request is read from the
        // queue.
        ShadowLooper.idleMainLooper();
        assertEquals(ask.getAction(), nextStarted().getAction());
    }

    @Test
    public void refusalWithoutRationaleSaysGoToSettings() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Request code 2000 with both permissions denied and no rationale set must give the
        // settings toast.
        home.onRequestPermissionsResult(2000, new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    /** One test: FileProvider keeps the first root it resolves, and each test has its own. */
    @Test
    public void shareTapSendsTheFileToItsAppOrSaysItIsMissing() throws Exception {
        // The share screen reads the saved path from FileCounter.savedImagePath when first
        // created.
        String path = FileCounter.savedImagePath = savedJpeg().getPath();
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class).setup();
        ShareActivity share = controller.get();
        share.findViewById(R.id.ivWhatsApp).performClick();
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The send intent names one app package and carries a content URI under the app's
        // FileProvider authority instead of the raw file path.
        assertEquals("com.example.familyphotoframe.familyphotocollage.fileprovider", stream.getAuthority());
        // checkActivities(true) makes a start fail when no installed app resolves the intent,
        // which the share screen must turn into its not-installed toast.
        shadowOf(app).checkActivities(true);
        share.findViewById(R.id.ivInstagram).performClick();
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());

        // recreated after the process was killed, it takes the path from its saved state
        FileCounter.savedImagePath = null;
        share = controller.recreate().get();
        assertEquals(path, ((TextView) share.findViewById(R.id.tvFinalImagePath)).getText().toString());
        // Back must lead to the launcher activity and finish the share screen.
        share.findViewById(R.id.back).performClick();
        assertEquals(Main2Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void myCreationListsSavedImagesAndOpensOneFullScreen() throws Exception {
        File saved = savedJpeg();
        // An empty tiny.jpg falls below the size floor, so the grid must list only the one real
        // JPEG.
        new FileOutputStream(new File(saved.getParent(), "tiny.jpg")).close();
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView grid = creation.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        // Grid items are the saved files' paths as strings.
        assertEquals(saved.getPath(), grid.getAdapter().getItem(0));
        // Tapping the item must open a showing dialog whose iv_image holds the decoded picture.
        grid.performItemClick(null, 0, 0);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertNotNull(((ImageView) full.findViewById(R.id.iv_image)).getDrawable());
    }
}
