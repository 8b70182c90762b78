/*
 * Runs the collage editing screen. onCreate loads one of nine collage fragments into the iv_frm
 * container, chosen by ImagePickerActivity.imageCount, fills the layout thumbnails for that count,
 * and prepares the background, gradient and frame item lists. Every toolbar button lands in
 * onClick, which first ends sticker editing and then shows or hides the bottom panels through a
 * set of boolean open flags. Saving renders mainFrame into a bitmap and, after a storage
 * permission check, writes it as a JPEG, then starts ShareActivity and shows the interstitial if
 * it has loaded. The inner TextDailog styles a text preview, crops its rendering to the opaque
 * pixels and adds the result to mainFrame as a StickerView. Many fields are public or static
 * because the helper listener classes receive the activity or the dialog in their constructors and
 * share this state.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_1;
import cyvobex.familyphotoframe.familyphotocollage.TextDemo.StickerView;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.view.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import unnamed.AdLoadListener;
import unnamed.AdRequestWrapper;
import unnamed.CollageItemClickListener;
import unnamed.CollageItemClickListener2;
import unnamed.CollageSeekBarListener;
import unnamed.CollageMarginListener;
import unnamed.CornerSeekBarListener;
import unnamed.ColorChangeListener;
import unnamed.FileCounter;
import unnamed.FontAdapter;
import unnamed.FontProvider;
import unnamed.FrameAdapter;
import unnamed.FrameItem;
import unnamed.FrameItemClickListener;
import unnamed.GridAdapter;
import unnamed.GridItemClickListener1;
import unnamed.GridItemClickListener2;
import unnamed.GridItemClickListener3;
import unnamed.GridItemClickListener4;
import unnamed.GridItemClickListener5;
import unnamed.GridItemClickListener6;
import unnamed.GridItemClickListener7;
import unnamed.GridItemClickListener8;
import unnamed.GridItemClickListener9;
import unnamed.ImageSwapHelper;
import unnamed.InterstitialAdManager;
import unnamed.MainFrameTouchListener;
import unnamed.SeekBarProgressListener;
import unnamed.StickerAdapter;
import unnamed.StickerDeselector;
import unnamed.StickerItemClickListener;
import unnamed.StickerOperationListener;
import unnamed.TextBackColorChangeListener;
import unnamed.TextColorChangeListener;
import unnamed.TextureAdapter;
import unnamed.TextureFactory;
import unnamed.ViewUtils;

/**
 * Implements View.OnClickListener so that the eleven toolbar ImageViews and the HlBack button
 * share the single onClick switch below, which tells them apart by view id.
 */
