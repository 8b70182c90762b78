package cyvobex.familyphotoframe.familyphotocollage;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Edits the photo of the slot the user tapped: rotate left or right, flip either way. Done saves
 * a JPEG, puts its path (as a Uri) back into the static field the photo came from and returns
 * RESULT_OK; back returns RESULT_CANCELED. The collage editor's fragments pass the photo in
 * CollageEditingActivity.imageUri, the family-tree frame's in FrameEditActivity.lastImageUri.
 */
public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {

    /** Longest side the photo is decoded at. */
    public static final int MAX_SIZE = 1600;

    public ImageView photoView;
    public Bitmap bitmap;
    public boolean familyFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        ComponentName caller = getCallingActivity();
        familyFrame = caller != null && caller.getClassName().equals(FrameEditActivity.class.getName());
        Uri uri = familyFrame ? FrameEditActivity.lastImageUri : CollageEditingActivity.imageUri;

        photoView = findViewById(R.id.iv_edit_photo);
        findViewById(R.id.btn_edit_rotate_left).setOnClickListener(this);
        findViewById(R.id.btn_edit_rotate_right).setOnClickListener(this);
        findViewById(R.id.btn_edit_flip_horizontal).setOnClickListener(this);
        findViewById(R.id.btn_edit_flip_vertical).setOnClickListener(this);
        findViewById(R.id.btn_edit_done).setOnClickListener(this);
        findViewById(R.id.btn_edit_back).setOnClickListener(this);

        if (uri != null) {
            bitmap = decode(uri.toString());
        }
        if (bitmap == null) {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        photoView.setImageBitmap(bitmap);
    }

    /**
     * Decodes the file at path, halved until its longest side is at most MAX_SIZE.
     */
    public static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View view) {
        Matrix matrix = new Matrix();
        switch (view.getId()) {
            case R.id.btn_edit_rotate_left:
                matrix.postRotate(-90);
                break;
            case R.id.btn_edit_rotate_right:
                matrix.postRotate(90);
                break;
            case R.id.btn_edit_flip_horizontal:
                matrix.postScale(-1, 1);
                break;
            case R.id.btn_edit_flip_vertical:
                matrix.postScale(1, -1);
                break;
            case R.id.btn_edit_done:
                save();
                return;
            case R.id.btn_edit_back:
                onBackPressed();
                return;
            default:
                return;
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        photoView.setImageBitmap(bitmap);
    }

    /**
     * Writes the edited photo as a JPEG and hands its path back to the fragment that asked.
     */
    public void save() {
        File file = new File(getCacheDir(), "edited_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse(file.getAbsolutePath());
        // The fragments apply a result only while their flag is set.
        if (familyFrame) {
            FrameEditActivity.lastImageUri = uri;
            FrameEditActivity.showAd = true;
        } else {
            CollageEditingActivity.imageUri = uri;
            CollageEditingActivity.firstRun = true;
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
