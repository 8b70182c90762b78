/*
 * Builds a photo collage screen: it shows one collage layout fragment, lets the user place
 * stickers and styled text on top of it, and saves the composed frame as a JPEG. onCreate wires
 * the toolbar, fills the frame strip from assets, prepares an interstitial ad and then calls
 * showSelectedCollage, which picks the fragment from the shared key FileCounter.selectedCollage
 * and swaps it into R.id.iv_frm. The inner TextDailog edits a preview TextView's text, font, size,
 * colors, texture shader and emboss style. On close it snapshots that text into a cropped bitmap
 * and adds it to mainFrame as a StickerView. inEditView and onDeselectListener track the sticker
 * last put into edit mode, and every toolbar action deselects it first. Saving draws mainFrame
 * into a bitmap, writes it under external storage, publishes the bitmap and path in static fields
 * and opens ShareActivity.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_3_0;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_3_1;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_3_2;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_3_3;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_3_4;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_3_5;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_4_0;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_4_1;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_4_2;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_4_3;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_5_0;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_5_1;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_5_2;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_5_3;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_5_4;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_6_0;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_6_1;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_6_2;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_8_0;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_8_1;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_8_2;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.Fragmentsall.Collage_8_3;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.view.HorizontalListView;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.ShareActivity;
import cyvobex.familyphotoframe.familyphotocollage.TextDemo.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AdRequestWrapper;
import unnamed.BackgroundColorSelectedListener;
import unnamed.CompatSettings;
import unnamed.DeselectListener;
import unnamed.EffectFilters;
import unnamed.FileCounter;
import unnamed.FontAdapter;
import unnamed.FrameItemClickListener;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialListener;
import unnamed.StickerAdapter;
import unnamed.StickerItemClickListener;
import unnamed.StickerOperationListener;
import unnamed.TextColorSelectedListener;
import unnamed.TextureFactory;
import unnamed.TextureAdapter;
import unnamed.Utils;

public class FrameEditActivity extends AppCompatActivity implements View.OnClickListener {
    public static Uri lastImageUri;
    public static String lastImagePath;
    /**
     * Set to the full composed frame each time the save button succeeds in drawing it; kept static
     * so it outlives this activity instance.
     */
    public static Bitmap savedBitmap;
    /**
     * Assigned in onCreate and read by the save handler and loadInterstitialAd, so those must not
     * run before onCreate has set it.
     */
    public static InterstitialAdManager interstitialAd;
    public static boolean showAd = true;
    public Button stickerButton, textButton;
    public FrameLayout mainFrame;
    public ImageView saveButton;
    /**
     * Strip of text textures inside the text dialog, backed by arlTexture.
     */
    public cyvobex.familyphotoframe.familyphotocollage.multiselect.view.HorizontalListView hlvTexture;
    public ArrayList<String> arlTexture;
    public TextureAdapter mAdapterTexture;
    /**
     * Text size slider in the dialog, limited to 0..70 and started at 30.
     */
    public SeekBar size;
    /**
     * Width and height of TV_Text, read when the random effect button is pressed and passed to
     * TextureFactory as the shader size.
     */
    public int width;
    public int height;

    public ImageView colorpic;
    public LinearLayout ll_Editlayer;
    public TextView dailog_close, ed_done;
    public ImageView edittxt;
    public EditText ET_text;
    public TextView TV_Text;
    public FrameLayout iv;
    public ImageView backcolorpic;
    /**
     * Filled by FileCounter.loadAssetList in onCreate before AssetImageAdapter is built over the
     * same list.
     */
    public ArrayList<String> framePaths = new ArrayList<>();
    public FrameEditActivity.AssetImageAdapter assetImageAdapter;
    public HorizontalListView rv;

    public Spinner mFontListSpinner;
    public FontAdapter mFontListAdapter;
    public ArrayList<Typeface> mFontList;
    public SeekBar opacity;
    /**
     * Last text confirmed with Done; the random effect button re-sets TV_Text from it, so it stays
     * null until Done has been pressed once.
     */
    public String mTextContent;
    public TextView tvLabel;
    public RadioGroup mStyleRadioGroup;
    public ImageView btn;
    /**
     * Mirrors the size slider; its start value of 30 matches the slider's initial progress.
     */
    public int mTextSize = 30;
    public TextureFactory mTextEffect;
    public FrameLayout FLText;
    /**
     * Shader from the last press of the random effect button, also installed on TV_Text's paint.
     */
    public Shader myShader;
    /**
     * Source for choosing one of the three text effects.
     */
    public Random random = new Random();
    public LinearLayout setdata;
    public ImageView imageView1;

    /**
     * finish() runs before the default handling, so one back press closes the screen even though
     * replaceFragment put the collage fragment on the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Handles the sticker, text and save buttons; each case calls onDeselect first, so no sticker
     * is left in edit mode when a new tool opens or the frame is drawn.
     */
    @SuppressLint({"WrongConstant", "WrongConstant"})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Sticker:
                onDeselectListener.onDeselect();

                // Acts as a toggle: hiding keeps the current adapter, while showing rebuilds the
                // 37 drawable ids, a new StickerAdapter and a new click listener every time.
                if (mHlv_sticker.getVisibility() == View.VISIBLE) {
                    mHlv_sticker.setVisibility(View.GONE);
                } else {
                    mHlv_sticker.setVisibility(View.VISIBLE);
                    mImages = new ArrayList<>();
                    mImages.add(R.drawable.s_1);
                    mImages.add(R.drawable.s_2);
                    mImages.add(R.drawable.s_3);
                    mImages.add(R.drawable.s_4);
                    mImages.add(R.drawable.s_5);
                    mImages.add(R.drawable.s_6);
                    mImages.add(R.drawable.s_7);
                    mImages.add(R.drawable.s_8);
                    mImages.add(R.drawable.s_9);
                    mImages.add(R.drawable.s_10);
                    mImages.add(R.drawable.s_11);
                    mImages.add(R.drawable.s_12);
                    mImages.add(R.drawable.s_13);
                    mImages.add(R.drawable.s_14);
                    mImages.add(R.drawable.s_15);
                    mImages.add(R.drawable.s_16);
                    mImages.add(R.drawable.s_17);
                    mImages.add(R.drawable.s_18);
                    mImages.add(R.drawable.s_19);
                    mImages.add(R.drawable.s_20);
                    mImages.add(R.drawable.s_21);
                    mImages.add(R.drawable.s_22);
                    mImages.add(R.drawable.s_23);
                    mImages.add(R.drawable.s_24);
                    mImages.add(R.drawable.s_25);
                    mImages.add(R.drawable.s_26);
                    mImages.add(R.drawable.s_27);
                    mImages.add(R.drawable.s_28);
                    mImages.add(R.drawable.s_29);
                    mImages.add(R.drawable.s_30);
                    mImages.add(R.drawable.s_31);
                    mImages.add(R.drawable.s_32);
                    mImages.add(R.drawable.s_33);
                    mImages.add(R.drawable.s_34);
                    mImages.add(R.drawable.s_35);
                    mImages.add(R.drawable.s_36);
                    mImages.add(R.drawable.s_37);
                    // The StickerItemClickListener gets this activity, so it can reach the sticker
                    // fields declared at the end of the class.
                    adapter = new StickerAdapter(this, mImages);
                    mHlv_sticker.setAdapter(adapter);
                    mHlv_sticker.setOnItemClickListener(new StickerItemClickListener(this));
                }


                break;
            case R.id.ll_Text:
                onDeselectListener.onDeselect();
                // A new dialog is built on every press; its onCreate re-binds the shared fields
                // such as TV_Text and ET_text to this dialog's views.
                dailog = new FrameEditActivity.TextDailog(FrameEditActivity.this);
                // Color 0 is fully transparent ARGB, so only the dialog layout's own drawing is
                // visible around it.
                dailog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dailog.setCanceledOnTouchOutside(true);
                dailog.show();
                break;

            case R.id.saveimg:
                onDeselectListener.onDeselect();

                // The bitmap takes mainFrame's current size, so the frame must already be laid
                // out; a zero width or height makes createBitmap throw.
                Bitmap definedBitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas defineCanvas = new Canvas(definedBitmap);
                mainFrame.draw(defineCanvas);
                // Publishes the rendered frame even if the file write below fails.
                this.savedBitmap = definedBitmap;

                // Files go into a "Family Photo Frame" folder under the external storage root;
                // mkdirs creates it when missing and its result is not checked.
                File dir2 = Environment.getExternalStorageDirectory();
                File myDir2 = new File(dir2.getAbsolutePath() + "/" + "Family Photo Frame");
                myDir2.mkdirs();
                // The pattern yyyyMMdd_HHmmss yields an eight-digit date, an underscore and six
                // time digits, so two saves within the same second produce the same name and the
                // second write overwrites the first file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String fname = (new StringBuilder()).append(timeStamp).append(".jpeg")
                        .toString();
                File file2 = new File(myDir2, fname);
                file2.renameTo(file2);
                String pathnew = (new StringBuilder()).append("file://").append(dir2).append("/" + "Family Photo Frame" + "/").append(fname)
                        .toString();
                // Set before the write, so it points at the new name even when writing fails.
                FileCounter.savedImagePath = (new StringBuilder()).append(dir2).append("/" + "Family Photo Frame" + "/").append(fname)
                        .toString();
                // A failure here is only printed, and the share screen is then not opened.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                    // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel, so
                    // transparency in the frame is not preserved.
                    definedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(pathnew)));
                    Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

                // The share screen opens first, then the ad is shown only if the manager reports
                // it ready.
                startActivity(new Intent(FrameEditActivity.this, ShareActivity.class));
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.impl.show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_frame_edit);
        getWindow().setFlags(WindowManager.
                        LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        stickerButton = findViewById(R.id.ll_Sticker);
        textButton = findViewById(R.id.ll_Text);
        textButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        mainFrame = findViewById(R.id.FlMainFrame);
        saveButton = findViewById(R.id.saveimg);
        saveButton.setOnClickListener(this);
        tvLabel = findViewById(R.id.lltxt);
        // The label typeface is loaded from the "lucon.ttf" asset and also stored in
        // FileCounter.labelTypeface for use beyond this view.
        Typeface adj = Typeface.createFromAsset(tvLabel.getContext().getAssets(), "lucon.ttf");
        FileCounter.labelTypeface = adj;
        tvLabel.setTypeface(adj);
        iv = findViewById(R.id.iv_frm);
        rv = findViewById(R.id.llframelist);
        // Asset paths from the folder named by FileCounter.collageNameFolder are appended to
        // framePaths, which the strip then shows through AssetImageAdapter.
        FileCounter.loadAssetList(this, framePaths, FileCounter.collageNameFolder);
        assetImageAdapter = new FrameEditActivity.AssetImageAdapter(framePaths, this);
        rv.setAdapter(assetImageAdapter);
        rv.setOnItemClickListener(new FrameItemClickListener(this));
        // Must be bound here because the sticker case of onClick uses it without a null check.
        mHlv_sticker = findViewById(R.id.hlvSticker);

        // The ad unit id comes from a string resource, the listener gets this activity, and the
        // first request is loaded at once by passing the wrapper's request to impl.zza.
        InterstitialAdManager fullScreenAd = new InterstitialAdManager(this);
        fullScreenAd.impl.setAdUnitId(getString(R.string.interstitial_full_screen));
        fullScreenAd.setListener(new InterstitialListener(this));
        interstitialAd = fullScreenAd;
        AdRequestWrapper adRequest = Utils.newAdRequest();
        fullScreenAd.impl.zza(adRequest.request);

        // Tapping the bare frame takes the current sticker out of edit mode.
        mainFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeselectListener.onDeselect();
            }
        });

        // Runs last so the frame views already exist when the fragment transaction is queued.
        showSelectedCollage();
    }

    /**
     * Sends a fresh request on the same static manager; it relies on onCreate having assigned
     * interstitialAd.
     */
    public void loadInterstitialAd() {
        AdRequestWrapper adRequest = Utils.newAdRequest();
        interstitialAd.impl.zza(adRequest.request);
    }

    /**
     * Maps the key "treepreview" plus two digits to the Collage class with those digits split by
     * an underscore, e.g. "treepreview52" becomes Collage_5_2. An unknown key replaces nothing and
     * leaves iv_frm as the layout defines it, while a null key throws.
     */
    public final void showSelectedCollage(){
        if (FileCounter.selectedCollage.equals("treepreview30")) {
            replaceFragment(new Collage_3_0());
        } else if (FileCounter.selectedCollage.equals("treepreview31")) {
            replaceFragment(new Collage_3_1());
        } else if (FileCounter.selectedCollage.equals("treepreview32")) {
            replaceFragment(new Collage_3_2());
        } else if (FileCounter.selectedCollage.equals("treepreview33")) {
            replaceFragment(new Collage_3_3());
        } else if (FileCounter.selectedCollage.equals("treepreview34")) {
            replaceFragment(new Collage_3_4());
        } else if (FileCounter.selectedCollage.equals("treepreview35")) {
            replaceFragment(new Collage_3_5());
        } else if (FileCounter.selectedCollage.equals("treepreview40")) {
            replaceFragment(new Collage_4_0());
        } else if (FileCounter.selectedCollage.equals("treepreview41")) {
            replaceFragment(new Collage_4_1());
        } else if (FileCounter.selectedCollage.equals("treepreview42")) {
            replaceFragment(new Collage_4_2());
        } else if (FileCounter.selectedCollage.equals("treepreview43")) {
            replaceFragment(new Collage_4_3());
        } else if (FileCounter.selectedCollage.equals("treepreview50")) {
            replaceFragment(new Collage_5_0());
        } else if (FileCounter.selectedCollage.equals("treepreview51")) {
            replaceFragment(new Collage_5_1());
        } else if (FileCounter.selectedCollage.equals("treepreview52")) {
            replaceFragment(new Collage_5_2());
        } else if (FileCounter.selectedCollage.equals("treepreview53")) {
            replaceFragment(new Collage_5_3());
        } else if (FileCounter.selectedCollage.equals("treepreview54")) {
            replaceFragment(new Collage_5_4());
        } else if (FileCounter.selectedCollage.equals("treepreview60")) {
            replaceFragment(new Collage_6_0());
        } else if (FileCounter.selectedCollage.equals("treepreview61")) {
            replaceFragment(new Collage_6_1());
        } else if (FileCounter.selectedCollage.equals("treepreview62")) {
            replaceFragment(new Collage_6_2());
        } else if (FileCounter.selectedCollage.equals("treepreview80")) {
            replaceFragment(new Collage_8_0());
        } else if (FileCounter.selectedCollage.equals("treepreview81")) {
            replaceFragment(new Collage_8_1());
        } else if (FileCounter.selectedCollage.equals("treepreview82")) {
            replaceFragment(new Collage_8_2());
        } else if (FileCounter.selectedCollage.equals("treepreview83")) {
            replaceFragment(new Collage_8_3());
        }
    }

    /**
     * Uses the platform fragment manager, so the collage classes must be android.app.Fragment
     * subclasses; commit() is asynchronous, and the fragment is attached on a later pass of the
     * main thread.
     */
    public final void replaceFragment(Fragment nextFrag){
        FragmentTransaction fragmentTransaction = this.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.iv_frm, nextFrag);
        // Adding to the back stack is why onBackPressed calls finish() first.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * List adapter that shows each frame asset path as a decoded thumbnail.
     */
    public class AssetImageAdapter extends BaseAdapter {
        public ArrayList<String> arl;
        public Context context;

        public AssetImageAdapter(ArrayList<String> arl, Context context) {
            this.arl = arl;
            this.context = context;
        }

        public int getCount() {
            return this.arl.size();
        }

        public Object getItem(int position) {
            return this.arl.get(position);
        }

        public long getItemId(int position) {
            // Positions double as ids, since paths have no ids of their own.
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled views are reused; the inflater gets no parent, so the root layout
            // parameters of layout_card1 are not applied.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_card1, null);
            }
            ImageView imageView = convertView.findViewById(R.id.img_android);
            AssetManager assetManager = this.context.getAssets();
            // The asset is opened and decoded at full size on every getView call, with no cache;
            // if opening fails, a recycled view keeps the previous item's image.
            try (InputStream frameStream = assetManager.open(this.arl.get(position))) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(frameStream));
            } catch (IOException e1) {
                e1.printStackTrace();
            }


            return convertView;
        }
    }

    /**
     * Text editor dialog; it stores its views in fields of the enclosing activity, so those fields
     * always refer to the most recently created dialog.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {
        public Activity activity;

        public TextDailog(Activity a) {
            super(a);
            this.activity = a;
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ed_done:
                    // isEmpty rejects only zero-length input; text made only of spaces is
                    // accepted.
                    if (ET_text.getText().toString().isEmpty()) {
                        ET_text.setError("Please Enter Text");
                    } else {
                        // Confirming hides the keyboard, swaps the edit layer for the styled
                        // preview, copies the text into mTextContent and TV_Text, and clears the
                        // input for the next edit.
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(ed_done.getWindowToken(), 0);
                        ll_Editlayer.setVisibility(View.GONE);
                        dailog_close.setVisibility(View.VISIBLE);
                        imageView1.setVisibility(View.GONE);
                        setdata.setVisibility(View.VISIBLE);
                        mTextContent = ET_text.getText().toString();
                        TV_Text.setText(ET_text.getText().toString());
                        ET_text.getText().clear();
                    }
                    break;
                // Returns to the edit layer and hides the close control, so the text cannot be
                // turned into a sticker while it is being typed.
                case R.id.edittxt:
                    ll_Editlayer.setVisibility(View.VISIBLE);
                    dailog_close.setVisibility(View.GONE);
                    setdata.setVisibility(View.GONE);
                    break;
                // Renders FLText into a bitmap, trims it to the smallest box holding any visible
                // pixel, and places the result on the frame as a new sticker.
                case R.id.dailog_close:
                    FrameLayout mParentImageContainer2 = FLText;

                    // FLText must have a non-zero size here, or createBitmap throws.
                    Bitmap editTextBitmap = Bitmap.createBitmap(mParentImageContainer2.getWidth(), mParentImageContainer2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas defineCanvas = new Canvas(editTextBitmap);
                    mParentImageContainer2.draw(defineCanvas);

                    // The bounds start inverted, so the first visible pixel found sets all four at
                    // once.
                    int x1 = Integer.MAX_VALUE;
                    int y1 = Integer.MAX_VALUE;
                    int x2 = Integer.MIN_VALUE;
                    int y2 = Integer.MIN_VALUE;
                    // Reads each pixel with getPixel, so the cost grows with width times height of
                    // FLText.
                    for (int y = 0; y < editTextBitmap.getHeight(); y++) {
                        for (int x = 0; x < editTextBitmap.getWidth(); x++) {
                            // The shift moves the alpha byte down and the mask drops sign
                            // extension; for 0x80FF0000, >> 24 gives 0xFFFFFF80, and & 0xFF leaves
                            // 0x80, which is 128.
                            int alpha = 0xFF & (editTextBitmap.getPixel(x, y) >> 24);
                            if (alpha > 0) // pixel is not 100% transparent
                            {
                                if (x < x1) x1 = x;
                                if (x > x2) x2 = x;
                                if (y < y1) y1 = y;
                                if (y > y2) y2 = y;
                            }
                        }
                    }

                    // With no visible pixel the bounds stay inverted, which this test detects, and
                    // the sticker gets a null bitmap.
                    if ((x2 < x1) || (y2 < y1)) // image completely transparent
                        editTextBitmap = null;
                    else
                        editTextBitmap = Bitmap.createBitmap(editTextBitmap, x1, y1, (x2 - x1) + 1, (y2 - y1) + 1);
                    mStickerBitmap = editTextBitmap;

                    // The new sticker fills mainFrame and is recorded in mBitmapViewList.
                    StickerView bitmapView = new StickerView(activity);
                    bitmapView.setBitmap(mStickerBitmap);
                    bitmapView.setOperationListener(new StickerOperationListener(this, bitmapView));
                    mainFrame.addView(bitmapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    mBitmapViewList.add(bitmapView);
                    // Deselecting before inEditView is reassigned takes the previous sticker out
                    // of edit mode; the new one is then marked as the one in edit.
                    onDeselectListener.onDeselect();
                    inEditView = bitmapView;
                    bitmapView.setInEdit(true);
                    this.dismiss();
                    break;
                // Picker for the text color, allowed only once the preview text is non-empty; it
                // starts from textColor.
                case R.id.colorpic:
                    if (TV_Text.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerDialogBuilder
                                .with(FrameEditActivity.this)
                                .initialColor(textColor)
                                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                                .density(12)
                                .setOnColorSelectedListener(new TextColorSelectedListener(this))
                                .setPositiveButton("ok", new ColorPickerClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                        // The mask filter and shader are cleared first because a
                                        // paint shader replaces the paint color when drawing, so
                                        // the chosen color would not show through a texture or
                                        // random effect.
                                        TV_Text.getPaint().setMaskFilter(null);
                                        TV_Text.getPaint().setShader(null);
                                        TV_Text.setTextColor(selectedColor);
                                        StringBuilder lstColor = null;
                                        if (allColors != null) {
                                            for (Integer color : allColors) {
                                                if (color != null) {
                                                    if (lstColor == null)
                                                        lstColor =  new StringBuilder("Color List:");

                                                    lstColor.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                                }
                                            }
                                        }
                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .showColorEdit(true)
                                .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                                .build()
                                .show();
                    }
                    break;

                // Same flow as the text color picker, but the chosen color becomes TV_Text's
                // background; it also starts from textColor and clears the text shader and mask
                // filter.
                case R.id.text_back_color:
                    if (TV_Text.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerDialogBuilder
                                .with(FrameEditActivity.this)
                                .initialColor(textColor)
                                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                                .density(12)
                                .setOnColorSelectedListener(new BackgroundColorSelectedListener(this))
                                .setPositiveButton("ok", new ColorPickerClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                        TV_Text.getPaint().setMaskFilter(null);
                                        TV_Text.getPaint().setShader(null);
                                        TV_Text.setBackgroundColor(selectedColor);
                                        StringBuilder lstColor = null;
                                        if (allColors != null) {
                                            for (Integer color : allColors) {
                                                if (color != null) {
                                                    if (lstColor == null)
                                                        lstColor =  new StringBuilder("Color List:");

                                                    lstColor.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                                }
                                            }
                                        }
                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .showColorEdit(true)
                                .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                                .build()
                                .show();
                    }
                    break;
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The window feature must be requested before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            CompatSettings.setEnabled(true);

            setContentView(R.layout.custom_dailog);
            ET_text = findViewById(R.id.ET_text);
            ll_Editlayer = findViewById(R.id.ll_Editlayer);
            ed_done = findViewById(R.id.ed_done);
            ed_done.setOnClickListener(this);
            TV_Text = findViewById(R.id.TV_Text);
            dailog_close = findViewById(R.id.dailog_close);
            colorpic = findViewById(R.id.colorpic);
            backcolorpic = findViewById(R.id.text_back_color);

            dailog_close.setOnClickListener(this);
            colorpic.setOnClickListener(this);
            backcolorpic.setOnClickListener(this);

            edittxt = findViewById(R.id.edittxt);
            edittxt.setOnClickListener(this);

            btn = findViewById(R.id.btn);
            mStyleRadioGroup = findViewById(R.id.rg);
            FLText = findViewById(R.id.FLText);
            setdata = findViewById(R.id.setdata);
            imageView1 = findViewById(R.id.imageView1);
            opacity = findViewById(R.id.opacity);
            hlvTexture = (cyvobex.familyphotoframe.familyphotocollage.multiselect.view.HorizontalListView) findViewById(R.id.hlvTexture);
            // The close control starts visible, so the text can be placed right away as long as
            // FLText has visible pixels.
            dailog_close.setVisibility(View.VISIBLE);

            arlTexture = new ArrayList<String>();

            arlTexture.clear();

            // Texture file names are prefixed with the folder so each entry can be passed straight
            // to AssetManager.open; if listing fails, the strip stays empty.
            AssetManager assetManager = getResources().getAssets();
            try {
                String[] files = assetManager.list("textture");
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        arlTexture.add("textture/" + files[i]);
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            mAdapterTexture = new TextureAdapter(arlTexture, FrameEditActivity.this);
            hlvTexture.setAdapter(mAdapterTexture);
            hlvTexture.setVisibility(View.VISIBLE);
            hlvTexture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 removes any shader, and re-setting the same text makes the view
                    // redraw without it.
                    if (position == 0) {
                        TV_Text.getPaint().setShader(null);
                        TV_Text.setText(TV_Text.getText().toString());
                    } else {
                        AssetManager assetManager = getAssets();
                        // Each other position decodes that asset into a repeating BitmapShader,
                        // which tiles the image across the glyphs; the view switches to a software
                        // layer first, as the random effect button also does.
                        try (InputStream textureStream = assetManager.open(arlTexture.get(position))) {
                            Bitmap mBitmap = BitmapFactory.decodeStream(textureStream);
                            BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            TV_Text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            TV_Text.getPaint().setShader(shader);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            /**********************   font spinner    **********************/
            mFontList = new ArrayList<>();
            // List order must match the spinner handler below: position i applies the (i+1)th
            // font, for 23 fonts at positions 0 to 22.
            mFontList.add(EffectFilters.firstFont(getApplicationContext()));
            mFontList.add(EffectFilters.secondFont(getApplicationContext()));
            mFontList.add(EffectFilters.thirdFont(getApplicationContext()));
            mFontList.add(EffectFilters.fourthFont(getApplicationContext()));
            mFontList.add(EffectFilters.fifthFont(getApplicationContext()));
            mFontList.add(EffectFilters.sixthFont(getApplicationContext()));
            mFontList.add(EffectFilters.seventhFont(getApplicationContext()));
            mFontList.add(EffectFilters.eighthFont(getApplicationContext()));
            mFontList.add(EffectFilters.ninthFont(getApplicationContext()));
            mFontList.add(EffectFilters.tenthFont(getApplicationContext()));
            mFontList.add(EffectFilters.eleventhFont(getApplicationContext()));
            mFontList.add(EffectFilters.twelfthFont(getApplicationContext()));
            mFontList.add(EffectFilters.thirteenthFont(getApplicationContext()));
            mFontList.add(EffectFilters.fourteenthFont(getApplicationContext()));
            mFontList.add(EffectFilters.fifteenthFont(getApplicationContext()));
            mFontList.add(EffectFilters.sixteenthFont(getApplicationContext()));
            mFontList.add(EffectFilters.seventeenthFont(getApplicationContext()));
            mFontList.add(EffectFilters.eighteenthFont(getApplicationContext()));
            mFontList.add(EffectFilters.nineteenthFont(getApplicationContext()));
            mFontList.add(EffectFilters.twentiethFont(getApplicationContext()));
            mFontList.add(EffectFilters.twentyFirstFont(getApplicationContext()));
            mFontList.add(EffectFilters.twentySecondFont(getApplicationContext()));
            mFontList.add(EffectFilters.twentyThirdFont(getApplicationContext()));


            mFontListSpinner = findViewById(R.id.spinnerFont);
            mFontListAdapter = new FontAdapter(activity, mFontList, "Font");
            mFontListSpinner.setAdapter(mFontListAdapter);
            // A Spinner reports its initial selection once it is laid out, so the first font is
            // applied to TV_Text when the dialog opens.
            mFontListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Positions past 22 match no branch and leave the typeface unchanged.
                    if (position == 0) {
                        TV_Text.setTypeface(EffectFilters.firstFont(activity));
                    } else if (position == 1) {
                        TV_Text.setTypeface(EffectFilters.secondFont(activity));
                    } else if (position == 2) {
                        TV_Text.setTypeface(EffectFilters.thirdFont(activity));
                    } else if (position == 3) {
                        TV_Text.setTypeface(EffectFilters.fourthFont(activity));

                    } else if (position == 4) {
                        TV_Text.setTypeface(EffectFilters.fifthFont(activity));

                    } else if (position == 5) {
                        TV_Text.setTypeface(EffectFilters.sixthFont(activity));

                    } else if (position == 6) {
                        TV_Text.setTypeface(EffectFilters.seventhFont(activity));

                    } else if (position == 7) {
                        TV_Text.setTypeface(EffectFilters.eighthFont(activity));

                    } else if (position == 8) {
                        TV_Text.setTypeface(EffectFilters.ninthFont(activity));

                    } else if (position == 9) {
                        TV_Text.setTypeface(EffectFilters.tenthFont(activity));

                    } else if (position == 10) {
                        TV_Text.setTypeface(EffectFilters.eleventhFont(activity));

                    } else if (position == 11) {
                        TV_Text.setTypeface(EffectFilters.twelfthFont(activity));

                    } else if (position == 12) {
                        TV_Text.setTypeface(EffectFilters.thirteenthFont(activity));

                    } else if (position == 13) {
                        TV_Text.setTypeface(EffectFilters.fourteenthFont(activity));

                    } else if (position == 14) {
                        TV_Text.setTypeface(EffectFilters.fifteenthFont(activity));

                    } else if (position == 15) {
                        TV_Text.setTypeface(EffectFilters.sixteenthFont(activity));

                    } else if (position == 16) {
                        TV_Text.setTypeface(EffectFilters.seventeenthFont(activity));

                    } else if (position == 17) {
                        TV_Text.setTypeface(EffectFilters.eighteenthFont(activity));

                    } else if (position == 18) {
                        TV_Text.setTypeface(EffectFilters.nineteenthFont(activity));

                    } else if (position == 19) {
                        TV_Text.setTypeface(EffectFilters.twentiethFont(activity));

                    } else if (position == 20) {
                        TV_Text.setTypeface(EffectFilters.twentyFirstFont(activity));

                    } else if (position == 21) {
                        TV_Text.setTypeface(EffectFilters.twentySecondFont(activity));

                    } else if (position == 22) {
                        TV_Text.setTypeface(EffectFilters.twentyThirdFont(activity));

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            TV_Text.getText().toString();
            size = findViewById(R.id.size);
            // TextView.setTextSize(float) takes scaled pixels, so the slider gives 0 to 70 sp;
            // progress 0 makes the text invisible.
            size.setMax(70);
            size.setProgress(30);
            size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mTextSize = progress;
                    TV_Text.setTextSize(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Applies one of three shaders from TextureFactory, chosen at random; TextureFactory
            // is sized to TV_Text's current width and height.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before TV_Text is laid out both values are 0, and that size is passed on to
                    // TextureFactory.
                    width = TV_Text.getWidth();
                    height = TV_Text.getHeight();
                    Point textBmpDimension = new Point(width, height);

                    mTextEffect = new TextureFactory(FrameEditActivity.this, textBmpDimension);

                    /** RANDOMLY DRAW TEXT EFFECT **/
                    int colorIndex = random.nextInt(3);
                    if (colorIndex == 0) {
                        myShader = mTextEffect.createFirstShader();
                        // mTextContent is the last text confirmed with Done; while it is still
                        // null, setText shows no text.
                        TV_Text.setText(mTextContent);

                    } else if (colorIndex == 1) {
                        myShader = mTextEffect.createSecondShader();
                        TV_Text.setText(mTextContent);

                    } else {
                        myShader = mTextEffect.createThirdShader();
                        TV_Text.setText(mTextContent);

                    }

                    TV_Text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    TV_Text.getPaint().setShader(myShader);
                    /** RANDOMLY DRAW TEXT EFFECT **/

                }
            });
            mStyleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        // Normal removes the mask filter; emboss and deboss install
                        // EmbossMaskFilter with a light direction, ambient 0.8, the given specular
                        // value and a blur radius of 7.
                        case R.id.rb_normal:
                            TV_Text.getPaint().setMaskFilter(null);
                            break;
                        case R.id.rb_emboss:
                            EmbossMaskFilter emboss = null;
                            emboss = new EmbossMaskFilter(new float[]{
                                    1, 5, 1
                            }, 0.8f, 8, 7f);
                            TV_Text.getPaint().setMaskFilter(emboss);

                            break;
                        case R.id.rb_deboss:
                            EmbossMaskFilter deboss = null;
                            deboss = new EmbossMaskFilter(new float[]{
                                    0, -1, .5f
                            }, 0.8f, 13, 7f);
                            TV_Text.getPaint().setMaskFilter(deboss);
                            break;
                    }
                }
            });

            // Closes the dialog without adding a sticker; this control is hidden once Done
            // succeeds.
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    /**
     * The most recently created text dialog; the text button replaces it on every press.
     */
    public FrameEditActivity.TextDailog dailog;
    public Integer temp;
    /**
     * Each StickerView created from text is appended here, and no shown code removes one.
     */
    public ArrayList<View> mBitmapViewList = new ArrayList<>();
    public ArrayList<Integer> mImages;
    public StickerAdapter adapter;
    public HorizontalListView mHlv_sticker;
    /**
     * The sticker last put into edit mode; onDeselect clears its edit state but keeps the
     * reference, so repeated calls do no harm.
     */
    public StickerView inEditView;

    public DeselectListener onDeselectListener = new DeselectListener() {
        @Override
        public void onDeselect() {
            if (inEditView != null)
                inEditView.setInEdit(false);
        }
    };
    /**
     * Cropped text bitmap from the last dialog close; null when the text had no visible pixels.
     */
    public Bitmap mStickerBitmap;
    /**
     * Starting color for both color pickers, white unless changed elsewhere.
     */
    public int textColor = Color.WHITE;

}
