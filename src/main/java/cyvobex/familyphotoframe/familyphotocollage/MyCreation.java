/*
 * Lists saved images from a fixed folder on external storage in a grid and shows a tapped image in
 * a full-screen dialog. onCreate clears the static imagePaths list, scans the folder and adds the
 * matching files, then attaches the adapter built over that list. The tap handler records the
 * position in the static selectedIndex and reads the path back from imagePaths. Back, from either
 * the key or the back view, opens StartActivity and finishes.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import cyvobex.familyphotoframe.familyphotocollage.Adptere.Galleryadapter;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.StartActivity;

import java.io.File;
import java.util.ArrayList;

public class MyCreation extends Activity
{
  /**
   * Set on each grid tap and used right afterwards to index imagePaths. Because it is static, it
   * outlives this activity instance.
   */
  public static int selectedIndex;
  
  public Galleryadapter adapter;
  public ImageView backView;
  public GridView gridView;
    /**
     * Static, so the list persists across activity instances. onCreate clears it before each scan
     * so entries from an earlier visit are not repeated.
     */
    public static  ArrayList<String> imagePaths = new ArrayList<String>();

  @Override
  public void onBackPressed() {
  // Back is overridden without calling super. StartActivity is opened with the given flags and
  // this activity finishes.
  Intent intent = new Intent(getApplicationContext(), StartActivity.class);
    intent.setFlags(268468224);
    startActivity(intent);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_creation);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    gridView=findViewById(R.id.gridview);
      backView=findViewById(R.id.fback);
      adapter = new Galleryadapter(MyCreation.this, imagePaths);
      imagePaths.clear();
      File file2 = new File(Environment.getExternalStorageDirectory().getPath() + "/Family Photo Frame/");
      // listFiles returns null when the folder is missing or unreadable, which takes the
      // empty-folder branch.
      File[] files = file2.listFiles();
      if (files != null) {
          int i = files.length;
          // The pre-decrement walks the indexes from last to first: with three files it visits 2,
          // 1 and then 0, and an empty array runs no iteration.
          while ((i = -1 + i) >= 0) {
              String str = files[i].toString();
              File file = new File(str);
              file.length();
              file.length();
              // Only images larger than 1 KB are listed
              if (((file.length() > 1024L)) && (
                      (file.toString().contains(".jpg")) || (file.toString().contains(".png"))
                              || (file.toString().contains(".jpeg")))) {
                  // The extension test is a case-sensitive contains on the whole path, so
                  // "a.jpg.tmp" passes while "A.JPG" does not. The size must exceed 1024 bytes, so
                  // a file of exactly 1024 bytes is excluded.
                  imagePaths.add(str);
              }
              System.out.println(str);
          }
      }
        else
          System.out.println("Empty Folder");
      gridView.setAdapter(adapter);
      backView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              Intent intent = new Intent(MyCreation.this.getApplicationContext(), StartActivity.class);
              intent.setFlags(268468224);
              MyCreation.this.startActivity(intent);
              MyCreation.this.finish();
          }
      });
      gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id)
          {
              // Stored before the dialog is built so that the path lookup below uses this
              // position.
              MyCreation.selectedIndex=position;
              final Dialog d = new Dialog(MyCreation.this, android.R.style.Theme_Translucent);
              DisplayMetrics dm = new DisplayMetrics();
              getWindowManager().getDefaultDisplay().getMetrics(dm);
              double h = (double)dm.heightPixels;

              double w = (double)dm.widthPixels;
              // The factor of 1 keeps the full display size, so a 1080 by 2340 screen gives a 1080
              // by 2340 dialog.
              int width = (int) (w * 1.);
              int height = (int) (h * 1);
              d.requestWindowFeature(Window.FEATURE_NO_TITLE);

              d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                      WindowManager.LayoutParams.FLAG_FULLSCREEN);
              d.setContentView(R.layout.activity_full_screen_view);

              d.getWindow().setLayout(width, height);
              // A touch outside the image area cancels the preview dialog.
              d.setCanceledOnTouchOutside(true);

              ImageView imageView = d.findViewById(R.id.iv_image);
              imageView.setImageURI(Uri.parse(imagePaths.get(selectedIndex)));
              d.show();

          }
      });

  }
}
