/*
 * Turns each move of a discrete seek bar into a corner-radius change on the collage layout now on
 * screen in CollageEditingActivity. On every value change the listener reads the activity's
 * collageType code, walks one else-if chain to the branch for that code, looks up the fragment
 * under its string tag in the activity's fragment manager, and hands the raw seek-bar value to
 * that fragment's corner method. The only state used is the activity reference. The activity's
 * collageType and fragment manager are read afresh on every event, so the code and the attached
 * fragment must agree whenever the bar can fire.
 */
package unnamed;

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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Listener for the corner seek bar of CollageEditingActivity. It passes each new value to the
 * corner method of the collage fragment that matches the activity's current collageType (the
 * same codes as CollageMarginListener).
 */
public class CornerSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Owning activity, fixed at construction. Every event reads its collageType and asks its
     * fragment manager for the matching fragment. Neither is cached here, so if the activity swaps
     * layouts and updates collageType, the next value goes to the new fragment with no change to
     * this listener. A null activity would throw on the first value change, not here.
     */
    public final CollageEditingActivity activity;

    /**
     * Takes the activity whose current collage should receive the radius. One instance can stay on
     * the seek bar for the activity's lifetime, because it looks up the target fragment on every
     * call and never holds one itself.
     */
    public CornerSeekBarListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * The value is passed on unchanged, with no scaling or clamping, so its range is whatever the
     * seek bar allows. fromUser is never read, so a value set from code goes through the same path
     * as a drag. The call returns nothing and does nothing when collageType matches no branch.
     * When a branch matches, a fragment must be attached under that exact tag: findFragmentByTag
     * yields null otherwise, and the method call then throws NullPointerException. A fragment of
     * another class under the tag throws ClassCastException at the cast.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Each code maps to one tag and one class. Code n means Collage_n_1, codes n*10+1 up to
        // n*10+10 mean Collage_n_2 up to Collage_n_11, and later ones continue as n*100+11
        // onwards. For example, 113 means Collage_1_14 and 22 means Collage_2_3. Codes are
        // distinct, so the first match is the only one and the order of tests has no effect on the
        // result. Fragments differ in the method name: setCornerRadius, setImagesCornerRadius,
        // updateCornerRadius or applyCornerRadius. A new layout therefore needs both a new branch
        // and the right method name.
        if (this.activity.collageType == 1) {
            ((Collage_1_1) this.activity.getFragmentManager().findFragmentByTag("Collage_1_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 11) {
            ((Collage_1_2) this.activity.getFragmentManager().findFragmentByTag("Collage_1_2")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 12) {
            ((Collage_1_3) this.activity.getFragmentManager().findFragmentByTag("Collage_1_3")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 13) {
            ((Collage_1_4) this.activity.getFragmentManager().findFragmentByTag("Collage_1_4")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 14) {
            ((Collage_1_5) this.activity.getFragmentManager().findFragmentByTag("Collage_1_5")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 15) {
            ((Collage_1_6) this.activity.getFragmentManager().findFragmentByTag("Collage_1_6")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 16) {
            ((Collage_1_7) this.activity.getFragmentManager().findFragmentByTag("Collage_1_7")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 17) {
            ((Collage_1_8) this.activity.getFragmentManager().findFragmentByTag("Collage_1_8")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 18) {
            ((Collage_1_9) this.activity.getFragmentManager().findFragmentByTag("Collage_1_9")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 19) {
            ((Collage_1_10) this.activity.getFragmentManager().findFragmentByTag("Collage_1_10")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 20) {
            ((Collage_1_11) this.activity.getFragmentManager().findFragmentByTag("Collage_1_11")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 111) {
            ((Collage_1_12) this.activity.getFragmentManager().findFragmentByTag("Collage_1_12")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 112) {
            ((Collage_1_13) this.activity.getFragmentManager().findFragmentByTag("Collage_1_13")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 113) {
            ((Collage_1_14) this.activity.getFragmentManager().findFragmentByTag("Collage_1_14")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 114) {
            ((Collage_1_15) this.activity.getFragmentManager().findFragmentByTag("Collage_1_15")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 115) {
            ((Collage_1_16) this.activity.getFragmentManager().findFragmentByTag("Collage_1_16")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 116) {
            ((Collage_1_17) this.activity.getFragmentManager().findFragmentByTag("Collage_1_17")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 117) {
            ((Collage_1_18) this.activity.getFragmentManager().findFragmentByTag("Collage_1_18")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 118) {
            ((Collage_1_19) this.activity.getFragmentManager().findFragmentByTag("Collage_1_19")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 2) {
            ((Collage_2_1) this.activity.getFragmentManager().findFragmentByTag("Collage_2_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 21) {
            ((Collage_2_2) this.activity.getFragmentManager().findFragmentByTag("Collage_2_2")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 22) {
            ((Collage_2_3) this.activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setCornerRadius(value);
        }
        else if (this.activity.collageType == 23) {
            ((Collage_2_4) this.activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setCornerRadius(value);
        }
        else if (this.activity.collageType == 24) {
            ((Collage_2_5) this.activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setCornerRadius(value);
        }
        else if (this.activity.collageType == 25) {
            ((Collage_2_6) this.activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setCornerRadius(value);
        }
        else if (this.activity.collageType == 3) {
            ((Collage_3_1) this.activity.getFragmentManager().findFragmentByTag("Collage_3_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 31) {
            ((Collage_3_2) this.activity.getFragmentManager().findFragmentByTag("Collage_3_2")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 32) {
            ((Collage_3_3) this.activity.getFragmentManager().findFragmentByTag("Collage_3_3")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 33) {
            ((Collage_3_4) this.activity.getFragmentManager().findFragmentByTag("Collage_3_4")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 34) {
            ((Collage_3_5) this.activity.getFragmentManager().findFragmentByTag("Collage_3_5")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 35) {
            ((Collage_3_6) this.activity.getFragmentManager().findFragmentByTag("Collage_3_6")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 36) {
            ((Collage_3_7) this.activity.getFragmentManager().findFragmentByTag("Collage_3_7")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 37) {
            ((Collage_3_8) this.activity.getFragmentManager().findFragmentByTag("Collage_3_8")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 38) {
            ((Collage_3_9) this.activity.getFragmentManager().findFragmentByTag("Collage_3_9")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 39) {
            ((Collage_3_10) this.activity.getFragmentManager().findFragmentByTag("Collage_3_10")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 40) {
            ((Collage_3_11) this.activity.getFragmentManager().findFragmentByTag("Collage_3_11")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 311) {
            ((Collage_3_12) this.activity.getFragmentManager().findFragmentByTag("Collage_3_12")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 312) {
            ((Collage_3_13) this.activity.getFragmentManager().findFragmentByTag("Collage_3_13")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 313) {
            ((Collage_3_14) this.activity.getFragmentManager().findFragmentByTag("Collage_3_14")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 4) {
            ((Collage_4_1) this.activity.getFragmentManager().findFragmentByTag("Collage_4_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 41) {
            ((Collage_4_2) this.activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setCornerRadius(value);
        }
        else if (this.activity.collageType == 42) {
            ((Collage_4_3) this.activity.getFragmentManager().findFragmentByTag("Collage_4_3")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 43) {
            ((Collage_4_4) this.activity.getFragmentManager().findFragmentByTag("Collage_4_4")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 44) {
            ((Collage_4_5) this.activity.getFragmentManager().findFragmentByTag("Collage_4_5")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 45) {
            ((Collage_4_6) this.activity.getFragmentManager().findFragmentByTag("Collage_4_6")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 46) {
            ((Collage_4_7) this.activity.getFragmentManager().findFragmentByTag("Collage_4_7")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 47) {
            ((Collage_4_8) this.activity.getFragmentManager().findFragmentByTag("Collage_4_8")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 48) {
            ((Collage_4_9) this.activity.getFragmentManager().findFragmentByTag("Collage_4_9")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 49) {
            ((Collage_4_10) this.activity.getFragmentManager().findFragmentByTag("Collage_4_10")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 50) {
            ((Collage_4_11) this.activity.getFragmentManager().findFragmentByTag("Collage_4_11")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 411) {
            ((Collage_4_12) this.activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setImagesCornerRadius(value);
        }
        else if (this.activity.collageType == 412) {
            ((Collage_4_13) this.activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setImagesCornerRadius(value);
        }
        else if (this.activity.collageType == 413) {
            ((Collage_4_14) this.activity.getFragmentManager().findFragmentByTag("Collage_4_14")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 414) {
            ((Collage_4_15) this.activity.getFragmentManager().findFragmentByTag("Collage_4_15")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 415) {
            ((Collage_4_16) this.activity.getFragmentManager().findFragmentByTag("Collage_4_16")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 416) {
            ((Collage_4_17) this.activity.getFragmentManager().findFragmentByTag("Collage_4_17")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 417) {
            ((Collage_4_18) this.activity.getFragmentManager().findFragmentByTag("Collage_4_18")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 418) {
            ((Collage_4_19) this.activity.getFragmentManager().findFragmentByTag("Collage_4_19")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 419) {
            ((Collage_4_20) this.activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setCornerRadius(value);
        }
        else if (this.activity.collageType == 420) {
            ((Collage_4_21) this.activity.getFragmentManager().findFragmentByTag("Collage_4_21")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 421) {
            ((Collage_4_22) this.activity.getFragmentManager().findFragmentByTag("Collage_4_22")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 422) {
            ((Collage_4_23) this.activity.getFragmentManager().findFragmentByTag("Collage_4_23")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 423) {
            ((Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 5) {
            ((Collage_5_1) this.activity.getFragmentManager().findFragmentByTag("Collage_5_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 51) {
            ((Collage_5_2) this.activity.getFragmentManager().findFragmentByTag("Collage_5_2")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 52) {
            ((Collage_5_3) this.activity.getFragmentManager().findFragmentByTag("Collage_5_3")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 53) {
            ((Collage_5_4) this.activity.getFragmentManager().findFragmentByTag("Collage_5_4")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 54) {
            ((Collage_5_5) this.activity.getFragmentManager().findFragmentByTag("Collage_5_5")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 55) {
            ((Collage_5_6) this.activity.getFragmentManager().findFragmentByTag("Collage_5_6")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 56) {
            ((Collage_5_7) this.activity.getFragmentManager().findFragmentByTag("Collage_5_7")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 57) {
            ((Collage_5_8) this.activity.getFragmentManager().findFragmentByTag("Collage_5_8")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 58) {
            ((Collage_5_9) this.activity.getFragmentManager().findFragmentByTag("Collage_5_9")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 59) {
            ((Collage_5_10) this.activity.getFragmentManager().findFragmentByTag("Collage_5_10")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 60) {
            ((Collage_5_11) this.activity.getFragmentManager().findFragmentByTag("Collage_5_11")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 511) {
            ((Collage_5_12) this.activity.getFragmentManager().findFragmentByTag("Collage_5_12")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 512) {
            ((Collage_5_13) this.activity.getFragmentManager().findFragmentByTag("Collage_5_13")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 513) {
            ((Collage_5_14) this.activity.getFragmentManager().findFragmentByTag("Collage_5_14")).updateCornerRadius(value);
        }
        else if (this.activity.collageType == 514) {
            ((Collage_5_15) this.activity.getFragmentManager().findFragmentByTag("Collage_5_15")).updateCornerRadius(value);
        }
        else if (this.activity.collageType == 515) {
            ((Collage_5_16) this.activity.getFragmentManager().findFragmentByTag("Collage_5_16")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 6) {
            ((Collage_6_1) this.activity.getFragmentManager().findFragmentByTag("Collage_6_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 61) {
            ((Collage_6_2) this.activity.getFragmentManager().findFragmentByTag("Collage_6_2")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 62) {
            ((Collage_6_3) this.activity.getFragmentManager().findFragmentByTag("Collage_6_3")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 63) {
            ((Collage_6_4) this.activity.getFragmentManager().findFragmentByTag("Collage_6_4")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 64) {
            ((Collage_6_5) this.activity.getFragmentManager().findFragmentByTag("Collage_6_5")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 65) {
            ((Collage_6_6) this.activity.getFragmentManager().findFragmentByTag("Collage_6_6")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 66) {
            ((Collage_6_7) this.activity.getFragmentManager().findFragmentByTag("Collage_6_7")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 67) {
            ((Collage_6_8) this.activity.getFragmentManager().findFragmentByTag("Collage_6_8")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 68) {
            ((Collage_6_9) this.activity.getFragmentManager().findFragmentByTag("Collage_6_9")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 69) {
            ((Collage_6_10) this.activity.getFragmentManager().findFragmentByTag("Collage_6_10")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 70) {
            ((Collage_6_11) this.activity.getFragmentManager().findFragmentByTag("Collage_6_11")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 611) {
            ((Collage_6_12) this.activity.getFragmentManager().findFragmentByTag("Collage_6_12")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 612) {
            ((Collage_6_13) this.activity.getFragmentManager().findFragmentByTag("Collage_6_13")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 613) {
            ((Collage_6_14) this.activity.getFragmentManager().findFragmentByTag("Collage_6_14")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 614) {
            ((Collage_6_15) this.activity.getFragmentManager().findFragmentByTag("Collage_6_15")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 615) {
            ((Collage_6_16) this.activity.getFragmentManager().findFragmentByTag("Collage_6_16")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 616) {
            ((Collage_6_17) this.activity.getFragmentManager().findFragmentByTag("Collage_6_17")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 617) {
            ((Collage_6_18) this.activity.getFragmentManager().findFragmentByTag("Collage_6_18")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 7) {
            ((Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 71) {
            ((Collage_7_2) this.activity.getFragmentManager().findFragmentByTag("Collage_7_2")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 72) {
            ((Collage_7_3) this.activity.getFragmentManager().findFragmentByTag("Collage_7_3")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 73) {
            ((Collage_7_4) this.activity.getFragmentManager().findFragmentByTag("Collage_7_4")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 74) {
            ((Collage_7_5) this.activity.getFragmentManager().findFragmentByTag("Collage_7_5")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 75) {
            ((Collage_7_6) this.activity.getFragmentManager().findFragmentByTag("Collage_7_6")).updateCornerRadius(value);
        }
        else if (this.activity.collageType == 76) {
            ((Collage_7_7) this.activity.getFragmentManager().findFragmentByTag("Collage_7_7")).updateCornerRadius(value);
        }
        else if (this.activity.collageType == 77) {
            ((Collage_7_8) this.activity.getFragmentManager().findFragmentByTag("Collage_7_8")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 8) {
            ((Collage_8_1) this.activity.getFragmentManager().findFragmentByTag("Collage_8_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 81) {
            ((Collage_8_2) this.activity.getFragmentManager().findFragmentByTag("Collage_8_2")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 82) {
            ((Collage_8_3) this.activity.getFragmentManager().findFragmentByTag("Collage_8_3")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 83) {
            ((Collage_8_4) this.activity.getFragmentManager().findFragmentByTag("Collage_8_4")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 84) {
            ((Collage_8_5) this.activity.getFragmentManager().findFragmentByTag("Collage_8_5")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 85) {
            ((Collage_8_6) this.activity.getFragmentManager().findFragmentByTag("Collage_8_6")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 86) {
            ((Collage_8_7) this.activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setCornerRadius(value);
        }
        else if (this.activity.collageType == 87) {
            ((Collage_8_8) this.activity.getFragmentManager().findFragmentByTag("Collage_8_8")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 9) {
            ((Collage_9_1) this.activity.getFragmentManager().findFragmentByTag("Collage_9_1")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 91) {
            ((Collage_9_2) this.activity.getFragmentManager().findFragmentByTag("Collage_9_2")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 92) {
            ((Collage_9_3) this.activity.getFragmentManager().findFragmentByTag("Collage_9_3")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 93) {
            ((Collage_9_4) this.activity.getFragmentManager().findFragmentByTag("Collage_9_4")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 94) {
            ((Collage_9_5) this.activity.getFragmentManager().findFragmentByTag("Collage_9_5")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 95) {
            ((Collage_9_6) this.activity.getFragmentManager().findFragmentByTag("Collage_9_6")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 96) {
            ((Collage_9_7) this.activity.getFragmentManager().findFragmentByTag("Collage_9_7")).applyCornerRadius(value);
        }
        else if (this.activity.collageType == 97) {
            ((Collage_9_8) this.activity.getFragmentManager().findFragmentByTag("Collage_9_8")).applyCornerRadius(value);
        }
    }

    /**
     * Left empty because every intermediate value during a drag is already applied in
     * onProgressChanged. Touch start has no setup to do, so the corners follow the thumb live
     * rather than updating once at release.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /**
     * Empty for the same reason: the radius is already current when the finger lifts. Adding
     * commit or undo logic here would run after the last onProgressChanged of the drag, not in
     * place of it.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
