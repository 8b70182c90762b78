/*
 * Maps eight grid positions, 0 to 7, onto nine-photo layout fragments. The layout's code goes into
 * the activity's collageType first, then the swap of the shown fragment is queued. Codes are 9 for
 * position 0 and 91 to 97 for positions 1 to 7.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_8;

/**
 * The collage panel for 9 photos: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener9 implements AdapterView.OnItemClickListener {
    /**
     * The editing activity this listener serves; its collageType is overwritten by every handled
     * tap.
     */
    public final CollageEditingActivity activity;

    public GridItemClickListener9(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set in each numbered case. The default case exits before use, so the commit always has a
        // value.
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new Collage_9_1();
                // Position 0 writes the bare count 9, matching the pattern of the other panels.
                activity.collageType = 9;
                break;
            case 1:
                fragment = new Collage_9_2();
                activity.collageType = 91;
                break;
            case 2:
                fragment = new Collage_9_3();
                activity.collageType = 92;
                break;
            case 3:
                fragment = new Collage_9_4();
                activity.collageType = 93;
                break;
            case 4:
                fragment = new Collage_9_5();
                activity.collageType = 94;
                break;
            case 5:
                fragment = new Collage_9_6();
                activity.collageType = 95;
                break;
            case 6:
                fragment = new Collage_9_7();
                // Position 6 gives 96, which is 90 plus the position.
                activity.collageType = 96;
                break;
            case 7:
                fragment = new Collage_9_8();
                // Position 7, the last layout, stores 97.
                activity.collageType = 97;
                break;
            default:
                // Any position above 7 leaves iv_frm and collageType as they were.
                return;
        }
        // Swaps the fragment in iv_frm for the new one, tagged with its class name such as
        // Collage_9_1. The commit is queued, so it runs after this method returns.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
