package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;

/** Values the screens hand on to each other, and the asset list loader. */
public class FileCounter {
    /** Path of the image just saved (collage editor or tree frame); ShareActivity shows it. */
    public static String savedImagePath;
    /** Asset folder of the tree frames for the chosen photo count, e.g. "treepreview3". */
    public static String selectedFolder;
    /** Key of the chosen tree frame, e.g. "treepreview30". */
    public static String selectedCollage;
    /** Asset folder of the frame list on the tree frame editor. */
    public static String collageNameFolder;
    public static Typeface typeface;
    public static Typeface labelTypeface;

    /**
     * Fills paths with "folder/name" for each asset in folder, in the order AssetManager lists
     * them; what paths held before is dropped, so a list shown by an adapter switches folders. An
     * unreadable folder is only printed and leaves paths empty.
     */
    public static void loadAssetList(Context context, ArrayList<String> paths, String folder) {
        paths.clear();
        try {
            for (String name : context.getAssets().list(folder)) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
