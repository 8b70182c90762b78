/*
 * Turns eighteen grid positions, 0 to 17, into six-photo layout fragments. Each tap sets the
 * activity's collageType to that layout's code before the fragment swap is queued. Codes are 6 for
 * position 0, 61 to 70 for positions 1 to 10, and 611 to 617 for positions 11 to 17.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_10;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_11;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_12;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_13;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_14;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_15;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_16;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_17;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_18;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_8;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_6_9;

/**
 * The collage panel for 6 photos: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener6 implements AdapterView.OnItemClickListener {
    /**
     * Set once in the constructor; collageType on this activity is overwritten by every handled
     * tap.
     */
    public final CollageEditingActivity activity;

    public GridItemClickListener6(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assigned in all eighteen cases. The default case returns, so the transaction below never
        // runs with this unset.
        Fragment fragment;
        // position is the tapped cell's adapter index. Reordering the grid's thumbnails without
        // reordering these cases would open a different layout than the one shown.
        switch (position) {
            case 0:
                fragment = new Collage_6_1();
                // The first layout stores the bare count 6.
                activity.collageType = 6;
                break;
            case 1:
                fragment = new Collage_6_2();
                activity.collageType = 61;
                break;
            case 2:
                fragment = new Collage_6_3();
                activity.collageType = 62;
                break;
            case 3:
                fragment = new Collage_6_4();
                activity.collageType = 63;
                break;
            case 4:
                fragment = new Collage_6_5();
                activity.collageType = 64;
                break;
            case 5:
                fragment = new Collage_6_6();
                activity.collageType = 65;
                break;
            case 6:
                fragment = new Collage_6_7();
                activity.collageType = 66;
                break;
            case 7:
                fragment = new Collage_6_8();
                activity.collageType = 67;
                break;
            case 8:
                fragment = new Collage_6_9();
                activity.collageType = 68;
                break;
            case 9:
                fragment = new Collage_6_10();
                activity.collageType = 69;
                break;
            case 10:
                fragment = new Collage_6_11();
                // Position 10 writes 70, the top of the 61 to 70 band; the seven-photo panel
                // begins at 71.
                activity.collageType = 70;
                break;
            case 11:
                fragment = new Collage_6_12();
                // From position 11 the code is 6 followed by the position, so 11 gives 611.
                activity.collageType = 611;
                break;
            case 12:
                fragment = new Collage_6_13();
                activity.collageType = 612;
                break;
            case 13:
                fragment = new Collage_6_14();
                activity.collageType = 613;
                break;
            case 14:
                fragment = new Collage_6_15();
                activity.collageType = 614;
                break;
            case 15:
                fragment = new Collage_6_16();
                activity.collageType = 615;
                break;
            case 16:
                fragment = new Collage_6_17();
                // Worked case: position 16 opens Collage_6_17 and stores 616.
                activity.collageType = 616;
                break;
            case 17:
                fragment = new Collage_6_18();
                // Position 17, the last layout, writes 617.
                activity.collageType = 617;
                break;
            default:
                // A position above 17 returns early, and the displayed layout and collageType stay
                // as they were.
                return;
        }
        // The new fragment replaces the one in iv_frm under a tag equal to its simple class name.
        // commit queues the change rather than running it at once.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
