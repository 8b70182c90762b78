/*
 * Applies a color chosen in a color picker dialog to the background of whichever collage layout
 * fragment the editing activity is showing. The listener is built around the activity, and when
 * the picker reports a choice, onClick first writes the color into the activity's pendingIndex
 * field and then compares the activity's collageType against a fixed set of codes. Each code names
 * one fragment tag and one concrete fragment class. That fragment is fetched from the activity's
 * fragment manager and given 0 together with the stored color. Last, when the picker also passes
 * its full color array, the non-null entries are formatted as uppercase hexadecimal lines under a
 * heading.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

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

import unnamed.ImageSwapHelper;

/**
 * Keeps no state of its own apart from the activity reference. Every value it reads or writes
 * lives on the activity: the layout code in collageType and the picked color in pendingIndex. One
 * instance can therefore serve any number of picks, and each pick overwrites the pendingIndex left
 * by the one before. Because the class implements the color picker library's
 * ColorPickerClickListener, the library calls it back with the chosen color and the current color
 * array, and this class has no other entry point.
 */
public class CollageEditingActivity$22 implements ColorPickerClickListener {
    /**
     * Set once by the constructor and never reassigned. It is the only route to the state onClick
     * reads and writes (collageType, pendingIndex and the fragment manager), so it must be the
     * activity that hosts the collage fragments. If it is any other instance, the tag lookups in
     * onClick find nothing.
     */
    public final CollageEditingActivity activity;

    /**
     * Takes the activity whose fields and fragments the listener will act on. Nothing is checked
     * here; a null argument is stored as it is and only fails later, on the first field access
     * inside onClick.
     */
    public CollageEditingActivity$22(CollageEditingActivity activity) {
        super();
        // From here on, every field access in onClick resolves through this stored reference. The
        // listener therefore keeps the activity reachable for as long as the listener itself is
        // held.
        this.activity = activity;
    }

