/*
 * Displays a grid of frame preview images read from the app's assets, grouped in folders by how
 * many photos a frame holds. onCreate picks the starting folder from FileCounter.selectedFolder,
 * which the previous screen set. It loads the folder's file paths into framePaths through
 * FileCounter.loadAssetList and binds them to a new AssetImageAdapter. The five buttons repeat
 * that step for another folder and also rewrite FrameConfig.photoCount and
 * FileCounter.selectedFolder, so a recreated activity rebuilds the grid last chosen. Taps on a
 * preview go to a FrameItemClickListener given this activity.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cyvobex.familyphotoframe.familyphotocollage.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.FileCounter;
import unnamed.FrameItemClickListener;
import unnamed.FrameConfig;

public class TreeFrameActivity extends AppCompatActivity implements View.OnClickListener {

    public Button treeButton3,treeButton4,treeButton5,treeButton6,treeButton7;
    public GridView photoGrid;
    public TextView titleText;
    public AssetImageAdapter imageAdapter;
    /**
     * framePaths is the single list handed to loadAssetList and to every adapter built here; the
     * field itself is never reassigned.
     */
    public ArrayList<String> framePaths =new ArrayList<>();

    /**
     * Adapts a list of asset paths to grid cells; each cell's bitmap is decoded from the asset
     * stream every time getView runs, with no caching, so scrolling re-reads the files.
     */
    public class AssetImageAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<String> paths;

        public AssetImageAdapter(ArrayList<String> arrayList, Context context2) {
            this.paths = arrayList;
            this.context = context2;
        }

        @Override
        public int getCount() {
            return this.paths.size();
        }

        @Override
        public Object getItem(int position) {
            return this.paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled cell is reused and only its image is replaced. A new cell is inflated
            // without a parent, so the layout params on layout_card's root are not applied.
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.layout_card, null);
            }
            ImageView imageView = view.findViewById(R.id.img_android);
            AssetManager assets = this.context.getAssets();
            // try-with-resources closes the asset stream even when decoding fails. On an
            // IOException the trace is printed and the cell is returned without a new bitmap.
            try (InputStream in = assets.open(this.paths.get(position))) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return view;
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_frame);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titleText=findViewById(R.id.lltxt);
        // The typeface from lucon.ttf is stored in the static FileCounter.typeface as well as
        // being applied to the title.
        titleText.setTypeface(FileCounter.typeface = Typeface.createFromAsset(titleText.getContext().getAssets(), "lucon.ttf"));
        photoGrid = findViewById(R.id.llgrid);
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

        // selectedFolder must be non-null when this screen starts. Each branch loads one folder
        // and sets the matching photo count; for example, treepreview8 gives 8. If the value
        // matches none of the five names, the grid gets no adapter and shows nothing, but the item
        // listener is still set.
        if (FileCounter.selectedFolder.equals("treepreview3")) {
            FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview3");
            FileCounter.selectedFolder = "treepreview3";
            FrameConfig.photoCount = 3;
            imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
            photoGrid.setAdapter(imageAdapter);
        } else if (FileCounter.selectedFolder.equals("treepreview4")) {
            FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview4");
            FileCounter.selectedFolder = "treepreview4";
            FrameConfig.photoCount = 4;
            imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
            photoGrid.setAdapter(imageAdapter);
        } else if (FileCounter.selectedFolder.equals("treepreview5")) {
            FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview5");
            FileCounter.selectedFolder = "treepreview5";
            FrameConfig.photoCount = 5;
            imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
            photoGrid.setAdapter(imageAdapter);
        } else if (FileCounter.selectedFolder.equals("treepreview6")) {
            FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview6");
            FileCounter.selectedFolder = "treepreview6";
            FrameConfig.photoCount = 6;
            imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
            photoGrid.setAdapter(imageAdapter);
        } else if (FileCounter.selectedFolder.equals("treepreview8")) {
            FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview8");
            FileCounter.selectedFolder = "treepreview8";
            FrameConfig.photoCount = 8;
            imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
            photoGrid.setAdapter(imageAdapter);
        }
        // The item listener is attached once here and stays in place through later adapter swaps,
        // since onClick replaces only the adapter.
        photoGrid.setOnItemClickListener(new FrameItemClickListener(this));
    }
    @Override
    public void onClick(View view) {
        // Each button reloads framePaths from its folder and sets a new adapter on the same list
        // object. It then records the choice in the static fields so onCreate restores it if the
        // activity is recreated.
        switch (view.getId()) {
            case R.id.btn3:
                FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview3");
                FrameConfig.photoCount = 3;
                FileCounter.selectedFolder = "treepreview3";
                imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
                photoGrid.setAdapter(imageAdapter);
                break;
            case R.id.btn4:
                FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview4");
                FrameConfig.photoCount = 4;
                FileCounter.selectedFolder = "treepreview4";
                imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
                photoGrid.setAdapter(imageAdapter);
                break;
            case R.id.btn5:
                FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview5");
                FrameConfig.photoCount = 5;
                FileCounter.selectedFolder = "treepreview5";
                imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
                photoGrid.setAdapter(imageAdapter);
                break;
            case R.id.btn6:
                FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview6");
                FrameConfig.photoCount = 6;
                FileCounter.selectedFolder = "treepreview6";
                imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
                photoGrid.setAdapter(imageAdapter);
                break;
            // btn7 maps to eight photos, the same mapping the previous screen uses.
            case R.id.btn7:
                FileCounter.loadAssetList(TreeFrameActivity.this, framePaths, "treepreview8");
                FrameConfig.photoCount = 8;
                FileCounter.selectedFolder = "treepreview8";
                imageAdapter = new AssetImageAdapter(this.framePaths, TreeFrameActivity.this);
                photoGrid.setAdapter(imageAdapter);
                break;
            default:
                break;
        }
    }

}
