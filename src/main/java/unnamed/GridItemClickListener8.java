/*
 * Maps eight grid positions, 0 to 7, onto eight-photo layout fragments. It records the chosen
 * layout's code in the activity's collageType, then queues the replacement of the shown fragment.
 * Codes are 8 for the first position and 81 to 87 for the rest, that is 80 plus the position.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_8;

/**
 * The collage panel for 8 photos: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener8 implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction; both the code write and the fragment transaction go through this
     * activity.
     */
    public final CollageEditingActivity activity;

    public GridItemClickListener8(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every case from 0 to 7 assigns it; otherwise the method has already returned.
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new Collage_8_1();
                // The first layout uses the bare count 8, not 80.
                activity.collageType = 8;
                break;
            case 1:
                fragment = new Collage_8_2();
                activity.collageType = 81;
                break;
            case 2:
                fragment = new Collage_8_3();
                activity.collageType = 82;
                break;
            case 3:
                fragment = new Collage_8_4();
                activity.collageType = 83;
                break;
            case 4:
                fragment = new Collage_8_5();
                activity.collageType = 84;
                break;
            case 5:
                fragment = new Collage_8_6();
                activity.collageType = 85;
                break;
            case 6:
                fragment = new Collage_8_7();
                // Position 6 gives 86, following the 80 plus position rule.
                activity.collageType = 86;
                break;
            case 7:
                fragment = new Collage_8_8();
                // The last of the eight layouts, at position 7, stores 87.
                activity.collageType = 87;
                break;
            default:
                // Positions above 7 do nothing, so the current layout and code remain.
                return;
        }
        // The old fragment in iv_frm is removed and the new one added under its simple class name.
        // commit defers the work to the main thread.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
