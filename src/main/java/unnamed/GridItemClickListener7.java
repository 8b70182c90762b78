/*
 * Maps eight grid positions, 0 to 7, onto seven-photo layout fragments. The layout's code is
 * stored in the activity's collageType before the swap is queued: 7 for position 0, then 71 to 77
 * for positions 1 to 7. With only eight layouts, no three-digit codes occur.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_8;

/**
 * The collage panel for 7 photos: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener7 implements AdapterView.OnItemClickListener {
    /**
     * The single activity this listener writes collageType on and whose fragment manager performs
     * the replace.
     */
    public final CollageEditingActivity activity;

    public GridItemClickListener7(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unassigned only when the default case returns early.
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new Collage_7_1();
                // Position 0 stores the plain count 7.
                activity.collageType = 7;
                break;
            case 1:
                fragment = new Collage_7_2();
                activity.collageType = 71;
                break;
            case 2:
                fragment = new Collage_7_3();
                activity.collageType = 72;
                break;
            case 3:
                fragment = new Collage_7_4();
                activity.collageType = 73;
                break;
            case 4:
                fragment = new Collage_7_5();
                activity.collageType = 74;
                break;
            case 5:
                fragment = new Collage_7_6();
                activity.collageType = 75;
                break;
            case 6:
                fragment = new Collage_7_7();
                // Position 6 gives 76; each code is 70 plus the position.
                activity.collageType = 76;
                break;
            case 7:
                fragment = new Collage_7_8();
                // Position 7 is the last layout and writes 77.
                activity.collageType = 77;
                break;
            default:
                // Positions above 7 leave both the layout and collageType unchanged.
                return;
        }
        // Replaces the fragment in iv_frm and tags the new one with its class name, for example
        // Collage_7_8. commit schedules this for later, after collageType is already set.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
