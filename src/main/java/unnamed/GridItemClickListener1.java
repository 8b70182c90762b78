/*
 * Switches the collage editor to one of nineteen single-photo layouts. onItemClick maps the tapped
 * position to a layout fragment and a numeric code, stores the code in the activity's collageType,
 * and then replaces whatever fragment sits in the collage container. Both the fragment and the
 * code are set in the same call, so they stay paired. Positions outside 0 to 18 return without
 * touching either.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_10;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_11;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_12;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_13;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_14;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_15;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_16;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_17;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_18;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_19;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_8;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_1_9;

/**
 * The collage panel for 1 photo: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener1 implements AdapterView.OnItemClickListener {
    /**
     * This is the editor whose collageType and fragment container the listener changes, and the
     * listener keeps it for as long as it lives.
     */
    public final CollageEditingActivity activity;

    public GridItemClickListener1(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // fragment is assigned in every case that breaks out of the switch, and the default case
        // returns, so the transaction below never sees it unassigned.
        Fragment fragment;
        switch (position) {
            // The codes follow no single formula: position 0 gives 1, positions 1 to 10 give 10 +
            // position (position 4 gives 14), and positions 11 to 18 give 100 + position (position
            // 15 gives 115).
            case 0:
                fragment = new Collage_1_1();
                activity.collageType = 1;
                break;
            case 1:
                fragment = new Collage_1_2();
                activity.collageType = 11;
                break;
            case 2:
                fragment = new Collage_1_3();
                activity.collageType = 12;
                break;
            case 3:
                fragment = new Collage_1_4();
                activity.collageType = 13;
                break;
            case 4:
                fragment = new Collage_1_5();
                activity.collageType = 14;
                break;
            case 5:
                fragment = new Collage_1_6();
                activity.collageType = 15;
                break;
            case 6:
                fragment = new Collage_1_7();
                activity.collageType = 16;
                break;
            case 7:
                fragment = new Collage_1_8();
                activity.collageType = 17;
                break;
            case 8:
                fragment = new Collage_1_9();
                activity.collageType = 18;
                break;
            case 9:
                fragment = new Collage_1_10();
                activity.collageType = 19;
                break;
            case 10:
                fragment = new Collage_1_11();
                activity.collageType = 20;
                break;
            // The numbering jumps here from 20 to 111, so the codes for positions 11 to 18 end in
            // the same digits as the codes for positions 1 to 8 (11 and 111, 18 and 118). Any
            // check on collageType has to compare the whole value, not just its last digits.
            case 11:
                fragment = new Collage_1_12();
                activity.collageType = 111;
                break;
            case 12:
                fragment = new Collage_1_13();
                activity.collageType = 112;
                break;
            case 13:
                fragment = new Collage_1_14();
                activity.collageType = 113;
                break;
            case 14:
                fragment = new Collage_1_15();
                activity.collageType = 114;
                break;
            case 15:
                fragment = new Collage_1_16();
                activity.collageType = 115;
                break;
            case 16:
                fragment = new Collage_1_17();
                activity.collageType = 116;
                break;
            case 17:
                fragment = new Collage_1_18();
                activity.collageType = 117;
                break;
            case 18:
                fragment = new Collage_1_19();
                activity.collageType = 118;
                break;
            // A position past the nineteen layouts, for example from a longer thumbnail list,
            // leaves the current fragment and collageType unchanged.
            default:
                return;
        }
        // replace removes any fragment already in R.id.iv_frm, so only one layout is shown at a
        // time. Tagging it with the class's simple name, for example "Collage_1_5", lets
        // findFragmentByTag look it up later. commit schedules the change rather than running it
        // at once.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
