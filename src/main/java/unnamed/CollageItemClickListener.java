/*
 * Applies a background picked from a list to whichever collage layout is currently being edited.
 * When the user taps an item, the listener looks up a value in the editing activity's bgIds by the
 * tapped position and stores it in the static CollageEditingActivity.lastWidth. It then reads the
 * activity's collage type code and finds the matching layout fragment by its tag. It passes that
 * stored value, with a second argument of 0, to the fragment's own background method. The activity
 * is the only state held here, and it supplies both the background values and the type code.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;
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
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_2_6;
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
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_7_8;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_8_8;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_1;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_2;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_3;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_4;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_5;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_6;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_7;
import cyvobex.familyphotoframe.familyphotocollage.Fragment.Collage_9_8;

/**
 * Item click listener that links an adapter view of background choices to the collage fragments
 * hosted by one CollageEditingActivity. It keeps no selection state of its own: each click takes
 * the value from the activity's bgIds, publishes it through a static field and sends it to one
 * fragment. The set of layouts it can update is fixed by the branches in onItemClick, so each new
 * layout fragment needs its own branch here. That branch must use the same type code, the tag the
 * fragment was added under, the fragment's class and the name of its background method.
 */
public class CollageItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Activity passed in at construction and never reassigned. Each click uses it three ways: its
     * bgIds gives the value to apply, getCollageType(activity) selects the branch, and its
     * getFragmentManager() finds the fragment to update. The listener holds this reference for as
     * long as it stays attached to the adapter view, and it reads the activity's current state on
     * every click rather than a snapshot.
     */
    public final CollageEditingActivity activity;

    /**
     * Takes the editing activity whose backgrounds and fragments this listener will update.
     * Nothing else is set up here, so the listener can be attached as soon as the activity exists.
     * The clicks themselves still depend on bgIds being filled and the layout fragment being added
     * under its tag before the first item is tapped.
     */
    public CollageItemClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on each tap in the background list and works in two steps. First it stores the chosen
     * value. Then it walks an if/else-if chain over the collage type code and stops at the first
     * code that matches. The matching branch fetches the fragment by its string tag, casts it to
     * its layout class and calls that class's background method with the stored value and 0. The
     * method name differs per class (setBackgroundImage, setBackgroundStyle, applyBackground,
     * setPlaceholder and others), which is why every layout needs its own branch. If no code
     * matches, only the stored value changes and no fragment is updated.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The value is assigned before the type check. It is therefore updated even when the
        // current type matches no branch below. Because the field is static, the value is shared
        // by every CollageEditingActivity instance and by every listener, and it stays after this
        // call returns. The position is the adapter position of the tapped item. It is used
        // directly as the index into bgIds, so bgIds must list its entries in the same order as
        // the items the adapter shows.
        CollageEditingActivity.lastWidth = activity.bgIds.get(position);
        // Type codes follow one pattern per group g from 1 to 9. Code g selects Collage_g_1. Codes
        // g*10+1 to g*10+10 select Collage_g_2 to Collage_g_11. Codes g*100+11 onward select
        // Collage_g_12 onward. For example, 40 is 3*10+10 and selects Collage_3_11, and 413 is
        // 400+10+3 and selects Collage_4_14. getCollageType is called again for every condition
        // until one matches. The fragment under the chosen tag must already be attached:
        // findFragmentByTag returns null for an unknown tag, and the method call that follows
        // would then throw. A fragment of another class under that tag would make the cast throw.
        if (CollageEditingActivity.getCollageType(activity) == 1) {
            ((Collage_1_1) activity.getFragmentManager().findFragmentByTag("Collage_1_1")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 11) {
            ((Collage_1_2) activity.getFragmentManager().findFragmentByTag("Collage_1_2")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 12) {
            ((Collage_1_3) activity.getFragmentManager().findFragmentByTag("Collage_1_3")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 13) {
            ((Collage_1_4) activity.getFragmentManager().findFragmentByTag("Collage_1_4")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 14) {
            ((Collage_1_5) activity.getFragmentManager().findFragmentByTag("Collage_1_5")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 15) {
            ((Collage_1_6) activity.getFragmentManager().findFragmentByTag("Collage_1_6")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 16) {
            ((Collage_1_7) activity.getFragmentManager().findFragmentByTag("Collage_1_7")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 17) {
            ((Collage_1_8) activity.getFragmentManager().findFragmentByTag("Collage_1_8")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 18) {
            ((Collage_1_9) activity.getFragmentManager().findFragmentByTag("Collage_1_9")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 19) {
            ((Collage_1_10) activity.getFragmentManager().findFragmentByTag("Collage_1_10")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 20) {
            ((Collage_1_11) activity.getFragmentManager().findFragmentByTag("Collage_1_11")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 111) {
            ((Collage_1_12) activity.getFragmentManager().findFragmentByTag("Collage_1_12")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 112) {
            ((Collage_1_13) activity.getFragmentManager().findFragmentByTag("Collage_1_13")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 113) {
            ((Collage_1_14) activity.getFragmentManager().findFragmentByTag("Collage_1_14")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 114) {
            ((Collage_1_15) activity.getFragmentManager().findFragmentByTag("Collage_1_15")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 115) {
            ((Collage_1_16) activity.getFragmentManager().findFragmentByTag("Collage_1_16")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 116) {
            ((Collage_1_17) activity.getFragmentManager().findFragmentByTag("Collage_1_17")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 117) {
            ((Collage_1_18) activity.getFragmentManager().findFragmentByTag("Collage_1_18")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 118) {
            ((Collage_1_19) activity.getFragmentManager().findFragmentByTag("Collage_1_19")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 2) {
            ((Collage_2_1) activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 21) {
            ((Collage_2_2) activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 22) {
            ((Collage_2_3) activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setBackground(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 23) {
            ((Collage_2_4) activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setBackground(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 24) {
            ((Collage_2_5) activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setBackground(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 25) {
            ((Collage_2_6) activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setBackground(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 3) {
            ((Collage_3_1) activity.getFragmentManager().findFragmentByTag("Collage_3_1")).applyBackground(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 31) {
            ((Collage_3_2) activity.getFragmentManager().findFragmentByTag("Collage_3_2")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 32) {
            ((Collage_3_3) activity.getFragmentManager().findFragmentByTag("Collage_3_3")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }  else if (CollageEditingActivity.getCollageType(activity) == 33) {
            ((Collage_3_4) activity.getFragmentManager().findFragmentByTag("Collage_3_4")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 34) {
            ((Collage_3_5) activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 35) {
            ((Collage_3_6) activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 36) {
            ((Collage_3_7) activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 37) {
            ((Collage_3_8) activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setBackgroundResource(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 38) {
            ((Collage_3_9) activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setBackgroundResource(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 39) {
            ((Collage_3_10) activity.getFragmentManager().findFragmentByTag("Collage_3_10")).applyBackground(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 40) {
            ((Collage_3_11) activity.getFragmentManager().findFragmentByTag("Collage_3_11")).applyBackground(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 311) {
            ((Collage_3_12) activity.getFragmentManager().findFragmentByTag("Collage_3_12")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 312) {
            ((Collage_3_13) activity.getFragmentManager().findFragmentByTag("Collage_3_13")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 313) {
            ((Collage_3_14) activity.getFragmentManager().findFragmentByTag("Collage_3_14")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 4) {
            ((Collage_4_1) activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setBackgroundResource(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 41) {
            ((Collage_4_2) activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 42) {
            ((Collage_4_3) activity.getFragmentManager().findFragmentByTag("Collage_4_3")).applyBackground(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 43) {
            ((Collage_4_4) activity.getFragmentManager().findFragmentByTag("Collage_4_4")).applyBackground(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 44) {
            ((Collage_4_5) activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setImageBackground(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 45) {
            ((Collage_4_6) activity.getFragmentManager().findFragmentByTag("Collage_4_6")).setImageBackground(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 46) {
            ((Collage_4_7) activity.getFragmentManager().findFragmentByTag("Collage_4_7")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 47) {
            ((Collage_4_8) activity.getFragmentManager().findFragmentByTag("Collage_4_8")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 48) {
            ((Collage_4_9) activity.getFragmentManager().findFragmentByTag("Collage_4_9")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 49) {
            ((Collage_4_10) activity.getFragmentManager().findFragmentByTag("Collage_4_10")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 50) {
            ((Collage_4_11) activity.getFragmentManager().findFragmentByTag("Collage_4_11")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 411) {
            ((Collage_4_12) activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 412) {
            ((Collage_4_13) activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 413) {
            ((Collage_4_14) activity.getFragmentManager().findFragmentByTag("Collage_4_14")).setImageAndBackgroundColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 414) {
            ((Collage_4_15) activity.getFragmentManager().findFragmentByTag("Collage_4_15")).setImageAndBackgroundColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 415) {
            ((Collage_4_16) activity.getFragmentManager().findFragmentByTag("Collage_4_16")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 416) {
            ((Collage_4_17) activity.getFragmentManager().findFragmentByTag("Collage_4_17")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 417) {
            ((Collage_4_18) activity.getFragmentManager().findFragmentByTag("Collage_4_18")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 418) {
            ((Collage_4_19) activity.getFragmentManager().findFragmentByTag("Collage_4_19")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 419) {
            ((Collage_4_20) activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 420) {
            ((Collage_4_21) activity.getFragmentManager().findFragmentByTag("Collage_4_21")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 421) {
            ((Collage_4_22) activity.getFragmentManager().findFragmentByTag("Collage_4_22")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 422) {
            ((Collage_4_23) activity.getFragmentManager().findFragmentByTag("Collage_4_23")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 423) {
            ((Collage_4_24) activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 423) {
            ((Collage_4_24) activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 5) {
            ((Collage_5_1) activity.getFragmentManager().findFragmentByTag("Collage_5_1")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 51) {
            ((Collage_5_2) activity.getFragmentManager().findFragmentByTag("Collage_5_2")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 52) {
            ((Collage_5_3) activity.getFragmentManager().findFragmentByTag("Collage_5_3")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }  else if (CollageEditingActivity.getCollageType(activity) == 53) {
            ((Collage_5_4) activity.getFragmentManager().findFragmentByTag("Collage_5_4")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 54) {
            ((Collage_5_5) activity.getFragmentManager().findFragmentByTag("Collage_5_5")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 55) {
            ((Collage_5_6) activity.getFragmentManager().findFragmentByTag("Collage_5_6")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 56) {
            ((Collage_5_7) activity.getFragmentManager().findFragmentByTag("Collage_5_7")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 57) {
            ((Collage_5_8) activity.getFragmentManager().findFragmentByTag("Collage_5_8")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 58) {
            ((Collage_5_9) activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 59) {
            ((Collage_5_10) activity.getFragmentManager().findFragmentByTag("Collage_5_10")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 60) {
            ((Collage_5_11) activity.getFragmentManager().findFragmentByTag("Collage_5_11")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 511) {
            ((Collage_5_12) activity.getFragmentManager().findFragmentByTag("Collage_5_12")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 512) {
            ((Collage_5_13) activity.getFragmentManager().findFragmentByTag("Collage_5_13")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 513) {
                ((Collage_5_14) activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 514) {
            ((Collage_5_15) activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 515) {
            ((Collage_5_16) activity.getFragmentManager().findFragmentByTag("Collage_5_16")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 6) {
            ((Collage_6_1) activity.getFragmentManager().findFragmentByTag("Collage_6_1")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 61) {
            ((Collage_6_2) activity.getFragmentManager().findFragmentByTag("Collage_6_2")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 62) {
            ((Collage_6_3) activity.getFragmentManager().findFragmentByTag("Collage_6_3")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 63) {
            ((Collage_6_4) activity.getFragmentManager().findFragmentByTag("Collage_6_4")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 64) {
            ((Collage_6_5) activity.getFragmentManager().findFragmentByTag("Collage_6_5")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 65) {
            ((Collage_6_6) activity.getFragmentManager().findFragmentByTag("Collage_6_6")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 66) {
            ((Collage_6_7) activity.getFragmentManager().findFragmentByTag("Collage_6_7")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 67) {
            ((Collage_6_8) activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 68) {
            ((Collage_6_9) activity.getFragmentManager().findFragmentByTag("Collage_6_9")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 69) {
            ((Collage_6_10) activity.getFragmentManager().findFragmentByTag("Collage_6_10")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 70) {
            ((Collage_6_11) activity.getFragmentManager().findFragmentByTag("Collage_6_11")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 611) {
            ((Collage_6_12) activity.getFragmentManager().findFragmentByTag("Collage_6_12")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 612) {
            ((Collage_6_13) activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 613) {
            ((Collage_6_14) activity.getFragmentManager().findFragmentByTag("Collage_6_14")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 614) {
            ((Collage_6_15) activity.getFragmentManager().findFragmentByTag("Collage_6_15")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 615) {
            ((Collage_6_16) activity.getFragmentManager().findFragmentByTag("Collage_6_16")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 616) {
            ((Collage_6_17) activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 617) {
            ((Collage_6_18) activity.getFragmentManager().findFragmentByTag("Collage_6_18")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }else if (CollageEditingActivity.getCollageType(activity) == 7) {
            ((Collage_7_1) activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setBackgroundStyle(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 71) { ((Collage_7_2) activity.getFragmentManager().findFragmentByTag("Collage_7_2")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 72) { ((Collage_7_3) activity.getFragmentManager().findFragmentByTag("Collage_7_3")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 73) { ((Collage_7_4) activity.getFragmentManager().findFragmentByTag("Collage_7_4")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 74) { ((Collage_7_5) activity.getFragmentManager().findFragmentByTag("Collage_7_5")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 75) { ((Collage_7_6) activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 76) { ((Collage_7_7) activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 77) { ((Collage_7_8) activity.getFragmentManager().findFragmentByTag("Collage_7_8")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 8) {
            ((Collage_8_1) activity.getFragmentManager().findFragmentByTag("Collage_8_1")).setPlaceholder(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 81) {
            ((Collage_8_2) activity.getFragmentManager().findFragmentByTag("Collage_8_2")).setPlaceholder(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 82) {
            ((Collage_8_3) activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 83) {
            ((Collage_8_4) activity.getFragmentManager().findFragmentByTag("Collage_8_4")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 84) {
            ((Collage_8_5) activity.getFragmentManager().findFragmentByTag("Collage_8_5")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 85) {
            ((Collage_8_6) activity.getFragmentManager().findFragmentByTag("Collage_8_6")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 86) {
            ((Collage_8_7) activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setBackground(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 87) {
            ((Collage_8_8) activity.getFragmentManager().findFragmentByTag("Collage_8_8")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 9) {
            ((Collage_9_1) activity.getFragmentManager().findFragmentByTag("Collage_9_1")).applyBackground(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 91) {
            ((Collage_9_2) activity.getFragmentManager().findFragmentByTag("Collage_9_2")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 92) {
            ((Collage_9_3) activity.getFragmentManager().findFragmentByTag("Collage_9_3")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 93) {
            ((Collage_9_4) activity.getFragmentManager().findFragmentByTag("Collage_9_4")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 94) {
            ((Collage_9_5) activity.getFragmentManager().findFragmentByTag("Collage_9_5")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 95) {
            ((Collage_9_6) activity.getFragmentManager().findFragmentByTag("Collage_9_6")).setBackgroundImageAndColor(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 96) {
            ((Collage_9_7) activity.getFragmentManager().findFragmentByTag("Collage_9_7")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        } else if (CollageEditingActivity.getCollageType(activity) == 97) {
            ((Collage_9_8) activity.getFragmentManager().findFragmentByTag("Collage_9_8")).setBackgroundImage(CollageEditingActivity.lastWidth, 0);
        }
    }
}
