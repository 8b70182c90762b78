/*
 * Shows a saved collage image and offers ways to pass it on. onCreate reads the image path, loads
 * an interstitial ad, fills in the path text and the preview, and registers this activity as the
 * click listener for every button. A single onClick therefore dispatches by view id. Each click
 * first builds a content URI for the file and a send intent. App buttons pin that intent to one
 * package, the share-more button uses a chooser, the preview opens a full-screen dialog, and the
 * back and my-creations buttons move to other screens.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cyvobex.familyphotoframe.familyphotocollage.Splashes.Main2Activity;

import java.io.File;

import unnamed.AdRequestWrapper;
import unnamed.FileCounter;
import unnamed.ImageSwapHelper;
import unnamed.InterstitialAdManager;
import unnamed.ShareAdListener;

 public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

     public LinearLayout myCreationLayout;
     public ImageView backView;
     /**
      * Built once in onCreate from finalImagePath. onClick turns it into a content URI on every
      * press.
      */
     public File finalImageFile;
     public String finalImagePath;
     public ImageView finalImageView;
     public ImageView facebookView;
     public ImageView instagramView;
     public ImageView hikeView;
     public ImageView shareMoreView;
     public ImageView whatsAppView;
     /**
      * Created and given a load request in onCreate. It is shown only from the my-creations
      * button, and only when it reports loaded.
      */
     public InterstitialAdManager interstitialAd;
     public TextView pathText;
     public Uri shareUri;

     @Override
     public void onBackPressed() {
         // The dispatcher's back handling runs first, and then Main2Activity is opened and this
         // activity finishes, so back leads to that screen.
         getOnBackPressedDispatcher().onBackPressed();
         startActivity(new Intent(ShareActivity.this, Main2Activity.class));
         finish();
     }

     @Override
     protected void onSaveInstanceState(Bundle outState) {
         super.onSaveInstanceState(outState);
         // Keeps the path so that onCreate can recover it after recreation when the static
         // FileCounter.savedImagePath is no longer set.
         outState.putString("finalImagePath", finalImagePath);
     }

     @Override
     public void onClick(View v) {
         // This runs before the switch, so every click builds the URI, including back and
         // my-creations. FileProvider.getUriForFile throws IllegalArgumentException if the file
         // lies outside the provider's configured paths.
         shareUri = FileProvider.getUriForFile(this, "com.example.familyphotoframe.familyphotocollage.fileprovider", finalImageFile);
         Intent shareIntent = new Intent(Intent.ACTION_SEND);
         shareIntent.setType("image/*");
         shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                 "Family Photo Frame" +
                         " Created By : " + "https://play.google.com/store/apps/details?id=com.example.familyphotoframe.familyphotocollage");
         // This one intent serves all the app-specific buttons; each case only adds a package
         // before starting it.
         shareIntent.putExtra(Intent.EXTRA_STREAM,shareUri);
         // Ids that match no case fall through with no action.
         switch (v.getId()) {
             case R.id.back:
                 startActivity(new Intent(ShareActivity.this, Main2Activity.class));
                 finish();
                 return;
             case R.id.llForMyCreation:
                 startActivity(new Intent(ShareActivity.this, MyCreation.class));
                 finish();
                 // The next screen is started and this one finished before the ad is shown. The
                 // null and isLoaded checks skip the ad when it never loaded.
                 if (interstitialAd != null && interstitialAd.isLoaded())
                     interstitialAd.interstitial.show();
                 return;
             case R.id.ivWhatsApp:
                 try {
                     // setPackage limits delivery to that one package. If the package is not
                     // installed, startActivity throws ActivityNotFoundException, which the catch
                     // turns into a long toast. The next three app buttons repeat this pattern
                     // with their own package names.
                     shareIntent.setPackage("com.whatsapp");
                     startActivity(shareIntent);
                 }
                 catch (Exception e) {
                     Toast.makeText(ShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                 }
                 return;
             case R.id.ivFinalImage:
                 // A full-screen preview dialog sized to the display's pixel width and height. The
                 // factor is 1, so a 1080 by 2340 display gives a 1080 by 2340 dialog. A touch
                 // outside the image cancels it.
                 final Dialog d = new Dialog(ShareActivity.this, android.R.style.Theme_Translucent);
                 DisplayMetrics dm = new DisplayMetrics();
                 getWindowManager().getDefaultDisplay().getMetrics(dm);
                 double h = (double)dm.heightPixels;
                 double w = (double)dm.widthPixels;
                 int width = (int) (w * 1.);
                 int height = (int) (h * 1);
                 d.requestWindowFeature(Window.FEATURE_NO_TITLE);

                 d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
                 d.setContentView(R.layout.activity_full_screen_view);

                 d.getWindow().setLayout(width, height);
                 d.setCanceledOnTouchOutside(true);
                 ImageView imageView = d.findViewById(R.id.iv_image);
                 // The preview parses the stored path string directly; it does not use the
                 // FileProvider URI.
                 imageView.setImageURI(Uri.parse(finalImagePath));
                 d.show();
                 return;
             case R.id.ivFacebook:
                 try {
                     shareIntent.setPackage("com.facebook.katana");
                     startActivity(shareIntent);
                 }
                 catch (Exception e) {
                     Toast.makeText(ShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                 }
                 return;
             case R.id.ivInstagram:
                 try {
                     shareIntent.setPackage("com.instagram.android");
                     startActivity(shareIntent);
                 }
                 catch (Exception e) {
                     Toast.makeText(ShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                 }
                 return;
            case R.id.ivHike:
                 try {
                     shareIntent.setPackage("com.bsb.hike");
                     startActivity(shareIntent);
                 }
                 catch (Exception e) {
                     Toast.makeText(ShareActivity.this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                 }
            return;
            case R.id.ivShareMore:
                 // A fresh intent with no package set, wrapped in a chooser so the user can pick
                 // any app that accepts image sends. It reuses the shareUri computed at the top of
                 // the method.
                 Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
                 shareIntent1.setType("image/*");
                 shareIntent1.putExtra(android.content.Intent.EXTRA_TEXT,"Family Photo Frame" +
                         " Create By : " + "https://play.google.com/store/apps/details?id=com.example.familyphotoframe.familyphotocollage");
                 shareIntent1.putExtra(Intent.EXTRA_STREAM,shareUri);
                 startActivity(Intent.createChooser(shareIntent1, "Share Image using"));
                 return;
         }

     }

     @Override
     public void onCreate(Bundle savedInstanceState)
     {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_share);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
         // The path comes from a static set before this screen opens, or from the saved state
         // when the screen is recreated. If it is null, new File below throws.
         finalImagePath = FileCounter.savedImagePath;
         if (finalImagePath == null && savedInstanceState != null)
             finalImagePath = savedInstanceState.getString("finalImagePath");
         // The ad gets its unit id from a string resource and ShareAdListener before the request
         // is issued, and only then is it stored in interstitialAd.
         InterstitialAdManager ad = new InterstitialAdManager(this);
         ad.interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
         ad.setAdListener(new ShareAdListener(this));
         interstitialAd = ad;
         AdRequestWrapper adRequest = ImageSwapHelper.newAdRequest();
         ad.interstitial.zza(adRequest.request);
         myCreationLayout = ((LinearLayout)findViewById(R.id.llForMyCreation));
         // This activity is the listener for every button, so all clicks reach the single onClick
         // switch.
         myCreationLayout.setOnClickListener(this);
         backView = ((ImageView)findViewById(R.id.back));
         backView.setOnClickListener(this);
         finalImageFile = new File(finalImagePath);
         pathText = ((TextView)findViewById(R.id.tvFinalImagePath));
         pathText.setText(finalImagePath);
         finalImageView = ((ImageView)findViewById(R.id.ivFinalImage));
         // The preview and the path text both come from the same path string, so a stale static
         // path shows the earlier image and path.
         finalImageView.setImageURI(Uri.parse(finalImagePath));
         finalImageView.setOnClickListener(this);
         whatsAppView = ((ImageView)findViewById(R.id.ivWhatsApp));
         whatsAppView.setOnClickListener(this);
         facebookView = ((ImageView)findViewById(R.id.ivFacebook));
         facebookView.setOnClickListener(this);
         instagramView = ((ImageView)findViewById(R.id.ivInstagram));
         instagramView.setOnClickListener(this);
         hikeView = ((ImageView)findViewById(R.id.ivHike));
         hikeView.setOnClickListener(this);
         shareMoreView = ((ImageView)findViewById(R.id.ivShareMore));
         shareMoreView.setOnClickListener(this);
     }
 }
