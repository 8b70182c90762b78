/*
 * Lists the device's images in a grid and keeps the user's picks in pickedImages, which is shown
 * both as faded grid cells and in the strip below. The limit comes from FrameConfig.photoCount in
 * the family-tree flow, or from the static config otherwise. Picks passed in through
 * EXTRA_IMAGE_URIS start the list. Every pick or removal notifies both adapters and updates the
 * count text. Done checks the count, copies the picks into the static selectedImageUris and
 * imageCount, which the next editor reads, then opens that editor and finishes.
 */
package cyvobex.familyphotoframe.familyphotocollage.multiselect;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.Adapter_SelectedPhoto;
import cyvobex.familyphotoframe.familyphotocollage.R;

import java.util.ArrayList;

import unnamed.FrameConfig;
import unnamed.ImagePickerConfig;

/**
 * Lists the device's images; the user picks up to the allowed count, sees the picked ones in the
 * strip below the grid (each with a close button), and Done hands them on to the editor.
 * The family-tree flow starts it with EXTRA_FAMILY_FRAME set; it then asks for
 * FrameConfig.photoCount photos and opens FrameEditActivity instead of CollageEditingActivity.
 */
public class ImagePickerActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    public static final String EXTRA_IMAGE_URIS = "image_uris";
    public static final String EXTRA_FAMILY_FRAME = "family_frame";

    /**
     * The photos handed on by Done: file paths as Uri strings (new File(uri.toString())).
     */
    public static ArrayList<Uri> selectedImageUris = new ArrayList<>();
    public static int imageCount;
    public static ImagePickerConfig config = new ImagePickerConfig();

    public boolean familyFrame;
    public int maxCount;
    public ArrayList<Uri> deviceImages = new ArrayList<>();
    public ArrayList<Uri> pickedImages = new ArrayList<>();
    public GridView imageGrid;
    public ImageGridAdapter gridAdapter;
    public RecyclerView selectedList;
    public Adapter_SelectedPhoto selectedAdapter;
    public TextView countText;

    public static void setConfig(ImagePickerConfig imagePickerConfig) {
        config = imagePickerConfig;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        familyFrame = getIntent().getBooleanExtra(EXTRA_FAMILY_FRAME, false);
        // The limit is read once here, so a config set after the picker opens has no effect on
        // this screen.
        maxCount = familyFrame ? FrameConfig.photoCount : config.maxCount;
        // Earlier picks are added without checking the limit, so the list can start above
        // maxCount; done() refuses such a list until some picks are removed.
        ArrayList<Uri> previous = getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_URIS);
        if (previous != null) {
            pickedImages.addAll(previous);
        }

        countText = findViewById(R.id.tv_picker_count);
        findViewById(R.id.btn_picker_done).setOnClickListener(this);
        imageGrid = findViewById(R.id.gv_picker_images);
        loadDeviceImages();
        gridAdapter = new ImageGridAdapter();
        imageGrid.setAdapter(gridAdapter);
        imageGrid.setOnItemClickListener(this);

        selectedList = findViewById(R.id.rv_picker_selected);
        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new Adapter_SelectedPhoto(this, maxCount);
        selectedAdapter.setItems(pickedImages);
        selectedList.setAdapter(selectedAdapter);
        showCount();
    }

    /**
     * The device's images, newest first, as file paths.
     */
    public void loadDeviceImages() {
        deviceImages.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor the grid stays empty and only the strip's earlier picks can be used.
        if (cursor == null) {
            return;
        }
        // Throws if the provider returns no DATA column, which would end onCreate.
        int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        while (cursor.moveToNext()) {
            String path = cursor.getString(column);
            // Rows without a file path are skipped, so grid positions match only the rows that
            // have one.
            if (path != null) {
                deviceImages.add(Uri.parse(path));
            }
        }
        cursor.close();
    }

    public void showCount() {
        // For example, two picks with a limit of four show "2 / 4".
        countText.setText(pickedImages.size() + " / " + maxCount);
    }

    /**
     * A tap on a device image picks it, or puts it back when it is already picked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Uri uri = deviceImages.get(position);
        // Picks are matched with Uri.equals on the path, so the same image is never picked twice
        // from the grid; tapping it again removes it.
        if (pickedImages.contains(uri)) {
            removeImage(uri);
            return;
        }
        // At the limit a new pick is refused, while removals still work.
        if (pickedImages.size() >= maxCount) {
            Toast.makeText(this, "You can select up to " + maxCount + " photos", Toast.LENGTH_SHORT).show();
            return;
        }
        pickedImages.add(uri);
        // Both adapters must be told: the strip shows the new photo, and the grid fades its cell.
        selectedAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
        showCount();
    }

    /**
     * Called by the close button of a photo in the strip.
     */
    public void removeImage(Uri uri) {
        // List.remove drops only the first equal entry.
        pickedImages.remove(uri);
        selectedAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
        showCount();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_picker_done) {
            done();
        }
    }

    public void done() {
        if (pickedImages.isEmpty()) {
            Toast.makeText(this, "Please select a photo", Toast.LENGTH_SHORT).show();
            return;
        }
        // This is reached only when the starting list from the intent held more than maxCount
        // photos.
        if (pickedImages.size() > maxCount) {
            Toast.makeText(this, "You can select up to " + maxCount + " photos", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each slot of a tree frame takes one photo.
        if (familyFrame && pickedImages.size() < maxCount) {
            Toast.makeText(this, "Please select " + maxCount + " photos", Toast.LENGTH_SHORT).show();
            return;
        }
        // A copy, so the editor's list is not tied to this activity's list.
        selectedImageUris = new ArrayList<>(pickedImages);
        imageCount = selectedImageUris.size();
        // Finishing makes back from the editor skip the picker.
        startActivity(new Intent(this, familyFrame ? FrameEditActivity.class : CollageEditingActivity.class));
        finish();
    }

    /**
     * The device images in three columns; picked ones are shown faded.
     */
    public class ImageGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return deviceImages.size();
        }

        @Override
        public Object getItem(int position) {
            return deviceImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Cells are reused, so the image and the alpha below are set on every call; Glide
                // replaces any earlier load on the same ImageView.
                convertView = LayoutInflater.from(ImagePickerActivity.this).inflate(R.layout.item_image_picker, parent, false);
            }
            ImageView imageView = convertView.findViewById(R.id.iv_picker_image);
            Uri uri = deviceImages.get(position);
            Glide.with(ImagePickerActivity.this).load(uri.toString()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(imageView);
            // Picked images are drawn at half opacity.
            imageView.setAlpha(pickedImages.contains(uri) ? 0.5f : 1f);
            return convertView;
        }
    }
}
