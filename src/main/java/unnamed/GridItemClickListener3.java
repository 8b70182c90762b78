/*
 * Turns a grid position from 0 to 13 into one of fourteen three-photo layout fragments and a
 * numeric code. The activity's collageType is the only state it touches, and every handled tap
 * writes it before the fragment swap is committed. Position 0 gets the bare photo count, positions
 * 1 to 10 get 31 through 40, and positions 11 to 13 get 311, 312 and 313. Across listeners 3 to 9
 * no code appears twice, which keeps the dispatch on collageType unambiguous.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_10;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_11;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_12;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_13;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_14;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_8;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_3_9;

/**
 * The collage panel for 3 photos: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener3 implements AdapterView.OnItemClickListener {
    /**
     * Final and set once, so a listener instance is bound to the single activity whose field it
     * overwrites and whose fragment manager performs the swap.
     */
    public final CollageEditingActivity activity;

    public GridItemClickListener3(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the default branch leaves this unassigned, and that branch returns first, so the
        // commit below always receives a fragment.
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new Collage_3_1();
                // The first layout uses the plain count 3 rather than a two-digit code like the
                // rest.
                activity.collageType = 3;
                break;
            case 1:
                fragment = new Collage_3_2();
                activity.collageType = 31;
                break;
            case 2:
                fragment = new Collage_3_3();
                activity.collageType = 32;
                break;
            case 3:
                fragment = new Collage_3_4();
                activity.collageType = 33;
                break;
            case 4:
                fragment = new Collage_3_5();
                activity.collageType = 34;
                break;
            case 5:
                fragment = new Collage_3_6();
                activity.collageType = 35;
                break;
            case 6:
                fragment = new Collage_3_7();
                activity.collageType = 36;
                break;
            case 7:
                fragment = new Collage_3_8();
                activity.collageType = 37;
                break;
            case 8:
                fragment = new Collage_3_9();
                activity.collageType = 38;
                break;
            case 9:
                fragment = new Collage_3_10();
                activity.collageType = 39;
                break;
            case 10:
                fragment = new Collage_3_11();
                // Position 10 gives 40, the value after 39, so the two-digit run is 31 to 40; the
                // four-photo codes begin at 41, so they do not collide.
                activity.collageType = 40;
                break;
            case 11:
                fragment = new Collage_3_12();
                // From position 11 the codes gain a digit: 3 followed by 11, 12, 13.
                activity.collageType = 311;
                break;
            case 12:
                fragment = new Collage_3_13();
                activity.collageType = 312;
                break;
            case 13:
                fragment = new Collage_3_14();
                activity.collageType = 313;
                break;
            // Any position above 13 leaves both collageType and the shown layout untouched.
            default:
                return;
        }
        // replace removes whatever sits in iv_frm and adds the new fragment. commit only schedules
        // the transaction, so collageType already holds the new code when the layout is built.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