    /**
     * Called by the color picker with the chosen color as a packed ARGB int and the picker's full
     * color array, which may be null. The work happens in three steps: store the color, dispatch
     * to a single fragment chosen by layout code, then format the array. The dispatch uses only
     * the stored field, not the parameter directly, so any branch that runs sees exactly the value
     * the activity now holds.
     */
    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // The color int is saved on the activity before any fragment is touched. The activity
        // therefore holds the latest pick even when no branch below matches the current
        // collageType. It also holds it if a branch's fragment call throws. Every branch then
        // passes this field, not selectedColor, as the second argument. For example, a pick of
        // opaque red arrives as -65536 (0xFFFF0000) and is stored and forwarded unchanged.
        this.activity.pendingIndex = selectedColor;
        // At most one branch runs, chosen by comparing collageType against each code in turn. The
        // codes follow a pattern per group g: g alone selects Collage_g_1, g*10+1 upward selects
        // Collage_g_2 onward, and g*100+11 upward continues the list. For example, 4 selects
        // Collage_4_1, 42 selects Collage_4_3 and 413 selects Collage_4_14. A fragment with the
        // named tag and exactly that class must be attached, because findFragmentByTag returns
        // null when no fragment carries the tag, and the cast then fails on a different class.
        // Codes outside the list fall through with no fragment call.
        if (this.activity.collageType == 1) {
            ((Collage_1_1) this.activity.getFragmentManager().findFragmentByTag("Collage_1_1")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 11) {
            ((Collage_1_2) this.activity.getFragmentManager().findFragmentByTag("Collage_1_2")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 12) {
            ((Collage_1_3) this.activity.getFragmentManager().findFragmentByTag("Collage_1_3")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 13) {
            ((Collage_1_4) this.activity.getFragmentManager().findFragmentByTag("Collage_1_4")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 14) {
            ((Collage_1_5) this.activity.getFragmentManager().findFragmentByTag("Collage_1_5")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 15) {
            ((Collage_1_6) this.activity.getFragmentManager().findFragmentByTag("Collage_1_6")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 16) {
            ((Collage_1_7) this.activity.getFragmentManager().findFragmentByTag("Collage_1_7")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 17) {
            ((Collage_1_8) this.activity.getFragmentManager().findFragmentByTag("Collage_1_8")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 18) {
            ((Collage_1_9) this.activity.getFragmentManager().findFragmentByTag("Collage_1_9")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 19) {
            ((Collage_1_10) this.activity.getFragmentManager().findFragmentByTag("Collage_1_10")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 20) {
            ((Collage_1_11) this.activity.getFragmentManager().findFragmentByTag("Collage_1_11")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 111) {
            ((Collage_1_12) this.activity.getFragmentManager().findFragmentByTag("Collage_1_12")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 112) {
            ((Collage_1_13) this.activity.getFragmentManager().findFragmentByTag("Collage_1_13")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 113) {
            ((Collage_1_14) this.activity.getFragmentManager().findFragmentByTag("Collage_1_14")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 114) {
            ((Collage_1_15) this.activity.getFragmentManager().findFragmentByTag("Collage_1_15")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 115) {
            ((Collage_1_16) this.activity.getFragmentManager().findFragmentByTag("Collage_1_16")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 116) {
            ((Collage_1_17) this.activity.getFragmentManager().findFragmentByTag("Collage_1_17")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 117) {
            ((Collage_1_18) this.activity.getFragmentManager().findFragmentByTag("Collage_1_18")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 118) {
            ((Collage_1_19) this.activity.getFragmentManager().findFragmentByTag("Collage_1_19")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 2) {
            ((Collage_2_1) this.activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 21) {
            ((Collage_2_2) this.activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 22) {
            ((Collage_2_3) this.activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 23) {
            ((Collage_2_4) this.activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 24) {
            ((Collage_2_5) this.activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 25) {
            ((Collage_2_6) this.activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 3) {
            ((Collage_3_1) this.activity.getFragmentManager().findFragmentByTag("Collage_3_1")).applyBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 31) {
            ((Collage_3_2) this.activity.getFragmentManager().findFragmentByTag("Collage_3_2")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 32) {
            ((Collage_3_3) this.activity.getFragmentManager().findFragmentByTag("Collage_3_3")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 33) {
            ((Collage_3_4) this.activity.getFragmentManager().findFragmentByTag("Collage_3_4")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 34) {
            ((Collage_3_5) this.activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 35) {
            ((Collage_3_6) this.activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 36) {
            ((Collage_3_7) this.activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 37) {
            ((Collage_3_8) this.activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setBackgroundResource(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 38) {
            ((Collage_3_9) this.activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setBackgroundResource(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 39) {
            ((Collage_3_10) this.activity.getFragmentManager().findFragmentByTag("Collage_3_10")).applyBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 40) {
            ((Collage_3_11) this.activity.getFragmentManager().findFragmentByTag("Collage_3_11")).applyBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 311) {
            ((Collage_3_12) this.activity.getFragmentManager().findFragmentByTag("Collage_3_12")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 312) {
            ((Collage_3_13) this.activity.getFragmentManager().findFragmentByTag("Collage_3_13")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 313) {
            ((Collage_3_14) this.activity.getFragmentManager().findFragmentByTag("Collage_3_14")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 4) {
            ((Collage_4_1) this.activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setBackgroundResource(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 41) {
            ((Collage_4_2) this.activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 42) {
            ((Collage_4_3) this.activity.getFragmentManager().findFragmentByTag("Collage_4_3")).applyBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 43) {
            ((Collage_4_4) this.activity.getFragmentManager().findFragmentByTag("Collage_4_4")).applyBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 44) {
            ((Collage_4_5) this.activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setImageBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 45) {
            ((Collage_4_6) this.activity.getFragmentManager().findFragmentByTag("Collage_4_6")).setImageBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 46) {
            ((Collage_4_7) this.activity.getFragmentManager().findFragmentByTag("Collage_4_7")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 47) {
            ((Collage_4_8) this.activity.getFragmentManager().findFragmentByTag("Collage_4_8")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 48) {
            ((Collage_4_9) this.activity.getFragmentManager().findFragmentByTag("Collage_4_9")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 49) {
            ((Collage_4_10) this.activity.getFragmentManager().findFragmentByTag("Collage_4_10")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 50) {
            ((Collage_4_11) this.activity.getFragmentManager().findFragmentByTag("Collage_4_11")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 411) {
            ((Collage_4_12) this.activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 412) {
            ((Collage_4_13) this.activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 413) {
            ((Collage_4_14) this.activity.getFragmentManager().findFragmentByTag("Collage_4_14")).setImageAndBackgroundColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 414) {
            ((Collage_4_15) this.activity.getFragmentManager().findFragmentByTag("Collage_4_15")).setImageAndBackgroundColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 415) {
            ((Collage_4_16) this.activity.getFragmentManager().findFragmentByTag("Collage_4_16")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 416) {
            ((Collage_4_17) this.activity.getFragmentManager().findFragmentByTag("Collage_4_17")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 417) {
            ((Collage_4_18) this.activity.getFragmentManager().findFragmentByTag("Collage_4_18")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 418) {
            ((Collage_4_19) this.activity.getFragmentManager().findFragmentByTag("Collage_4_19")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 419) {
            ((Collage_4_20) this.activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 420) {
            ((Collage_4_21) this.activity.getFragmentManager().findFragmentByTag("Collage_4_21")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 421) {
            ((Collage_4_22) this.activity.getFragmentManager().findFragmentByTag("Collage_4_22")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 422) {
            ((Collage_4_23) this.activity.getFragmentManager().findFragmentByTag("Collage_4_23")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 423) {
            ((Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 423) {
            ((Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 5) {
            ((Collage_5_1) this.activity.getFragmentManager().findFragmentByTag("Collage_5_1")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 51) {
            ((Collage_5_2) this.activity.getFragmentManager().findFragmentByTag("Collage_5_2")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 52) {
            ((Collage_5_3) this.activity.getFragmentManager().findFragmentByTag("Collage_5_3")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 53) {
            ((Collage_5_4) this.activity.getFragmentManager().findFragmentByTag("Collage_5_4")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 54) {
            ((Collage_5_5) this.activity.getFragmentManager().findFragmentByTag("Collage_5_5")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 55) {
            ((Collage_5_6) this.activity.getFragmentManager().findFragmentByTag("Collage_5_6")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 56) {
            ((Collage_5_7) this.activity.getFragmentManager().findFragmentByTag("Collage_5_7")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 57) {
            ((Collage_5_8) this.activity.getFragmentManager().findFragmentByTag("Collage_5_8")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 58) {
            ((Collage_5_9) this.activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 59) {
            ((Collage_5_10) this.activity.getFragmentManager().findFragmentByTag("Collage_5_10")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 60) {
            ((Collage_5_11) this.activity.getFragmentManager().findFragmentByTag("Collage_5_11")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 511) {
            ((Collage_5_12) this.activity.getFragmentManager().findFragmentByTag("Collage_5_12")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 512) {
            ((Collage_5_13) this.activity.getFragmentManager().findFragmentByTag("Collage_5_13")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 513) {
            ((Collage_5_14) this.activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 514) {
            ((Collage_5_15) this.activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 515) {
            ((Collage_5_16) this.activity.getFragmentManager().findFragmentByTag("Collage_5_16")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 6) {
            ((Collage_6_1) this.activity.getFragmentManager().findFragmentByTag("Collage_6_1")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 61) {
            ((Collage_6_2) this.activity.getFragmentManager().findFragmentByTag("Collage_6_2")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 62) {
            ((Collage_6_3) this.activity.getFragmentManager().findFragmentByTag("Collage_6_3")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 63) {
            ((Collage_6_4) this.activity.getFragmentManager().findFragmentByTag("Collage_6_4")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 64) {
            ((Collage_6_5) this.activity.getFragmentManager().findFragmentByTag("Collage_6_5")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 65) {
            ((Collage_6_6) this.activity.getFragmentManager().findFragmentByTag("Collage_6_6")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 66) {
            ((Collage_6_7) this.activity.getFragmentManager().findFragmentByTag("Collage_6_7")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 67) {
            ((Collage_6_8) this.activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 68) {
            ((Collage_6_9) this.activity.getFragmentManager().findFragmentByTag("Collage_6_9")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 69) {
            ((Collage_6_10) this.activity.getFragmentManager().findFragmentByTag("Collage_6_10")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 70) {
            ((Collage_6_11) this.activity.getFragmentManager().findFragmentByTag("Collage_6_11")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 611) {
            ((Collage_6_12) this.activity.getFragmentManager().findFragmentByTag("Collage_6_12")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 612) {
            ((Collage_6_13) this.activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 613) {
            ((Collage_6_14) this.activity.getFragmentManager().findFragmentByTag("Collage_6_14")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 614) {
            ((Collage_6_15) this.activity.getFragmentManager().findFragmentByTag("Collage_6_15")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 615) {
            ((Collage_6_16) this.activity.getFragmentManager().findFragmentByTag("Collage_6_16")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 616) {
            ((Collage_6_17) this.activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 617) {
            ((Collage_6_18) this.activity.getFragmentManager().findFragmentByTag("Collage_6_18")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 7) {
            ((Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setBackgroundStyle(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 71) {
            ((Collage_7_2) this.activity.getFragmentManager().findFragmentByTag("Collage_7_2")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 72) {
            ((Collage_7_3) this.activity.getFragmentManager().findFragmentByTag("Collage_7_3")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 73) {
            ((Collage_7_4) this.activity.getFragmentManager().findFragmentByTag("Collage_7_4")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 74) {
            ((Collage_7_5) this.activity.getFragmentManager().findFragmentByTag("Collage_7_5")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 75) {
            ((Collage_7_6) this.activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 76) {
            ((Collage_7_7) this.activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 77) {
            ((Collage_7_8) this.activity.getFragmentManager().findFragmentByTag("Collage_7_8")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 8) {
            ((Collage_8_1) this.activity.getFragmentManager().findFragmentByTag("Collage_8_1")).setPlaceholder(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 81) {
            ((Collage_8_2) this.activity.getFragmentManager().findFragmentByTag("Collage_8_2")).setPlaceholder(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 82) {
            ((Collage_8_3) this.activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 83) {
            ((Collage_8_4) this.activity.getFragmentManager().findFragmentByTag("Collage_8_4")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 84) {
            ((Collage_8_5) this.activity.getFragmentManager().findFragmentByTag("Collage_8_5")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 85) {
            ((Collage_8_6) this.activity.getFragmentManager().findFragmentByTag("Collage_8_6")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 86) {
            ((Collage_8_7) this.activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 87) {
            ((Collage_8_8) this.activity.getFragmentManager().findFragmentByTag("Collage_8_8")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 9) {
            ((Collage_9_1) this.activity.getFragmentManager().findFragmentByTag("Collage_9_1")).applyBackground(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 91) {
            ((Collage_9_2) this.activity.getFragmentManager().findFragmentByTag("Collage_9_2")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 92) {
            ((Collage_9_3) this.activity.getFragmentManager().findFragmentByTag("Collage_9_3")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 93) {
            ((Collage_9_4) this.activity.getFragmentManager().findFragmentByTag("Collage_9_4")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 94) {
            ((Collage_9_5) this.activity.getFragmentManager().findFragmentByTag("Collage_9_5")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 95) {
            ((Collage_9_6) this.activity.getFragmentManager().findFragmentByTag("Collage_9_6")).setBackgroundImageAndColor(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 96) {
            ((Collage_9_7) this.activity.getFragmentManager().findFragmentByTag("Collage_9_7")).setBackgroundImage(0, this.activity.pendingIndex);
        } else if (this.activity.collageType == 97) {
            ((Collage_9_8) this.activity.getFragmentManager().findFragmentByTag("Collage_9_8")).setBackgroundImage(0, this.activity.pendingIndex);
        }
        // The array is only formatted when the picker supplies one. A null array skips this block
        // entirely, and the fragment update above has already happened whether or not it runs.
        if (allColors != null) {
            // The heading "Color List:" is created lazily, on the first non-null entry. An array
            // that is empty or holds only nulls therefore leaves stringBuilder null instead of a
            // bare heading. For each non-null entry, the "\r\n#" prefix goes to
            // ImageSwapHelper.stringBuilderOf, the hex digits are appended to what it returns, and
            // that text is added to stringBuilder. Integer.toHexString drops leading zeros and
            // uses the two's-complement bits, so opaque red (-65536) becomes FFFF0000 while a
            // fully transparent red (16711680) becomes FF0000. An entry of 0 becomes just 0.
            StringBuilder stringBuilder = null;for (Integer selectedColor2 : allColors) {if (selectedColor2 != null) {if (stringBuilder == null) {stringBuilder = new StringBuilder("Color List:");}stringBuilder.append(ImageSwapHelper.stringBuilderOf("\r\n#").append(Integer.toHexString(selectedColor2).toUpperCase()).toString());}
            }
        }
    }

}
