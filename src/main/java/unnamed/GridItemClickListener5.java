/*
 * Turns sixteen grid positions, 0 to 15, into five-photo layout fragments. Each handled tap first
 * records the layout's code in the activity's collageType, then queues the fragment swap. The
 * codes run 5 for position 0, 51 to 60 for positions 1 to 10, and 511 to 515 for positions 11 to
 * 15.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_10;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_11;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_12;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_13;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_14;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_15;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_16;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_8;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_5_9;

/**
 * The collage panel for 5 photos: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener5 implements AdapterView.OnItemClickListener {
    /**
     * Bound once to the activity; both the collageType write and the fragment manager used for the
     * swap come from this reference.
     */
    public final CollageEditingActivity activity;

    public GridItemClickListener5(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Left unassigned only on the default path, which exits before the transaction is built.
        Fragment fragment;
        // The case order has to match the order of thumbnails in the grid's adapter, since
        // position is simply the tapped cell's index.
        switch (position) {
            case 0:
                fragment = new Collage_5_1();
                // The first layout uses the count 5 itself instead of a two-digit code.
                activity.collageType = 5;
                break;
            case 1:
                fragment = new Collage_5_2();
                activity.collageType = 51;
                break;
            case 2:
                fragment = new Collage_5_3();
                activity.collageType = 52;
                break;
            case 3:
                fragment = new Collage_5_4();
                activity.collageType = 53;
                break;
            case 4:
                fragment = new Collage_5_5();
                activity.collageType = 54;
                break;
            case 5:
                fragment = new Collage_5_6();
                activity.collageType = 55;
                break;
            case 6:
                fragment = new Collage_5_7();
                activity.collageType = 56;
                break;
            case 7:
                fragment = new Collage_5_8();
                activity.collageType = 57;
                break;
            case 8:
                fragment = new Collage_5_9();
                activity.collageType = 58;
                break;
            case 9:
                fragment = new Collage_5_10();
                activity.collageType = 59;
                break;
            case 10:
                fragment = new Collage_5_11();
                // Position 10 gives 60, ending the 51 to 60 band just before the six-photo panel's
                // 61.
                activity.collageType = 60;
                break;
            case 11:
                fragment = new Collage_5_12();
                // Three-digit codes begin here: 5 followed by 11, so positions 11 to 15 map to 511
                // through 515.
                activity.collageType = 511;
                break;
            case 12:
                fragment = new Collage_5_13();
                activity.collageType = 512;
                break;
            case 13:
                fragment = new Collage_5_14();
                activity.collageType = 513;
                break;
            case 14:
                fragment = new Collage_5_15();
                activity.collageType = 514;
                break;
            case 15:
                // Position 15 is the final layout and writes 515.
                fragment = new Collage_5_16();
                activity.collageType = 515;
                break;
            default:
                // Positions above 15 change nothing, neither collageType nor the fragment in
                // iv_frm.
                return;
        }
        // replace swaps out whatever layout iv_frm held, tagged by class name such as
        // Collage_5_16. commit is asynchronous, so the new code is set before the fragment is
        // created.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
