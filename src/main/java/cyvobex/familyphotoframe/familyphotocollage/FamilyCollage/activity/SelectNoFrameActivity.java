/*
 * Shows a screen of five buttons, each choosing how many photos a tree collage holds, and opens
 * the frame gallery for that choice. A click writes the count into FrameConfig.photoCount and a
 * preview asset folder name into FileCounter.selectedFolder. TreeFrameActivity reads these static
 * fields in its own onCreate. The click then starts that activity and shows the full-screen ad if
 * one has finished loading. onCreate starts loading a native ad and an interstitial ad before
 * wiring the buttons, and onDestroy releases the native ad held in nativeAd.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzagx;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzaza;
import com.google.android.gms.internal.ads.zzvg;
import com.google.android.gms.internal.ads.zzwq;
import com.google.android.gms.internal.ads.zzwz;

import cyvobex.familyphotoframe.familyphotocollage.R;

import unnamed.InterstitialAdManager;
import unnamed.NativeAdHolder;
import unnamed.FileCounter;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdEventListener;
import unnamed.InterstitialEventListener;
import unnamed.VideoSettings;
import unnamed.FrameConfig;
import unnamed.Checks;
import unnamed.ImageSwapHelper;
import unnamed.NativeAdLoader;
import unnamed.AdRequestWrapper;
import unnamed.NativeAdSettings;

public class SelectNoFrameActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView treeButton3, treeButton4, treeButton5, treeButton6, treeButton7;
    public TextView titleText;

    public InterstitialAdManager interstitialAd;
    public NativeAdHolder nativeAd;

    @Override
    public void onClick(View view) {
        // The static fields are written before startActivity so they already hold the new choice
        // when TreeFrameActivity is created. The interstitial is shown after the launch, so it
        // appears over the new screen only if it was already loaded; otherwise the click just
        // opens the gallery.
        switch (view.getId()) {
            case R.id.btn3:
                FrameConfig.photoCount = 3;
                FileCounter.selectedFolder = "treepreview3";
                startActivity(new Intent(SelectNoFrameActivity.this, TreeFrameActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn4:
                FrameConfig.photoCount = 4;
                FileCounter.selectedFolder = "treepreview4";
                startActivity(new Intent(SelectNoFrameActivity.this, TreeFrameActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn5:
                FrameConfig.photoCount = 5;
                FileCounter.selectedFolder = "treepreview5";
                startActivity(new Intent(SelectNoFrameActivity.this, TreeFrameActivity.class));
                showInterstitialAd();
                break;
            case R.id.btn6:
                FrameConfig.photoCount = 6;
                FileCounter.selectedFolder = "treepreview6";
                startActivity(new Intent(SelectNoFrameActivity.this, TreeFrameActivity.class));
                showInterstitialAd();
                break;
            // The fifth button breaks the pattern: btn7 selects eight photos and the treepreview8
            // folder, which matches the last branch TreeFrameActivity checks.
            case R.id.btn7:
                FrameConfig.photoCount = 8;
                FileCounter.selectedFolder = "treepreview8";
                startActivity(new Intent(SelectNoFrameActivity.this, TreeFrameActivity.class));
                showInterstitialAd();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_no_frame);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Admob native ads
        final String myAppid = getResources().getString(R.string.Ad_mob_native_advance);
        Checks.notNull(this, "context cannot be null");
        // The builder is set up in steps, each in its own try block, so a RemoteException at one
        // step is logged through zzaza and the later steps still run.
        zzwz loaderBuilder = zzwq.zzqb().zzb(this, myAppid, new zzanj());

        try {
            loaderBuilder.zza(new zzagx(new NativeAdLoadedListener(this)));
        } catch (RemoteException e) {
            zzaza.zzd("Failed to add google native ad listener", e);
        }

        // A VideoSettings built with no values set is wrapped into the native ad options that are
        // passed to the builder.
        VideoSettings videoSettings = new VideoSettings.Builder().build();
        NativeAdSettings.Builder optionsBuilder = new NativeAdSettings.Builder();
        optionsBuilder.videoSettings = videoSettings;
        NativeAdSettings nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.zza(new zzadz(nativeAdOptions));
        } catch (RemoteException e) {
            zzaza.zzd("Failed to specify native ad options", e);
        }


        try {
            loaderBuilder.zzb(new zzvg(new NativeAdEventListener(this)));
        } catch (RemoteException e) {
            zzaza.zzd("Failed to set AdListener.", e);
        }

        // adLoader stays null if building throws, and then no native ad request is sent; the rest
        // of the screen still loads.
        NativeAdLoader adLoader = null;
        try {
            adLoader = new NativeAdLoader(this, loaderBuilder.zzqj());
        } catch (RemoteException e) {
            zzaza.zzc("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequestWrapper.Builder().build());
        }


        //Admob interstitial ads
        interstitialAd = new InterstitialAdManager(SelectNoFrameActivity.this);
        // The ad unit id and event listener are attached before the request on the following lines
        // starts loading, and nothing in onCreate waits for that load to finish.
        interstitialAd.ad.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialEventListener(SelectNoFrameActivity.this));
        interstitialAd.ad.zza(ImageSwapHelper.newAdRequest().request);


        titleText = findViewById(R.id.lltxt);
        treeButton3 = findViewById(R.id.btn3);
        treeButton4 = findViewById(R.id.btn4);
        treeButton5 = findViewById(R.id.btn5);
        treeButton6 = findViewById(R.id.btn6);
        treeButton7 = findViewById(R.id.btn7);

        treeButton3.setOnClickListener(this);
        treeButton4.setOnClickListener(this);
        treeButton5.setOnClickListener(this);
        treeButton6.setOnClickListener(this);
        treeButton7.setOnClickListener(this);
    }
    // Admob native ads
    @Override
    public void onDestroy() {
        // onCreate does not set nativeAd, so it is null here unless it was assigned through its
        // public field.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows the interstitial only when the manager exists and reports it loaded; an unloaded ad is
     * skipped silently and is not requested again here.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.ad.show();
        }

    }
}