public class CollageEditingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The photo being edited, shared with the collage fragments and ImageEditActivity: savedPath
     * names its slot ("img1".."img9"), imageUri is its Uri (the edited copy once the editor returns)
     * and firstRun (below) is set by the editor when it saved one. lastWidth is the background
     * drawable last picked in the background lists.
     */
    public static String savedPath;
    public static Uri imageUri;
    public static int lastWidth;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * headerLayout is set VISIBLE by most onClick branches and is not hidden anywhere in this
     * file.
     */
    public LinearLayout headerLayout;
    /**
     * Each of these is looked up in onCreate and registered with this activity as its click
     * listener.
     */
    public ImageView bgColorButton,bgCustomButton, bgGradientButton,spaceButton,space1Button,collageButton,frameButton,stickerButton,textButton,saveButton,backButton;
    /**
     * effectGroup is part of the text dialog's layout; it is bound when a TextDailog is created
     * and switches the preview's emboss mask filter.
     */
    public RadioGroup effectGroup;
    public int pendingIndex;
    /**
     * spaceLayout and space1Layout are the panels toggled by the iv_Space and iv_Space1 buttons.
     */
    public LinearLayout spaceLayout,space1Layout;
    /**
     * Each open flag is true while its panel is closed, so the next tap on that button opens it.
     * The opening branch sets its own flag to false and resets other flags to true, so a later tap
     * on a different button opens that panel instead of closing it.
     */
    public boolean customBgOpen = true;
    public boolean gradientOpen = true;
    public boolean spaceOpen = true;
    public boolean space1Open = true;
    public boolean frameOpen = true;
    public boolean stickerOpen = true;
    public boolean collageOpen = true;
    /**
     * mainFrame is the view saveCollage draws into the saved image and the parent that text
     * stickers are added to; frameContainer is the iv_frm view, the container the collage fragment
     * is added into.
     */
    public FrameLayout mainFrame,frameContainer;
    /**
     * The adapter for collageList is set in onCreate, textureList's in the dialog's onCreate, and
     * the others' each time their panel opens.
     */
    public HorizontalListView bgList, bgGradientList, collageList, frameList, stickerList,textureList;
    public ImageView frameLayerView;
    /**
     * Drawable resource ids shown as thumbnails. An item click reports a position, and that
     * position indexes the same list, so changing the order changes which entry a tap selects.
     */
    public ArrayList<Integer> bgIds,stickerIds,collageIds;
    /**
     * Each FrameItem is built from two drawable ids, a thumbnail first and a second image, e.g.
     * thumb_g17 with g17. Both lists begin with the e0/trans pair at position 0.
     */
    public ArrayList<FrameItem> gradientItems, frameItems;
    /**
     * Each of the four bars is wired in onCreate to its own listener class, all built with this
     * activity.
     */
    public DiscreteSeekBar cornerSeekBar, rotationSeekBar, outerSeekBar, innerSeekBar;
    /**
     * Holds whichever GridAdapter was built last: first the layout thumbnails from onCreate, then
     * a background adapter each time the custom background panel opens.
     */
    public GridAdapter gridAdapter;
    /**
     * frameAdapter is shared the same way: the gradient panel and the frame panel each store a new
     * FrameAdapter here when they open.
     */
    public FrameAdapter frameAdapter;
    public StickerAdapter stickerAdapter;
    public ArrayList<String> textureNames;
    public FontAdapter fontAdapter;
    /**
     * Rebuilt on every random style tap, using the preview's size at that moment.
     */
    public TextureFactory textureFactory;
    public TextureAdapter textureAdapter;
    /**
     * Static copy of the last rendered collage. saveCollage sets it before writing the file, so it
     * holds the render even when the write then fails.
     */
    public static Bitmap savedBitmap;
    public int collageType;


    /**
     * Only the save flow requests a permission, and it does so only on API 23 or newer, which is
     * why checkSelfPermission and requestPermissions can be called here under TargetApi(23).
     */
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Any other request code falls through the switch and is ignored.
        switch (requestCode) {
            // Code 1 is the request sent by the save button. A grant saves straight away. A
            // refusal while the permission is still missing asks again with the same code, unless
            // the user can no longer be asked (denied for good, or never granted by the platform).
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveCollage();
                } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
                return;
            }
        }
    }
    /**
     * Static so that the static loadAd and saveCollage reach the same ad object; each onCreate
     * replaces it with a new instance.
     */
    public static InterstitialAdManager interstitialAd;

    /**
     * Builds the whole editor once: the ad, the view references and their listeners, the collage
     * fragment for the picked image count, and then the item lists the panels use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_editing);
        // The full-screen flag hides the status bar for the whole editor.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad is configured in a local variable and stored in the static field only after its
        // unit id and AdLoadListener are set. loadAd reads that field, so it must run after the
        // assignment, or it would load the previous instance or fail on a null field.
        InterstitialAdManager tempInterstitialAd = new InterstitialAdManager(this);
        tempInterstitialAd.ad.setAdUnitId(getString(R.string.interstitial_full_screen));
        tempInterstitialAd.setAdListener(new AdLoadListener(this));
        interstitialAd = tempInterstitialAd;
        // loadAd ignores its argument and sends the request to the static interstitialAd.
        loadAd(this);

        //header view
        headerLayout = findViewById(R.id.ll_Header);
        // Save and back sit in the header bar; both are handled in onClick.
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        backButton = findViewById(R.id.iv_Back);
        backButton.setOnClickListener(this);

        //Main Frame with all Edit Elements
        mainFrame = findViewById(R.id.FlMainFrame);
        // Touches on the collage area go to MainFrameTouchListener, which receives this activity.
        mainFrame.setOnTouchListener(new MainFrameTouchListener(this));


        //Select Collage layout
        collageButton = findViewById(R.id.iv_collage);
        collageButton.setOnClickListener(this);
        // iv_frm is the container id that the fragment transactions below add into.
        frameContainer = findViewById(R.id.iv_frm);


        //Background Edit Button Bar
        bgColorButton = findViewById(R.id.iv_bgcolor);
        // The background colour button opens a colour picker dialog rather than a list.
        bgColorButton.setOnClickListener(this);
        bgCustomButton = findViewById(R.id.iv_bgcustom);
        // The custom background button toggles bgList.
        bgCustomButton.setOnClickListener(this);

        //Background Horizontal List with all Edit Elements
        bgList = findViewById(R.id.hlv_Bg);

        //Background  Gradient in List
        bgGradientButton = findViewById(R.id.iv_bgGradient);
        bgGradientButton.setOnClickListener(this);
        // Gets the gradientItems adapter only when the gradient panel opens.
        bgGradientList = findViewById(R.id.hlv_BgGradiebt);


        //Space Adjust buttons on Bottom
        spaceButton = findViewById(R.id.iv_Space);
        spaceButton.setOnClickListener(this);
        // The four seek bars found here get their listeners further down, once the sticker views
        // are bound.
        cornerSeekBar = findViewById(R.id.seekbarCornor);
        rotationSeekBar = findViewById(R.id.seekbarRotation);
        spaceLayout = findViewById(R.id.llspace);


        //Space Adjust buttons on Bottom
        space1Button = findViewById(R.id.iv_Space1);
        space1Button.setOnClickListener(this);
        outerSeekBar = findViewById(R.id.seekbarouter);
        innerSeekBar = findViewById(R.id.seekbarIner);
        space1Layout = findViewById(R.id.llspace1);

        // Its adapter and click listener depend on the picked image count and are set in the
        // branch chain below.
        collageList = findViewById(R.id.hlv_Collage_1);

        frameList = findViewById(R.id.hlv_Frame);
        frameLayerView = findViewById(R.id.Iv_FrameLayer);
        frameButton = findViewById(R.id.iv_Frame);
        // The frame button toggles frameList.
        frameButton.setOnClickListener(this);


        textButton = findViewById(R.id.iv_Text);
        // The text button opens a new text dialog on every tap.
        textButton.setOnClickListener(this);




        stickerButton = findViewById(R.id.iv_Sticker);
        stickerButton.setOnClickListener(this);

        // stickerMenu wraps the sticker panel and stickerListLayout its inner row. Other panels
        // hide stickerMenu, while HlBack hides only stickerListLayout.
        stickerMenu = findViewById(R.id.llMainSticker);
        stickerListLayout = findViewById(R.id.llHLSticker);
        stickerBackButton = findViewById(R.id.HlBack);
        stickerBackButton.setOnClickListener(this);
        stickerList = findViewById(R.id.sticker_list);
        // Each bar gets a separate listener class, built with this activity, so each bar's changes
        // go to different code.
        cornerSeekBar.setOnProgressChangeListener(new CornerSeekBarListener(this));
        rotationSeekBar.setOnProgressChangeListener(new SeekBarProgressListener(this));
        outerSeekBar.setOnProgressChangeListener(new CollageSeekBarListener(this));
        innerSeekBar.setOnProgressChangeListener(new CollageMarginListener(this));

        // i is the number of pictures chosen in ImagePickerActivity. Each value from 1 to 9 adds
        // the matching Collage_N_1 fragment, sets collageType to N, and gives collageList the
        // layouts for N pictures with GridItemClickListenerN. Any other value adds no fragment,
        // leaves collageType at 0, and leaves collageIds, gridAdapter and collageList's adapter
        // unset.
        int i = ImagePickerActivity.imageCount;
        if (i == 1) {
            // commit() only schedules the transaction, so the fragment is attached after onCreate
            // returns rather than at this line. Each tag repeats its fragment's class name.
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_1_1(), "Collage_1_1").commit();
            collageType=1;
            collageIds = new ArrayList<>();
            // Nineteen thumbnails, shape1_thumb to shape19_thumb; a tap at position n selects the
            // n-th entry here.
            collageIds.add(R.drawable.shape1_thumb);
            collageIds.add(R.drawable.shape2_thumb);
            collageIds.add(R.drawable.shape3_thumb);
            collageIds.add(R.drawable.shape4_thumb);
            collageIds.add(R.drawable.shape5_thumb);
            collageIds.add(R.drawable.shape6_thumb);
            collageIds.add(R.drawable.shape7_thumb);
            collageIds.add(R.drawable.shape8_thumb);
            collageIds.add(R.drawable.shape9_thumb);
            collageIds.add(R.drawable.shape10_thumb);
            collageIds.add(R.drawable.shape11_thumb);
            collageIds.add(R.drawable.shape12_thumb);
            collageIds.add(R.drawable.shape13_thumb);
            collageIds.add(R.drawable.shape14_thumb);
            collageIds.add(R.drawable.shape15_thumb);
            collageIds.add(R.drawable.shape16_thumb);
            collageIds.add(R.drawable.shape17_thumb);
            collageIds.add(R.drawable.shape18_thumb);
            collageIds.add(R.drawable.shape19_thumb);
            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener1(this));
        } else if (i == 2) {
            collageType=2;
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_2_1(), "Collage_2_1").commit();
            collageIds = new ArrayList<>();
            // Six layouts for two pictures, g2_1 to g2_6.
            collageIds.add(R.drawable.g2_1);
            collageIds.add(R.drawable.g2_2);
            collageIds.add(R.drawable.g2_3);
            collageIds.add(R.drawable.g2_4);
            collageIds.add(R.drawable.g2_5);
            collageIds.add(R.drawable.g2_6);
            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener2(this));
        }  else if (i == 3) {
            collageType=3;
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_3_1(), "Collage_3_1").commit();
            collageIds = new ArrayList<>();
            // Fourteen layouts for three pictures, g3_1 to g3_14.
            collageIds.add(R.drawable.g3_1);
            collageIds.add(R.drawable.g3_2);
            collageIds.add(R.drawable.g3_3);
            collageIds.add(R.drawable.g3_4);
            collageIds.add(R.drawable.g3_5);
            collageIds.add(R.drawable.g3_6);
            collageIds.add(R.drawable.g3_7);
            collageIds.add(R.drawable.g3_8);
            collageIds.add(R.drawable.g3_9);
            collageIds.add(R.drawable.g3_10);
            collageIds.add(R.drawable.g3_11);
            collageIds.add(R.drawable.g3_12);
            collageIds.add(R.drawable.g3_13);
            collageIds.add(R.drawable.g3_14);
            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener3(this));
        }  else if (i == 4) {
            collageType=4;
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_4_1(), "Collage_4_1").commit();
            collageIds = new ArrayList<>();
            // Twenty-four entries for four pictures: g4_1 to g4_23 and then g4_28, so position 23
            // is g4_28.
            collageIds.add(R.drawable.g4_1);
            collageIds.add(R.drawable.g4_2);
            collageIds.add(R.drawable.g4_3);
            collageIds.add(R.drawable.g4_4);
            collageIds.add(R.drawable.g4_5);
            collageIds.add(R.drawable.g4_6);
            collageIds.add(R.drawable.g4_7);
            collageIds.add(R.drawable.g4_8);
            collageIds.add(R.drawable.g4_9);
            collageIds.add(R.drawable.g4_10);
            collageIds.add(R.drawable.g4_11);
            collageIds.add(R.drawable.g4_12);
            collageIds.add(R.drawable.g4_13);
            collageIds.add(R.drawable.g4_14);
            collageIds.add(R.drawable.g4_15);
            collageIds.add(R.drawable.g4_16);
            collageIds.add(R.drawable.g4_17);
            collageIds.add(R.drawable.g4_18);
            collageIds.add(R.drawable.g4_19);
            collageIds.add(R.drawable.g4_20);
            collageIds.add(R.drawable.g4_21);
            collageIds.add(R.drawable.g4_22);
            collageIds.add(R.drawable.g4_23);
            collageIds.add(R.drawable.g4_28);
            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener4(this));
        }  else if (i == 5) {
            collageType=5;
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_5_1(), "Collage_5_1").commit();
            collageIds = new ArrayList<>();
            // Sixteen layouts for five pictures, g5_1 to g5_16.
            collageIds.add(R.drawable.g5_1);
            collageIds.add(R.drawable.g5_2);
            collageIds.add(R.drawable.g5_3);
            collageIds.add(R.drawable.g5_4);
            collageIds.add(R.drawable.g5_5);
            collageIds.add(R.drawable.g5_6);
            collageIds.add(R.drawable.g5_7);
            collageIds.add(R.drawable.g5_8);
            collageIds.add(R.drawable.g5_9);
            collageIds.add(R.drawable.g5_10);
            collageIds.add(R.drawable.g5_11);
            collageIds.add(R.drawable.g5_12);
            collageIds.add(R.drawable.g5_13);
            collageIds.add(R.drawable.g5_14);
            collageIds.add(R.drawable.g5_15);
            collageIds.add(R.drawable.g5_16);
            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener5(this));
        }  else if (i == 6) {
            collageType=6;
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_6_1(), "Collage_6_1").commit();
            collageIds = new ArrayList<>();
            // Eighteen layouts for six pictures, g6_1 to g6_18.
            collageIds.add(R.drawable.g6_1);
            collageIds.add(R.drawable.g6_2);
            collageIds.add(R.drawable.g6_3);
            collageIds.add(R.drawable.g6_4);
            collageIds.add(R.drawable.g6_5);
            collageIds.add(R.drawable.g6_6);
            collageIds.add(R.drawable.g6_7);
            collageIds.add(R.drawable.g6_8);
            collageIds.add(R.drawable.g6_9);
            collageIds.add(R.drawable.g6_10);
            collageIds.add(R.drawable.g6_11);
            collageIds.add(R.drawable.g6_12);
            collageIds.add(R.drawable.g6_13);
            collageIds.add(R.drawable.g6_14);
            collageIds.add(R.drawable.g6_15);
            collageIds.add(R.drawable.g6_16);
            collageIds.add(R.drawable.g6_17);
            collageIds.add(R.drawable.g6_18);

            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener6(this));
        }  else if (i == 7) {
            collageType=7;
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_7_1(), "Collage_7_1").commit();
            collageIds = new ArrayList<>();
            // Eight layouts for seven pictures; the eight- and nine-picture branches below also
            // have eight each.
            collageIds.add(R.drawable.g7_1);
            collageIds.add(R.drawable.g7_2);
            collageIds.add(R.drawable.g7_3);
            collageIds.add(R.drawable.g7_4);
            collageIds.add(R.drawable.g7_5);
            collageIds.add(R.drawable.g7_6);
            collageIds.add(R.drawable.g7_7);
            collageIds.add(R.drawable.g7_8);


            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener7(this));
        }  else if (i == 8) {
            collageType=8;
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_8_1(), "Collage_8_1").commit();
            collageIds = new ArrayList<>();
            collageIds.add(R.drawable.g8_1);
            collageIds.add(R.drawable.g8_2);
            collageIds.add(R.drawable.g8_3);
            collageIds.add(R.drawable.g8_4);
            collageIds.add(R.drawable.g8_5);
            collageIds.add(R.drawable.g8_6);
            collageIds.add(R.drawable.g8_7);
            collageIds.add(R.drawable.g8_8);
            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener8(this));
        }  else if (i == 9) {
            collageType=9;
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage_9_1(), "Collage_9_1").commit();
            collageIds = new ArrayList<>();
            collageIds.add(R.drawable.g9_1);
            collageIds.add(R.drawable.g9_2);
            collageIds.add(R.drawable.g9_3);
            collageIds.add(R.drawable.g9_4);
            collageIds.add(R.drawable.g9_5);
            collageIds.add(R.drawable.g9_6);
            collageIds.add(R.drawable.g9_7);
            collageIds.add(R.drawable.g9_8);
            gridAdapter = new GridAdapter(this, collageIds);
            collageList.setAdapter(gridAdapter);
            collageList.setOnItemClickListener(new GridItemClickListener9(this));
        }

        // Background data in list
        bgIds = new ArrayList<>();
        // Eighteen background drawables, bg1 to bg18. The list is built once here, and a new
        // GridAdapter is made over it each time the custom background panel opens.
        bgIds.add(R.drawable.bg1);
bgIds.add(R.drawable.bg2);
bgIds.add(R.drawable.bg3);
bgIds.add(R.drawable.bg4);
bgIds.add(R.drawable.bg5);
bgIds.add(R.drawable.bg6);
bgIds.add(R.drawable.bg7);
bgIds.add(R.drawable.bg8);
bgIds.add(R.drawable.bg9);
bgIds.add(R.drawable.bg10);
bgIds.add(R.drawable.bg11);
bgIds.add(R.drawable.bg12);
bgIds.add(R.drawable.bg13);
bgIds.add(R.drawable.bg14);
bgIds.add(R.drawable.bg15);
bgIds.add(R.drawable.bg16);
bgIds.add(R.drawable.bg17);
bgIds.add(R.drawable.bg18);


        gradientItems = new ArrayList<>();
        // Position 0 pairs e0 with trans, followed by twenty-one gradient pairs added the same way
        // and one more below, for twenty-three entries in all.
        ImageSwapHelper.addItem(R.drawable.e0, R.drawable.trans, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g17, R.drawable.g17, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g18, R.drawable.g18, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g19, R.drawable.g19, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g20, R.drawable.g20, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g21, R.drawable.g21, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g22, R.drawable.g22, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g23, R.drawable.g23, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g24, R.drawable.g24, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g25, R.drawable.g25, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g29, R.drawable.g29, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g32, R.drawable.g32, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g33, R.drawable.g33, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g35, R.drawable.g35, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g36, R.drawable.g36, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g37, R.drawable.g37, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g38, R.drawable.g38, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g40, R.drawable.g40, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g41, R.drawable.g41, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g42, R.drawable.g42, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g47, R.drawable.g47, gradientItems);
        ImageSwapHelper.addItem(R.drawable.thumb_g49, R.drawable.g49, gradientItems);
        // The last pair goes through the FrameItem constructor directly, with the same
        // thumbnail-first argument order as the addItem calls.
        gradientItems.add(new FrameItem(R.drawable.thumb_g51, R.drawable.g51));

        frameItems = new ArrayList<>();
        // Twenty-one entries: e0/trans at position 0, then frame_thumb_n paired with imagen for n
        // from 1 to 20, so position n shows frame n.
        ImageSwapHelper.addItem(R.drawable.e0, R.drawable.trans, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_1, R.drawable.image1, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_2, R.drawable.image2, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_3, R.drawable.image3, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_4, R.drawable.image4, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_5, R.drawable.image5, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_6, R.drawable.image6, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_7, R.drawable.image7, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_8, R.drawable.image8, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_9, R.drawable.image9, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_10, R.drawable.image10, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_11, R.drawable.image11, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_12, R.drawable.image12, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_13, R.drawable.image13, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_14, R.drawable.image14, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_15, R.drawable.image15, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_16, R.drawable.image16, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_17, R.drawable.image17, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_18, R.drawable.image18, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_19, R.drawable.image19, frameItems);
        ImageSwapHelper.addItem(R.drawable.frame_thumb_20, R.drawable.image20, frameItems);
    }

    /**
     * Renders mainFrame at its current laid-out size, so it must run after layout, because
     * Bitmap.createBitmap throws IllegalArgumentException for a zero width or height. Its callers
     * are onClick and the permission result, and both run after the screen is shown.
     */
    public final void saveCollage() {
        Bitmap bitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw() paints mainFrame together with its children, including the collage fragment's
        // views and every sticker. onClick ends sticker editing before calling here, so stickers
        // are drawn out of edit mode.
        mainFrame.draw(canvas);
        savedBitmap = bitmap;
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        File dir = new File(sdCardDirectory.getAbsolutePath() + "/Family Photo Frame");
        // The result of mkdirs is not checked; if the folder cannot be made, opening the
        // FileOutputStream below throws and is caught.
        dir.mkdirs();
        // The pattern gives eight date digits, an underscore and six time digits. Two saves within
        // the same second therefore get the same name, and the later one overwrites the earlier
        // file.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The suffixed name is used for the File and for both path strings below.
        fileName = ImageSwapHelper.concat(fileName,".jpeg");
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        StringBuilder savedPathBuilder = new StringBuilder();
        savedPathBuilder.append("file://");
        ImageSwapHelper.appendPath(sdCardDirectory, savedPathBuilder, "/", "Family Photo Frame", "/");
        savedPathBuilder.append(fileName);
        String savedPathString = savedPathBuilder.toString();
        StringBuilder savedPathBuilder2 = new StringBuilder();
        ImageSwapHelper.appendPath(sdCardDirectory, savedPathBuilder2, "/", "Family Photo Frame", "/");
        savedPathBuilder2.append(fileName);
        // Assigned before the write, so it names the file even when the write then fails.
        FileCounter.savedImagePath = savedPathBuilder2.toString();
        // A failed write is only printed, and ShareActivity below is then not started.
        try (FileOutputStream fOut = new FileOutputStream(outFile)) {
            // Quality 100 is the top of the JPEG scale; JPEG stores no alpha channel, so
            // transparency in the render is not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The MEDIA_SCANNER_SCAN_FILE broadcast asks the media scanner to index the new file
            // so that gallery apps list it.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(savedPathString)));
            Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Reached only when the write block finished without an exception. The ad, if already
        // loaded, is shown right after ShareActivity is started.
        Intent i = new Intent(this, ShareActivity.class);
        startActivity(i);
        // The null check covers reaching here while the static ad field is unset.
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.ad.show();
            }
        }
    }

    public Integer lastColor;

    /**
     * Every case begins with stickerDeselectorListener.deselect(), so no sticker stays in edit
     * mode while another tool is used.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes every panel and resets every open flag before saving, so the toolbar is back
            // in its idle state when ShareActivity opens.
            case R.id.iv_save:
                stickerDeselectorListener.deselect();

                bgList.setVisibility(View.GONE);
                bgGradientList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                customBgOpen = true;
                gradientOpen = true;
                spaceOpen = true;
                frameOpen = true;
                collageOpen = true;
                stickerOpen = true;
                frameList.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                space1Open = true;
                // Below API 23 the storage permission is granted at install time, so saveCollage
                // runs at once. From 23 on, a missing grant is requested with code 1, and the save
                // continues in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        saveCollage();
                    } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    }
                } else {
                    saveCollage();
                }
                break;
            case R.id.iv_Back:
                stickerDeselectorListener.deselect();

                // Finishes the activity without saving anything.
                finish();
                break;

            case R.id.iv_collage:
                stickerDeselectorListener.deselect();


                // collageOpen true means the panel is closed: the first tap shows collageList and
                // sets the flag to false, and the next tap takes the else branch and hides the
                // list again.
                if (collageOpen) {
                    collageOpen = false;
                    headerLayout.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.VISIBLE);
                    customBgOpen = true;
                    gradientOpen = true;
                    spaceOpen = true;
                    space1Open = true;
                    frameOpen = true;
                    stickerOpen = true;
                    spaceLayout.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                } else {
                    stickerDeselectorListener.deselect();
                    collageOpen = true;
                    customBgOpen = true;
                    gradientOpen = true;
                    stickerOpen = true;
                    spaceOpen = true;
                    space1Open = true;
                    frameOpen = true;
                    headerLayout.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                }
                break;
            // Not a toggle: each tap opens a new colour picker, hides every panel and sets all
            // seven open flags back to true.
            case R.id.iv_bgcolor:
                stickerDeselectorListener.deselect();
                // The picked colour is applied by ColorChangeListener when a colour is selected
                // and again by ok ($22); cancel ($21) does nothing. The wheel opens at currentColor.
                ColorPickerDialogBuilder
                        .with(this)
                        .initialColor(currentColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new ColorChangeListener(this))
                        .setPositiveButton("ok", new CollageEditingActivity$22(this))
                        .setNegativeButton("cancel", new CollageEditingActivity$21(this))
                        .showColorEdit(true)
                        .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                        .build()
                        .show();
                bgList.setVisibility(View.GONE);
                bgGradientList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                customBgOpen = true;
                gradientOpen = true;
                spaceOpen = true;
                frameOpen = true;
                collageOpen = true;
                stickerOpen = true;
                headerLayout.setVisibility(View.VISIBLE);
                frameList.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                space1Open = true;
                break;
            case R.id.iv_bgcustom:
                stickerDeselectorListener.deselect();

                // Opening builds a fresh GridAdapter over bgIds, which replaces gridAdapter's
                // earlier value, and attaches CollageItemClickListener to bgList.
                if (customBgOpen) {
                    customBgOpen = false;
                    headerLayout.setVisibility(View.VISIBLE);
                    bgList.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.GONE);
                    gradientOpen = true;
                    spaceOpen = true;
                    stickerOpen = true;
                    frameOpen = true;
                    collageOpen = true;
                    space1Open = true;
                    bgGradientList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                    gridAdapter = new GridAdapter(this, bgIds);
                    bgList.setAdapter(gridAdapter);
                    bgList.setOnItemClickListener(new CollageItemClickListener(this));

                } else {
                    customBgOpen = true;
                    gradientOpen = true;
                    spaceOpen = true;
                    collageOpen = true;
                    frameOpen = true;
                    space1Open = true;
                    stickerOpen = true;
                    headerLayout.setVisibility(View.VISIBLE);
                    bgList.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_bgGradient:
                stickerDeselectorListener.deselect();

                // Opening builds a fresh FrameAdapter over gradientItems with
                // CollageItemClickListener2. The frame panel overwrites the same frameAdapter
                // field when it opens.
                if (gradientOpen) {
                    gradientOpen = false;
                    headerLayout.setVisibility(View.VISIBLE);
                    bgGradientList.setVisibility(View.VISIBLE);
                    bgList.setVisibility(View.GONE);
                    customBgOpen = true;
                    spaceOpen = true;
                    collageOpen = true;
                    frameOpen = true;
                    stickerOpen = true;
                    space1Open = true;
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                    frameAdapter = new FrameAdapter(this, gradientItems);
                    bgGradientList.setAdapter(frameAdapter);
                    bgGradientList.setOnItemClickListener(new CollageItemClickListener2(this));
                } else {
                    gradientOpen = true;
                    customBgOpen = true;
                    spaceOpen = true;
                    stickerOpen = true;
                    collageOpen = true;
                    space1Open = true;
                    frameOpen = true;
                    headerLayout.setVisibility(View.VISIBLE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_Space:
                stickerDeselectorListener.deselect();
                // This panel builds no adapter: opening shows spaceLayout and closing hides it,
                // with the same flag handling as the other panels.
                if (spaceOpen) {
                    spaceOpen = false;
                    headerLayout.setVisibility(View.VISIBLE);
                    spaceLayout.setVisibility(View.VISIBLE);
                    customBgOpen = true;
                    gradientOpen = true;
                    collageOpen = true;
                    frameOpen = true;
                    space1Open = true;
                    stickerOpen = true;
                    collageList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                } else {
                    spaceOpen = true;
                    customBgOpen = true;
                    gradientOpen = true;
                    collageOpen = true;
                    space1Open = true;
                    frameOpen = true;
                    stickerOpen = true;
                    headerLayout.setVisibility(View.VISIBLE);
                    spaceLayout.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_Space1:
                stickerDeselectorListener.deselect();

                // Same toggle for space1Layout.
                if (space1Open) {
                    space1Open = false;
                    headerLayout.setVisibility(View.VISIBLE);
                    space1Layout.setVisibility(View.VISIBLE);
                    customBgOpen = true;
                    gradientOpen = true;
                    spaceOpen = true;
                    collageOpen = true;
                    frameOpen = true;
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);

                } else {
                    space1Open = true;
                    customBgOpen = true;
                    gradientOpen = true;
                    stickerOpen = true;
                    spaceOpen = true;
                    collageOpen = true;
                    frameOpen = true;
                    headerLayout.setVisibility(View.VISIBLE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_Frame:
                stickerDeselectorListener.deselect();
                // Opening builds a FrameAdapter over frameItems and attaches
                // FrameItemClickListener to frameList.
                if (frameOpen) {
                    frameOpen = false;
                    headerLayout.setVisibility(View.VISIBLE);
                    frameList.setVisibility(View.VISIBLE);
                    customBgOpen = true;
                    gradientOpen = true;
                    spaceOpen = true;
                    space1Open = true;
                    collageOpen = true;
                    stickerOpen = true;
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                    frameAdapter = new FrameAdapter(this, frameItems);
                    frameList.setAdapter(frameAdapter);
                    frameList.setOnItemClickListener(new FrameItemClickListener(this));
                } else {
                    frameOpen = true;
                    customBgOpen = true;
                    gradientOpen = true;
                    spaceOpen = true;
                    collageOpen = true;
                    stickerOpen = true;
                    space1Open = true;
                    headerLayout.setVisibility(View.VISIBLE);
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                    stickerMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_Text:
                stickerDeselectorListener.deselect();
                // A new TextDailog is made on every tap and stored in textDialog. Dialog.onCreate
                // runs on its first show, which rebinds the shared text fields, such as textInput,
                // previewText and fontSpinner, to this dialog's views.
                textDialog = new TextDailog(this);
                // A transparent window background means only the dialog layout's own views are
                // drawn, without the default dialog frame.
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Tapping outside cancels the dialog without adding a sticker.
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                frameOpen = true;
                space1Open = true;
                customBgOpen = true;
                gradientOpen = true;
                spaceOpen = true;
                collageOpen = true;
                stickerOpen = true;
                frameList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                bgGradientList.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
                bgList.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                break;

            case R.id.iv_Sticker:
                stickerDeselectorListener.deselect();

                // While stickerOpen is true, this branch rebuilds the sticker data, shows the menu
                // and sets the flag to false.
                if (stickerOpen) {
                    // Flips stickerList's visibility on each pass through this branch, starting
                    // from whatever state it has at that moment.
                    if (stickerList.getVisibility() == View.VISIBLE) {
                        stickerList.setVisibility(View.GONE);
                    } else {
                        stickerList.setVisibility(View.VISIBLE);
                    }
                    // Thirty-seven sticker drawables, s_1 to s_37; the list and its StickerAdapter
                    // are rebuilt on every opening tap.
                    stickerIds = new ArrayList<>();
                    stickerIds.add(R.drawable.s_1);
                    stickerIds.add(R.drawable.s_2);
                    stickerIds.add(R.drawable.s_3);
                    stickerIds.add(R.drawable.s_4);
                    stickerIds.add(R.drawable.s_5);
                    stickerIds.add(R.drawable.s_6);
                    stickerIds.add(R.drawable.s_7);
                    stickerIds.add(R.drawable.s_8);
                    stickerIds.add(R.drawable.s_9);
                    stickerIds.add(R.drawable.s_10);
                    stickerIds.add(R.drawable.s_11);
                    stickerIds.add(R.drawable.s_12);
                    stickerIds.add(R.drawable.s_13);
                    stickerIds.add(R.drawable.s_14);
                    stickerIds.add(R.drawable.s_15);
                    stickerIds.add(R.drawable.s_16);
                    stickerIds.add(R.drawable.s_17);
                    stickerIds.add(R.drawable.s_18);
                    stickerIds.add(R.drawable.s_19);
                    stickerIds.add(R.drawable.s_20);
                    stickerIds.add(R.drawable.s_21);
                    stickerIds.add(R.drawable.s_22);
                    stickerIds.add(R.drawable.s_23);
                    stickerIds.add(R.drawable.s_24);
                    stickerIds.add(R.drawable.s_25);
                    stickerIds.add(R.drawable.s_26);
                    stickerIds.add(R.drawable.s_27);
                    stickerIds.add(R.drawable.s_28);
                    stickerIds.add(R.drawable.s_29);
                    stickerIds.add(R.drawable.s_30);
                    stickerIds.add(R.drawable.s_31);
                    stickerIds.add(R.drawable.s_32);
                    stickerIds.add(R.drawable.s_33);
                    stickerIds.add(R.drawable.s_34);
                    stickerIds.add(R.drawable.s_35);
                    stickerIds.add(R.drawable.s_36);
                    stickerIds.add(R.drawable.s_37);
                    stickerAdapter = new StickerAdapter(this, stickerIds);
                    stickerList.setAdapter(stickerAdapter);
                    stickerList.setOnItemClickListener(new StickerItemClickListener(this));
                    // Other panels and the Hide button hide the sticker rows; opening shows them.
                    stickerMenu.setVisibility(View.VISIBLE);
                    stickerListLayout.setVisibility(View.VISIBLE);
                    stickerOpen = false;
                    frameOpen = true;
                    space1Open = true;
                    customBgOpen = true;
                    gradientOpen = true;
                    spaceOpen = true;
                    collageOpen = true;
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                } else {
                    // The close branch resets the flags and hides the other panels, but leaves
                    // stickerMenu and stickerList as they are.
                    stickerOpen = true;
                    frameOpen = true;
                    space1Open = true;
                    customBgOpen = true;
                    gradientOpen = true;
                    spaceOpen = true;
                    collageOpen = true;
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    bgGradientList.setVisibility(View.GONE);
                    bgList.setVisibility(View.GONE);
                }
                break;

            case R.id.HlBack:
                stickerDeselectorListener.deselect();

                // Hides only the inner sticker row. stickerMenu and stickerOpen are left
                // unchanged, so the next Sticker tap runs the close branch.
                stickerListLayout.setVisibility(View.GONE);
                break;

        }
    }

    public static boolean firstRun = true;
    /**
     * Measured from previewText on each random style tap and passed to TextureFactory as a Point.
     */
    public int textWidth, textHeight;
    /**
     * Each text sticker created by the dialog's close button is appended here as well as added to
     * mainFrame.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * At most one sticker is in edit mode: the close handler turns the previous activeSticker off
     * before turning the new one on.
     */
    public StickerView activeSticker;
    /**
     * Holds the cropped text image of the latest sticker; it is null when the rendered text frame
     * had no pixel with alpha above 0.
     */
    public Bitmap stickerBitmap;

    public int selectedPosition;
    public ImageView editTextButton;
    /**
     * The last shader chosen by the random style button.
     */
    public Shader textShader;
    /**
     * editLayer holds the text input; closeButton and textSettings are shown when it is hidden and
     * hidden when it is shown.
     */
    public LinearLayout editLayer;
    public TextView previewText;
    public TextView doneButton;
    public LinearLayout textSettings;
    public ImageView previewIcon;
    public TextView closeButton;
    public EditText textInput;
    public ImageView colorPickButton;
    public ImageView textBackColorButton;
    public ImageView randomStyleButton;
    public SeekBar sizeSeekBar;
    /**
     * Safe to call before any sticker exists because of the null check. It changes nothing but the
     * active sticker's edit mode.
     */
    public StickerDeselector stickerDeselectorListener = new StickerDeselector() {
        @Override
        public void deselect() {

            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
        }
    };
    public LinearLayout stickerMenu;
    public LinearLayout stickerListLayout;
    public ImageView stickerBackButton;
    /**
     * The text confirmed with the Done button, which the random style button puts back into the
     * preview. Before the first Done it is null, and TextView.setText(null) leaves the preview
     * empty.
     */
    public String overlayText;
    /**
     * Starting colour for the background picker and both text pickers; it begins as white.
     */
    public int currentColor = Color.WHITE;
    /**
     * Mirrors the size bar: it starts at 30, the bar's initial progress, and takes each new
     * progress value.
     */
    public int textSize = 30;
    /**
     * A single generator shared by all random style taps.
     */
    public Random random = new Random();
    public SeekBar opacitySeekBar;
    /**
     * The most recent dialog; each Text tap replaces it.
     */
    public TextDailog textDialog;
    public ArrayList<Typeface> fonts;
    public Spinner fontSpinner;
    /**
     * The dialog view that is rendered and cropped to make a sticker.
     */
    public FrameLayout textFrame;
    /**
     * Read and written through the static accessors below.
     */
    public int selectedIndex;

    /**
     * Reads the static interstitialAd rather than the activity argument, so onCreate must have
     * assigned the field first. The request comes from ImageSwapHelper.createAdRequest, and its
     * wrapped request is passed to the ad.
     */
    public static void loadAd(CollageEditingActivity activity) {
        AdRequestWrapper adRequest = ImageSwapHelper.createAdRequest();
        interstitialAd.ad.zza(adRequest.request);
    }

    public static int getSelectedIndex(CollageEditingActivity activity) {
        return activity.selectedIndex;
    }

    /**
     * Returns the value it stores: setSelectedIndex(a, 4) sets a.selectedIndex to 4 and returns 4,
     * so a caller can assign it and use it in one expression.
     */
    public static int setSelectedIndex(CollageEditingActivity activity, int index) {
        activity.selectedIndex = index;
        return index;
    }

    /**
     * collageType is the shown layout's code: the picked image count, from 1 to 9, until the
     * collage panel switches layouts (GridItemClickListener1..9), or 0 when onCreate matched none.
     */
    public static int getCollageType(CollageEditingActivity activity) {
        return activity.collageType;
    }

    /**
     * A non-static inner class: its onCreate writes view references into the activity's fields and
     * its handlers read them, so those fields belong to whichever dialog was created last.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {
        /**
         * Kept for Toasts, the input method service and the font adapter.
         */
        public CollageEditingActivity activity;

        public TextDailog(CollageEditingActivity activity) {
            super(activity);
            this.activity = activity;
        }

        /**
         * Routes the dialog's buttons: the two colour pickers, close (which makes the sticker),
         * Done and edit text.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text_back_color:
                    // Both colour buttons refuse to open while the preview text is empty, which is
                    // the case before the first Done.
                    if (previewText.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerDialogBuilder
                                .with(CollageEditingActivity.this)
                                .initialColor(currentColor)
                                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                                .density(12)
                                .setOnColorSelectedListener(new TextBackColorChangeListener(this))
                                .setPositiveButton("ok", new CollageEditingActivity$TextDailog$8(this))
                                .setNegativeButton("cancel", new CollageEditingActivity$TextDailog$7(this))
                                .showColorEdit(true)
                                .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                                .build()
                                .show();
                    }
                    break;
                case R.id.dailog_close:
                    // Renders the whole text frame, including the preview and its styling, into an
                    // ARGB_8888 bitmap. A new bitmap of that kind starts fully transparent, which
                    // is what makes the crop scan below work.
                    FrameLayout frameTxt = CollageEditingActivity.this.textFrame;
                    Bitmap bitmapTxt = Bitmap.createBitmap(frameTxt.getWidth(), frameTxt.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvasTxt = new Canvas(bitmapTxt);
                    frameTxt.draw(canvasTxt);
                    // Find the bounding box of the non-transparent pixels to crop the text
                    int imgWidth = bitmapTxt.getWidth(), imgHeight = bitmapTxt.getHeight(), leftXTxt = imgWidth, rightXTxt = -1, topYTxt = imgHeight, bottomYTxt = -1;
                    for (int y = 0; y < bitmapTxt.getHeight(); y++) {
                        for (int x = 0; x < bitmapTxt.getWidth(); x++) {
                            // The top byte of each ARGB pixel is its alpha. Any value above 0
                            // counts, so faint anti-aliased edges stay inside the crop.
                            if (((bitmapTxt.getPixel(x, y) >> 24) & 0xff) > 0) {
                                if (x < leftXTxt) {
                                    leftXTxt = x;
                                }
                                if (x > rightXTxt) {
                                    rightXTxt = x;
                                }
                                if (y < topYTxt) {
                                    topYTxt = y;
                                }
                                if (y > bottomYTxt) {
                                    bottomYTxt = y;
                                }
                            }
                        }
                    }
                    // Cleared first, so that a frame with nothing drawn yields null instead of the
                    // previous sticker's image.
                    CollageEditingActivity.this.stickerBitmap = null;
                    // Example: opaque pixels spanning x 10 to 49 and y 5 to 24 crop at (10, 5)
                    // with size 40 by 20. With no opaque pixel, rightXTxt stays -1, below leftXTxt
                    // (the width), so the test fails and stickerBitmap stays null.
                    if (rightXTxt >= leftXTxt && bottomYTxt >= topYTxt) {
                        CollageEditingActivity.this.stickerBitmap = Bitmap.createBitmap(bitmapTxt, leftXTxt, topYTxt, rightXTxt - leftXTxt + 1, bottomYTxt - topYTxt + 1);
                    }
                    // MATCH_PARENT params make the StickerView span mainFrame. Its operation
                    // listener is built with this dialog and the new sticker.
                    StickerView sticker = new StickerView(CollageEditingActivity.this);
                    sticker.setBitmap(CollageEditingActivity.this.stickerBitmap);
                    sticker.setOperationListener(new StickerOperationListener(this, sticker));
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    CollageEditingActivity.this.mainFrame.addView(sticker, params);
                    CollageEditingActivity.this.stickerViews.add(sticker);
                    if (CollageEditingActivity.this.activeSticker != null) {
                        CollageEditingActivity.this.activeSticker.setInEdit(false);
                    }
                    CollageEditingActivity.this.activeSticker = sticker;
                    CollageEditingActivity.this.activeSticker.setInEdit(true);
                    // The dialog closes only after the sticker has been added and made active.
                    dismiss();
                    break;
                case R.id.ed_done:
                    // Empty input shows an error on the field and keeps the edit layer open.
                    if (textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");
                    } else {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                        // Hides the keyboard using the Done button's window token, then swaps the
                        // edit layer for the settings row.
                        imm.hideSoftInputFromWindow(doneButton.getWindowToken(), 0);
                        editLayer.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                        previewIcon.setVisibility(View.GONE);
                        textSettings.setVisibility(View.VISIBLE);
                        // The text is copied to overlayText and to the preview before the field is
                        // cleared, so the next edit starts empty.
                        overlayText = textInput.getText().toString();
                        previewText.setText(textInput.getText().toString());
                        textInput.getText().clear();
                    }
                    break;
                case R.id.edittxt:
                    // Returns to the input layer; the preview keeps its text until Done is pressed
                    // again.
                    editLayer.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.GONE);
                    textSettings.setVisibility(View.GONE);
                    break;
                case R.id.colorpic:
                    if (previewText.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerDialogBuilder
                                .with(CollageEditingActivity.this)
                                .initialColor(currentColor)
                                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                                .density(12)
                                .setOnColorSelectedListener(new TextColorChangeListener(this))
                                .setPositiveButton("ok", new CollageEditingActivity$TextDailog$11(this))
                                .setNegativeButton("cancel", new CollageEditingActivity$TextDailog$10(this))
                                .showColorEdit(true)
                                .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                                .build()
                                .show();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature has to come before setContentView, because Android throws if a
            // window feature is requested after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            ViewUtils.setFullScreen(true);
            setContentView(R.layout.custom_dailog);
            // These lookups rebind the activity's shared fields to this dialog's views.
            textInput = findViewById(R.id.ET_text);
            editLayer = findViewById(R.id.ll_Editlayer);
            doneButton = findViewById(R.id.ed_done);
            doneButton.setOnClickListener(this);
            previewText = findViewById(R.id.TV_Text);
            closeButton = findViewById(R.id.dailog_close);
            colorPickButton = findViewById(R.id.colorpic);
            textBackColorButton = findViewById(R.id.text_back_color);
            closeButton.setOnClickListener(this);
            colorPickButton.setOnClickListener(this);
            textBackColorButton.setOnClickListener(this);
            editTextButton = findViewById(R.id.edittxt);
            editTextButton.setOnClickListener(this);
            randomStyleButton = findViewById(R.id.btn);
            effectGroup = findViewById(R.id.rg);
            textFrame = findViewById(R.id.FLText);
            textSettings = findViewById(R.id.setdata);
            previewIcon = findViewById(R.id.imageView1);
            opacitySeekBar = findViewById(R.id.opacity);


            textureList = findViewById(R.id.hlvTexture);
            closeButton.setVisibility(View.VISIBLE);
            textureNames = new ArrayList<>();
            textureNames.clear();
            // The folder name "textture" must match the assets directory exactly. An IOException
            // from list leaves the list empty, and the adapter is still built.
            AssetManager am = getResources().getAssets();

            try {
                String[] assets = am.list("textture");
                if (assets != null) {
                    // Each entry keeps the folder prefix because AssetManager.open takes a path
                    // relative to the assets root.
                    for (int i = 0; i < assets.length; i++) {
                        textureNames.add("textture" + "/" + assets[i]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            textureAdapter = new TextureAdapter(textureNames, CollageEditingActivity.this);
            textureList.setAdapter(textureAdapter);


            textureList.setVisibility(View.VISIBLE);
            textureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 removes the shader instead of loading a texture, so the first
                    // asset name is never applied. Other positions decode their file and tile it
                    // across the text in both directions.
                    if (position == 0) {
                        previewText.getPaint().setShader(null); // Textview.getPaint().setShader(null) will remove the texture.
                        // Setting the same text again makes the view redraw without the shader.
                        previewText.setText(previewText.getText().toString());
                    } else {
                        AssetManager am = getAssets();
                        try (InputStream in = am.open(textureNames.get(position))) {
                            // decodeStream returns null when the file cannot be decoded as an
                            // image.
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            // The view is put on a software layer before the shader is set, as the
                            // random style handler also does.
                            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            previewText.getPaint().setShader(shader);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Fonts
            fonts = new ArrayList<Typeface>();
            // Twenty-three fonts: getFont0 to getFont11, then getFont13 to getFont23, so list
            // position 12 holds getFont13.
            fonts.add(FontProvider.getFont0(getApplicationContext()));
            fonts.add(FontProvider.getFont1(getApplicationContext()));
            fonts.add(FontProvider.getFont2(getApplicationContext()));
            fonts.add(FontProvider.getFont3(getApplicationContext()));
            fonts.add(FontProvider.getFont4(getApplicationContext()));
            fonts.add(FontProvider.getFont5(getApplicationContext()));
            fonts.add(FontProvider.getFont6(getApplicationContext()));
            fonts.add(FontProvider.getFont7(getApplicationContext()));
            fonts.add(FontProvider.getFont8(getApplicationContext()));
            fonts.add(FontProvider.getFont9(getApplicationContext()));
            fonts.add(FontProvider.getFont10(getApplicationContext()));
            fonts.add(FontProvider.getFont11(getApplicationContext()));
            fonts.add(FontProvider.getFont13(getApplicationContext()));
            fonts.add(FontProvider.getFont14(getApplicationContext()));
            fonts.add(FontProvider.getFont15(getApplicationContext()));
            fonts.add(FontProvider.getFont16(getApplicationContext()));
            fonts.add(FontProvider.getFont17(getApplicationContext()));
            fonts.add(FontProvider.getFont18(getApplicationContext()));
            fonts.add(FontProvider.getFont19(getApplicationContext()));
            fonts.add(FontProvider.getFont20(getApplicationContext()));
            fonts.add(FontProvider.getFont21(getApplicationContext()));
            fonts.add(FontProvider.getFont22(getApplicationContext()));
            fonts.add(FontProvider.getFont23(getApplicationContext()));


            fontSpinner = findViewById(R.id.spinnerFont);
            fontAdapter = new FontAdapter(activity, fonts, "Font");
            fontSpinner.setAdapter(fontAdapter);
            fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    if (position == 0) {

                        // Each branch fetches the typeface from FontProvider again rather than
                        // from fonts, so the two sequences must stay in the same order.
                        previewText.setTypeface(FontProvider.getFont0(activity));
                    } else if (position == 1) {

                        previewText.setTypeface(FontProvider.getFont1(activity));
                    } else if (position == 2) {

                        previewText.setTypeface(FontProvider.getFont2(activity));
                    } else if (position == 3) {

                        previewText.setTypeface(FontProvider.getFont3(activity));
                    } else if (position == 4) {

                        previewText.setTypeface(FontProvider.getFont4(activity));
                    } else if (position == 5) {

                        previewText.setTypeface(FontProvider.getFont5(activity));
                    } else if (position == 6) {

                        previewText.setTypeface(FontProvider.getFont6(activity));
                    } else if (position == 7) {

                        previewText.setTypeface(FontProvider.getFont7(activity));
                    } else if (position == 8) {

                        previewText.setTypeface(FontProvider.getFont8(activity));
                    } else if (position == 9) {

                        previewText.setTypeface(FontProvider.getFont9(activity));
                    } else if (position == 10) {

                        previewText.setTypeface(FontProvider.getFont10(activity));
                    } else if (position == 11) {

                        previewText.setTypeface(FontProvider.getFont11(activity));
                    } else if (position == 12) {

                        // Position 12 maps to getFont13, matching the gap in the fonts list.
                        previewText.setTypeface(FontProvider.getFont13(activity));
                    } else if (position == 13) {

                        previewText.setTypeface(FontProvider.getFont14(activity));
                    } else if (position == 14) {

                        previewText.setTypeface(FontProvider.getFont15(activity));
                    } else if (position == 15) {

                        previewText.setTypeface(FontProvider.getFont16(activity));
                    } else if (position == 16) {

                        previewText.setTypeface(FontProvider.getFont17(activity));
                    } else if (position == 17) {

                        previewText.setTypeface(FontProvider.getFont18(activity));
                    } else if (position == 18) {

                        previewText.setTypeface(FontProvider.getFont19(activity));
                    } else if (position == 19) {

                        previewText.setTypeface(FontProvider.getFont20(activity));
                    } else if (position == 20) {

                        previewText.setTypeface(FontProvider.getFont21(activity));
                    } else if (position == 21) {

                        previewText.setTypeface(FontProvider.getFont22(activity));
                    } else if (position == 22) {

                        previewText.setTypeface(FontProvider.getFont23(activity));
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }

            });


            previewText.getText().toString();
            sizeSeekBar = findViewById(R.id.size);
            // Range 0 to 70; the starting value 30 matches the textSize default.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);
            sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The progress is used as the size directly. TextView.setTextSize(float) reads
                    // it in scaled pixels, and progress 0 gives size 0.
                    textSize = progress;
                    previewText.setTextSize(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            randomStyleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The factory gets the preview's current size, which is 0 by 0 if the preview
                    // has not been laid out yet.
                    textWidth = previewText.getWidth();
                    textHeight = previewText.getHeight();
                    textureFactory = new TextureFactory(activity, new Point(textWidth, textHeight));
                    // nextInt(3) yields 0, 1 or 2, one value per shader, and the chosen shader is
                    // kept in textShader.
                    int random = CollageEditingActivity.this.random.nextInt(3);
                    if (random == 0) {
                        CollageEditingActivity.this.textShader = CollageEditingActivity.this.textureFactory.createFirstShader();
                        // Each branch resets the preview text to overlayText.
                        previewText.setText(overlayText);
                    } else if (random == 1) {
                        CollageEditingActivity.this.textShader = CollageEditingActivity.this.textureFactory.createSecondShader();
                        previewText.setText(overlayText);
                    } else {
                        CollageEditingActivity.this.textShader = CollageEditingActivity.this.textureFactory.createThirdShader();
                        previewText.setText(overlayText);
                    }
                    // The new shader replaces any texture shader set from the texture list.
                    previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    previewText.getPaint().setShader(CollageEditingActivity.this.textShader);
                }
            });
            effectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Normal removes the mask filter; the other two choices replace it.
                    if (checkedId == R.id.rb_normal) {
                        previewText.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        // EmbossMaskFilter takes a light direction vector, an ambient level, a
                        // specular strength and a blur radius. Emboss lights from {1, 5, 1} with
                        // specular 8 and deboss from {0, -1, 0.5} with specular 13, both with
                        // ambient 0.8 and blur 7.
                        EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 5, 1}, 0.8f, 8, 7);
                        previewText.getPaint().setMaskFilter(embossMaskFilter);
                    } else if (checkedId == R.id.rb_deboss) {
                        EmbossMaskFilter deboss_mask = new EmbossMaskFilter(new float[]{0, -1, 0.5f}, 0.8f, 13, 7);
                        previewText.getPaint().setMaskFilter(deboss_mask);
                    }
                }
            });
            // The preview icon dismisses the dialog without creating a sticker.
            previewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

}
