/*
 * Home screen activity with three buttons: the family-tree button opens SelectNoFrameActivity once
 * both external-storage permissions are held, the album button opens MyCreation, and the start
 * button opens ImagePickerActivity for result with code 2. onCreate sets up an interstitial ad
 * kept in interstitialAd and builds and starts a native ad load through a chain of builder calls,
 * each of which logs and skips on RemoteException. After each navigation, showInterstitialAd shows
 * the interstitial only if it has loaded. Missing permissions are requested with
 * PERMISSIONS_MULTIPLE_REQUEST, and onRequestPermissionsResult answers a denial with a toast or
 * with a dialog whose OK asks again.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzagx;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzaza;
import com.google.android.gms.internal.ads.zzvg;
import com.google.android.gms.internal.ads.zzwq;
import com.google.android.gms.internal.ads.zzwz;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.SelectNoFrameActivity;
import cyvobex.familyphotoframe.familyphotocollage.MyCreation;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Splashes.Main2Activity;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImagePickerConfig;
import unnamed.ImageSwapHelper;
import unnamed.InterstitialListener;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoadedListener;
import unnamed.InterstitialAdManager;
import unnamed.NativeAdHolder;
import unnamed.VideoSettings;
import unnamed.Checks;
import unnamed.NativeAdLoader;
import unnamed.AdRequestWrapper;
import unnamed.NativeAdSettings;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView startButton, albumButton, familyTreeButton;
    private static final int PERMISSIONS_MULTIPLE_REQUEST = 2000;

    /**
     * Static entry that the permission dialog's OK button uses to rerun checkStoragePermissions on
     * this activity.
     */
    public static boolean checkStoragePermissionsOf(StartActivity activity) {
        return activity.checkStoragePermissions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        InterstitialAdManager interstitial = new InterstitialAdManager(this);
        interstitial.ad.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.setAdListener(new InterstitialListener(this));
        // Stored where showInterstitialAd reads it; the request from buildAdRequest is handed to
        // the ad right after.
        interstitialAd = interstitial;
        AdRequestWrapper adRequest = ImageSwapHelper.buildAdRequest();
        interstitial.ad.zza(adRequest.request);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // native ad loader
        String nativeAdUnitId = getResources().getString(R.string.Ad_mob_native_advance);
        Checks.notNull(this, "context cannot be null");
        // The builder collects the loaded listener, the options and the ad listener in turn. A
        // RemoteException from any call is logged through zzaza and skips only that step, so the
        // later steps still run.
        zzwz adLoaderBuilder = zzwq.zzqb().zzb(this, nativeAdUnitId, new zzanj());
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
        try {
            adLoaderBuilder.zza(new zzagx(loadedListener));
        } catch (RemoteException e) {
            zzaza.zzd("Failed to add google native ad listener", e);
        }
        VideoSettings videoOptions = new VideoSettings.Builder().build();
        NativeAdSettings.Builder optionsBuilder = new NativeAdSettings.Builder();
        // Default video settings reach the native options by setting the builder's videoSettings
        // field before build.
        optionsBuilder.videoSettings = videoOptions;
        NativeAdSettings nativeAdOptions = optionsBuilder.build();
        try {
            adLoaderBuilder.zza(new zzadz(nativeAdOptions));
        } catch (RemoteException e) {
            zzaza.zzd("Failed to specify native ad options", e);
        }
        NativeAdListener adListener = new NativeAdListener(this);
        try {
            adLoaderBuilder.zzb(new zzvg(adListener));
        } catch (RemoteException e) {
            zzaza.zzd("Failed to set AdListener.", e);
        }
        // If building throws, adLoader stays null and no native ad is requested, while the buttons
        // below are still wired.
        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader(this, adLoaderBuilder.zzqj());
        } catch (RemoteException e) {
            zzaza.zzc("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            // A new default AdRequestWrapper is built here, separate from the interstitial's
            // request.
            adLoader.loadAd(new AdRequestWrapper.Builder().build());
        }

        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(this);
        albumButton = findViewById(R.id.myalbum);
        albumButton.setOnClickListener(this);
        familyTreeButton = findViewById(R.id.familytreecollage);
        familyTreeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.familytreecollage) {
            // From API 23 storage permissions are granted at runtime, so navigation waits for
            // checkStoragePermissions. When it returns false the system request appears and
            // nothing opens; the user must tap again, since the permission callback does not
            // navigate. Below API 23 the screen opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkStoragePermissions()) {
                    startActivity(new Intent(this, SelectNoFrameActivity.class));
                    showInterstitialAd();
                }
            } else {
                startActivity(new Intent(this, SelectNoFrameActivity.class));
                showInterstitialAd();
            }
        } else if (id == R.id.myalbum) {
            startActivity(new Intent(this, MyCreation.class));
            showInterstitialAd();
        } else if (id == R.id.start) {
            // The picker's static config is reset to a new default ImagePickerConfig before every
            // launch.
            ImagePickerActivity.setConfig(new ImagePickerConfig());
            Intent intent = new Intent(this, ImagePickerActivity.class);
            // selectedImageUris is static. It is passed under "image_uris" only when it is
            // non-null.
            ArrayList<Uri> uris = ImagePickerActivity.selectedImageUris;
            if (uris != null) {
                intent.putParcelableArrayListExtra("image_uris", uris);
            }
            // Started for result with request code 2, then showInterstitialAd runs as it does for
            // the other buttons.
            startActivityForResult(intent, 2);
            showInterstitialAd();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, Main2Activity is started and this activity finished, so
        // leaving this screen by back leads to Main2Activity.
        super.onBackPressed();
        startActivity(new Intent(this, Main2Activity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // nativeAd stays null until something assigns it, hence the check; it is released before
        // super.onDestroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            // Both names are seeded as granted, so a name missing from the result arrays counts as
            // granted and only a reported denial fails the check.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Empty results, as when the request is interrupted, change nothing and show nothing.
            if (grantResults.length > 0) {
                // The loop runs over permissions.length and reads grantResults at the same index,
                // so the two arrays are taken to be the same length.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // If neither permission wants a rationale, as after the user chose not to be
                    // asked again, a toast points to settings. Otherwise a dialog is shown: for
                    // example, WRITE denied once with a rationale still wanted leads to the
                    // dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && (Build.VERSION.SDK_INT < 23 || !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                    } else {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // OK reruns checkStoragePermissions, which requests again any
                                    // permission still missing; Cancel only closes the dialog.
                                    checkStoragePermissionsOf(StartActivity.this);
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Permission required for this app");
                        builder.setPositiveButton("OK", listener);
                        builder.setNegativeButton("Cancel", listener);
                        builder.create().show();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE (held in cameraPermission) and
     * READ_EXTERNAL_STORAGE are granted. Otherwise it requests the missing names with
     * PERMISSIONS_MULTIPLE_REQUEST, the code onRequestPermissionsResult checks, and returns false.
     */
    public final boolean checkStoragePermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);


        // With write granted and read denied, for example, the request carries only
        // READ_EXTERNAL_STORAGE. The method returns false at once without waiting for the answer,
        // which arrives in onRequestPermissionsResult.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSIONS_MULTIPLE_REQUEST);
            return false;
        }
        return true;
    }

    /**
     * nativeAd is released in onDestroy; interstitialAd is set in onCreate and read by
     * showInterstitialAd.
     */
    public NativeAdHolder nativeAd;
    public InterstitialAdManager interstitialAd;

    /**
     * With no interstitial, or when it is not loaded, nothing is shown and navigation goes on
     * as usual.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.ad.show();
        }
    }
}
