/*
 * Maps twenty-four grid positions, 0 to 23, onto the four-photo layout fragments. It stores a code
 * for each layout in the activity's collageType before scheduling the swap. Codes follow three
 * bands: 4 for position 0, 41 to 50 for positions 1 to 10, and 411 to 423 for positions 11 to 23.
 * That is the largest set among these panels, so it is where a missed or misordered case is most
 * likely to show.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_10;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_11;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_12;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_13;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_14;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_15;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_16;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_17;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_18;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_19;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_20;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_21;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_22;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_23;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_24;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_8;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_4_9;

/**
 * The collage panel for 4 photos: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener4 implements AdapterView.OnItemClickListener {
    /**
     * The activity is fixed at construction; every tap writes its collageType and uses its
     * fragment manager, so both must be the live editing screen's.
     */
    public final CollageEditingActivity activity;

    public GridItemClickListener4(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assigned in each numbered case; the default path returns before the transaction, so the
        // commit never sees an unset value.
        Fragment fragment;
        // position is the index the AdapterView reports for the tapped cell. The order of
        // thumbnails in its adapter therefore has to match this case order, or a cell opens the
        // wrong layout.
        switch (position) {
            case 0:
                fragment = new Collage_4_1();
                // Position 0 takes the bare count 4, not 40, which belongs to the three-photo
                // panel.
                activity.collageType = 4;
                break;
            case 1:
                fragment = new Collage_4_2();
                activity.collageType = 41;
                break;
            case 2:
                fragment = new Collage_4_3();
                activity.collageType = 42;
                break;
            case 3:
                fragment = new Collage_4_4();
                activity.collageType = 43;
                break;
            case 4:
                fragment = new Collage_4_5();
                activity.collageType = 44;
                break;
            case 5:
                fragment = new Collage_4_6();
                activity.collageType = 45;
                break;
            case 6:
                fragment = new Collage_4_7();
                activity.collageType = 46;
                break;
            case 7:
                fragment = new Collage_4_8();
                activity.collageType = 47;
                break;
            case 8:
                fragment = new Collage_4_9();
                activity.collageType = 48;
                break;
            case 9:
                fragment = new Collage_4_10();
                activity.collageType = 49;
                break;
            case 10:
                fragment = new Collage_4_11();
                // Position 10 yields 50, closing the two-digit band at 41 to 50; the five-photo
                // panel's codes start at 51.
                activity.collageType = 50;
                break;
            case 11:
                fragment = new Collage_4_12();
                // From here the code is 4 followed by the position, 11 through 23, so position 11
                // gives 411.
                activity.collageType = 411;
                break;
            case 12:
                fragment = new Collage_4_13();
                activity.collageType = 412;
                break;
            case 13:
                fragment = new Collage_4_14();
                activity.collageType = 413;
                break;
            case 14:
                fragment = new Collage_4_15();
                activity.collageType = 414;
                break;
            case 15:
                fragment = new Collage_4_16();
                activity.collageType = 415;
                break;
            case 16:
                fragment = new Collage_4_17();
                activity.collageType = 416;
                break;
            case 17:
                fragment = new Collage_4_18();
                // Worked case: position 17 opens the eighteenth layout and stores 417, that is 4
                // then 17.
                activity.collageType = 417;
                break;
            case 18:
                fragment = new Collage_4_19();
                activity.collageType = 418;
                break;
            case 19:
                fragment = new Collage_4_20();
                activity.collageType = 419;
                break;
            case 20:
                fragment = new Collage_4_21();
                activity.collageType = 420;
                break;
            case 21:
                fragment = new Collage_4_22();
                activity.collageType = 421;
                break;
            case 22:
                fragment = new Collage_4_23();
                activity.collageType = 422;
                break;
            case 23:
                fragment = new Collage_4_24();
                // The last case: position 23 gives 423, the highest code this panel writes.
                activity.collageType = 423;
                break;
            default:
                // Positions above 23 return without changing collageType or iv_frm, so the
                // previous layout stays.
                return;
        }
        // The fragment's simple class name becomes its tag, for example Collage_4_12 for position
        // 11. replace drops the fragment previously in iv_frm, and commit runs the change later on
        // the main thread.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
