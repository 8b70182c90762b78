package unnamed;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_6;

/**
 * The collage panel for 2 photos: a tap on the thumbnail at a position puts that layout's fragment
 * into R.id.iv_frm, under its class name as the tag, and sets collageType to the layout's code, the
 * one the background, spacing and colour listeners dispatch on.
 */
public class GridItemClickListener2 implements AdapterView.OnItemClickListener {
    public final CollageEditingActivity activity;

    public GridItemClickListener2(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new Collage_2_1();
                activity.collageType = 2;
                break;
            case 1:
                fragment = new Collage_2_2();
                activity.collageType = 21;
                break;
            case 2:
                fragment = new Collage_2_3();
                activity.collageType = 22;
                break;
            case 3:
                fragment = new Collage_2_4();
                activity.collageType = 23;
                break;
            case 4:
                fragment = new Collage_2_5();
                activity.collageType = 24;
                break;
            case 5:
                fragment = new Collage_2_6();
                activity.collageType = 25;
                break;
            default:
                return;
        }
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
