/*
 * Turns progress changes from a DiscreteSeekBar into rotation of the photos in whichever collage
 * layout the editing activity currently shows. A single listener holds the activity. On every
 * progress event it reads the activity's collage type code and walks an else-if chain to the
 * branch for that code. That branch looks up the layout's fragment in the activity's fragment
 * manager by a fixed tag string and casts it to the matching Collage class. Up to code 117 the
 * listener sets rotation itself on one view field of the fragment, using the absolute progress;
 * from code 118 on it passes the raw progress to a rotation method on the fragment. The fragment
 * for the current code must already be added under its tag before the seek bar reports progress,
 * and touch start and stop are ignored.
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
 * Listener meant to be registered on a DiscreteSeekBar through the library's
 * OnProgressChangeListener interface. It keeps no angle of its own between events: each event
 * forwards the progress as it arrives. All lookups go through the one activity given at
 * construction, so one instance serves every collage layout that activity can show.
 */
public class SeekBarProgressListener implements DiscreteSeekBar.OnProgressChangeListener {

    //Variables
    public final CollageEditingActivity activity;


    //Constructor
    public SeekBarProgressListener(CollageEditingActivity activity)
    {
        // The activity is the only field and is final, so the listener stays bound to one editing
        // activity for its whole life. It must not be null, because every progress event
        // dereferences it to read the collage type and reach the fragment manager, and nothing
        // here checks for null.
        this.activity = activity;
    }

    // Rotates the photos of the collage currently being edited
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean b)
    {
        // Exactly one branch runs per event. The chain is tested top to bottom and stops at the
        // first equal code, and a code that matches no branch changes nothing. Branches through
        // code 2 read the public collageType field directly. The branches after it call the static
        // CollageEditingActivity.getCollageType(activity) again for each comparison until one
        // matches. The boolean argument and the seekBar argument are never read, so every progress
        // change is handled the same way whatever the flag says. Code 1 selects Collage_1_1 under
        // the tag "Collage_1_1".
        if (activity.collageType == 1)
        {
            // findFragmentByTag returns null when no fragment was added under "Collage_1_1", and
            // the next line would then throw a NullPointerException. The cast throws
            // ClassCastException if a fragment of another class holds that tag. The tag string and
            // the class named in each branch must match the tag and class the fragment was
            // actually added with.
            Collage_1_1 fragment = (Collage_1_1)activity.getFragmentManager().findFragmentByTag("Collage_1_1");
            // Math.abs folds negative progress onto positive angles. For example, a progress of
            // -45 gives abs(-45) = 45, the same as a progress of +45, and a progress of 0 sets a
            // rotation of 0. The int is handed straight to setRotation on the fragment's photoView
            // field.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 11)
        {
            // Codes 11 through 20 map to Collage_1_2 through Collage_1_11, the class suffix being
            // the code minus 9. For example, code 11 gives 11 - 9 = 2, so Collage_1_2 is looked up
            // under the tag "Collage_1_2".
            Collage_1_2 fragment = (Collage_1_2)activity.getFragmentManager().findFragmentByTag("Collage_1_2");
            // This is the same rotation step as for code 1: the absolute progress goes to the
            // fragment's photoView. A progress of -10 and a progress of 10 both end up as a
            // rotation of 10.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 12)
        {
            // Code 12 selects Collage_1_3, since 12 - 9 = 3. The fragment is fetched again on
            // every progress event rather than cached, so a fragment later replaced under the same
            // tag is used from the next event on.
            Collage_1_3 fragment = (Collage_1_3)activity.getFragmentManager().findFragmentByTag("Collage_1_3");
            // Only the fragment's photoView receives the angle. This listener stores neither the
            // seek bar value nor the angle anywhere.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 13)
        {
            // Code 13 selects Collage_1_4, since 13 - 9 = 4. The lookup goes through
            // activity.getFragmentManager(), so the fragment has to be registered with that
            // manager to be found under its tag.
            Collage_1_4 fragment = (Collage_1_4)activity.getFragmentManager().findFragmentByTag("Collage_1_4");
            // The value is the absolute progress, so moving the bar back to 0 sets the photoView's
            // rotation back to 0.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 14)
        {
            // Code 14 selects Collage_1_5, since 14 - 9 = 5. Each branch needs its own cast,
            // because photoView is reached as a field of the concrete fragment class, not through
            // a shared type in this code.
            Collage_1_5 fragment = (Collage_1_5)activity.getFragmentManager().findFragmentByTag("Collage_1_5");
            // The absolute progress is set as the photoView rotation. For example, a progress of
            // -90 gives a rotation of 90.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 15)
        {
            // Code 15 selects Collage_1_6, since 15 - 9 = 6. A missing tag or a different class
            // under it fails here in the same way as for code 1.
            Collage_1_6 fragment = (Collage_1_6)activity.getFragmentManager().findFragmentByTag("Collage_1_6");
            // This sets the rotation to the absolute progress on photoView, with no check on the
            // progress range.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 16)
        {
            // Code 16 selects Collage_1_7, since 16 - 9 = 7. This is the last branch of the
            // 11-to-20 run before two layouts that use a different field.
            Collage_1_7 fragment = (Collage_1_7)activity.getFragmentManager().findFragmentByTag("Collage_1_7");
            // The absolute progress becomes the photoView rotation.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 17)
        {
            // Code 17 selects Collage_1_8, since 17 - 9 = 8. Unlike its neighbours, this layout is
            // rotated through its imageView1 field, so that field must exist and be set when
            // progress changes.
            Collage_1_8 fragment = (Collage_1_8)activity.getFragmentManager().findFragmentByTag("Collage_1_8");
            // The absolute progress is applied to imageView1 instead of photoView. A progress of
            // -30 therefore sets imageView1 to 30.
            fragment.imageView1.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 18)
        {
            // Code 18 selects Collage_1_9, since 18 - 9 = 9. Like code 17, it goes through
            // imageView1.
            Collage_1_9 fragment = (Collage_1_9)activity.getFragmentManager().findFragmentByTag("Collage_1_9");
            // This rotates imageView1 by the absolute progress. Other fields of this fragment are
            // not touched by this branch.
            fragment.imageView1.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 19)
        {
            // Code 19 selects Collage_1_10, since 19 - 9 = 10. Rotation goes back to the photoView
            // field.
            Collage_1_10 fragment = (Collage_1_10)activity.getFragmentManager().findFragmentByTag("Collage_1_10");
            // The absolute progress is set on photoView, the same as in the earlier photoView
            // branches.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 20)
        {
            // Code 20 selects Collage_1_11, since 20 - 9 = 11. This ends the code-minus-9 run; the
            // next branch jumps to code 111.
            Collage_1_11 fragment = (Collage_1_11)activity.getFragmentManager().findFragmentByTag("Collage_1_11");
            // The photoView of Collage_1_11 takes the absolute progress as its rotation.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 111)
        {
            // Codes 111 through 117 map to Collage_1_12 through Collage_1_18, the suffix being the
            // code minus 99. For example, 111 - 99 = 12, so Collage_1_12 is looked up under
            // "Collage_1_12".
            Collage_1_12 fragment = (Collage_1_12)activity.getFragmentManager().findFragmentByTag("Collage_1_12");
            // The absolute progress is applied to photoView. For example, a progress of 15 or -15
            // gives a rotation of 15.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 112)
        {
            // Code 112 selects Collage_1_13, since 112 - 99 = 13.
            Collage_1_13 fragment = (Collage_1_13)activity.getFragmentManager().findFragmentByTag("Collage_1_13");
            // The photoView rotation is set from the absolute progress.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 113)
        {
            // Code 113 selects Collage_1_14, since 113 - 99 = 14. The same null and cast rules
            // apply to its tag as for code 1.
            Collage_1_14 fragment = (Collage_1_14)activity.getFragmentManager().findFragmentByTag("Collage_1_14");
            // The absolute progress goes to photoView, so negative and positive values give the
            // same angle.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 114)
        {
            // Code 114 selects Collage_1_15, since 114 - 99 = 15.
            Collage_1_15 fragment = (Collage_1_15)activity.getFragmentManager().findFragmentByTag("Collage_1_15");
            // This sets the rotation on photoView to the absolute progress.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 115)
        {
            // Code 115 selects Collage_1_16, since 115 - 99 = 16.
            Collage_1_16 fragment = (Collage_1_16)activity.getFragmentManager().findFragmentByTag("Collage_1_16");
            // The photoView rotation follows the absolute progress. For example, a progress of 0
            // gives a rotation of 0.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 116)
        {
            // Code 116 selects Collage_1_17, since 116 - 99 = 17.
            Collage_1_17 fragment = (Collage_1_17)activity.getFragmentManager().findFragmentByTag("Collage_1_17");
            // The absolute progress is set as the photoView rotation.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 117)
        {
            // Code 117 selects Collage_1_18, since 117 - 99 = 18. This is the last branch where
            // the listener sets a rotation itself. For code 118 (Collage_1_19) and every later
            // code, the signed progress is handed to a method on the fragment, which does its own
            // handling.
            Collage_1_18 fragment = (Collage_1_18)activity.getFragmentManager().findFragmentByTag("Collage_1_18");
            // The absolute progress is applied to photoView of Collage_1_18, the same as in the
            // other direct-rotation branches.
            fragment.photoView.setRotation(Math.abs(i));
        }
        else if (activity.collageType == 118)
        {
            ((Collage_1_19)activity.getFragmentManager().findFragmentByTag("Collage_1_19")).setPhotoRotation(i);
        }
        else if (activity.collageType == 2)  //Collage 2_1
        {
            ((Collage_2_1)activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 21) //collage 2_2
        {
            ((Collage_2_2)activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 22) //collage 2_3
        {
            ((Collage_2_3)activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 23) //collage 2_4
        {
            ((Collage_2_4)activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 24) //collage 2_5
        {
            ((Collage_2_5)activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 25) //collage 2_6
        {
            ((Collage_2_6)activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 3) //Collage 3_1
        {
            ((Collage_3_1)activity.getFragmentManager().findFragmentByTag("Collage_3_1")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 31) //Collage 3_2
        {
            ((Collage_3_2)activity.getFragmentManager().findFragmentByTag("Collage_3_2")).rotateImages(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 32) //collage 3_3
        {
            ((Collage_3_3)activity.getFragmentManager().findFragmentByTag("Collage_3_3")).rotateImages(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 33) //collage 3_4
        {
            ((Collage_3_4)activity.getFragmentManager().findFragmentByTag("Collage_3_4")).rotateImages(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 34)  //collage 3_5
        {
            ((Collage_3_5)activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 35) //collage 3_6
        {
            ((Collage_3_6)activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 36) //collage 3_7
        {
            ((Collage_3_7)activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 37) //collage 3_8
        {
            ((Collage_3_8)activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 38) //collage 3_9
        {
            ((Collage_3_9)activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 39) //collage 3_10
        {
            ((Collage_3_10)activity.getFragmentManager().findFragmentByTag("Collage_3_10")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 40) //collage 3_11
        {
            ((Collage_3_11)activity.getFragmentManager().findFragmentByTag("Collage_3_11")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 311) //collage 3_12
        {
            ((Collage_3_12)activity.getFragmentManager().findFragmentByTag("Collage_3_12")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 312) //collage 3_13
        {
            ((Collage_3_13)activity.getFragmentManager().findFragmentByTag("Collage_3_13")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity)== 313) //collage 3_14
        {
            ((Collage_3_14)activity.getFragmentManager().findFragmentByTag("Collage_3_14")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 4) //Collage 4_1
        {
            ((Collage_4_1)activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 41) //collage 4_2
        {
            ((Collage_4_2)activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 42) //collage 4_3
        {
            ((Collage_4_3)activity.getFragmentManager().findFragmentByTag("Collage_4_3")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 43) //collage 4_4
        {
            ((Collage_4_4)activity.getFragmentManager().findFragmentByTag("Collage_4_4")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 44) //collage 4_5
        {
            ((Collage_4_5)activity.getFragmentManager().findFragmentByTag("Collage_4_5")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 45) //collage 4_6
        {
            ((Collage_4_6)activity.getFragmentManager().findFragmentByTag("Collage_4_6")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 46) //collage 4_7
        {
            ((Collage_4_7)activity.getFragmentManager().findFragmentByTag("Collage_4_7")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 47) //collage 4_8
        {
            ((Collage_4_8)activity.getFragmentManager().findFragmentByTag("Collage_4_8")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 48) //collage 4_9
        {
            ((Collage_4_9)activity.getFragmentManager().findFragmentByTag("Collage_4_9")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity)== 49) //collage 4_10
        {
            ((Collage_4_10)activity.getFragmentManager().findFragmentByTag("Collage_4_10")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 50) //collage 4_11
        {
            ((Collage_4_11)activity.getFragmentManager().findFragmentByTag("Collage_4_11")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 411) //collage 4_12
        {
            ((Collage_4_12)activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setImagesRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 412) //Collage 4_13
        {
            ((Collage_4_13)activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setImagesRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 413) //Collage 4_14
        {
            ((Collage_4_14)activity.getFragmentManager().findFragmentByTag("Collage_4_14")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 414) //Collage 4_15
        {
            ((Collage_4_15)activity.getFragmentManager().findFragmentByTag("Collage_4_15")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 415) //Collage 4_16
        {
            ((Collage_4_16)activity.getFragmentManager().findFragmentByTag("Collage_4_16")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 416) //Collage 4_17
        {
            ((Collage_4_17)activity.getFragmentManager().findFragmentByTag("Collage_4_17")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 417) //Collage 4_18
        {
            ((Collage_4_18)activity.getFragmentManager().findFragmentByTag("Collage_4_18")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 418) //Collage 4_19
        {
            ((Collage_4_19)activity.getFragmentManager().findFragmentByTag("Collage_4_19")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 419) //Collage 4_20
        {
            ((Collage_4_20)activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 420) //Collage 4_21
        {
            ((Collage_4_21)activity.getFragmentManager().findFragmentByTag("Collage_4_21")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 421) //Collage 4_22
        {
            ((Collage_4_22)activity.getFragmentManager().findFragmentByTag("Collage_4_22")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 422) //collage 4_23
        {
            ((Collage_4_23)activity.getFragmentManager().findFragmentByTag("Collage_4_23")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 423) //collage 4_24
        {
            ((Collage_4_24)activity.getFragmentManager().findFragmentByTag("Collage_4_24")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 423) //collage 4_24
        {
            ((Collage_4_24)activity.getFragmentManager().findFragmentByTag("Collage_4_24")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 5) //Collage 5_1
        {
            ((Collage_5_1)activity.getFragmentManager().findFragmentByTag("Collage_5_1")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 51) //Collage 5_2
        {
            ((Collage_5_2)activity.getFragmentManager().findFragmentByTag("Collage_5_2")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 52) //Collage 5_3
        {
            ((Collage_5_3)activity.getFragmentManager().findFragmentByTag("Collage_5_3")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 53) //collage  5_4
        {
            ((Collage_5_4)activity.getFragmentManager().findFragmentByTag("Collage_5_4")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 54) //collage 5_5
        {
            ((Collage_5_5)activity.getFragmentManager().findFragmentByTag("Collage_5_5")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 55) //collage 5_6
        {
            ((Collage_5_6)activity.getFragmentManager().findFragmentByTag("Collage_5_6")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 56) //collage 5_7
        {
            ((Collage_5_7)activity.getFragmentManager().findFragmentByTag("Collage_5_7")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 57) //collage 5_8
        {
            ((Collage_5_8)activity.getFragmentManager().findFragmentByTag("Collage_5_8")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 58) //collage 5_9
        {
            ((Collage_5_9)activity.getFragmentManager().findFragmentByTag("Collage_5_9")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 59) //collage 5_10
        {
            ((Collage_5_10)activity.getFragmentManager().findFragmentByTag("Collage_5_10")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 60) // collage 5_11
        {
            ((Collage_5_11)activity.getFragmentManager().findFragmentByTag("Collage_5_11")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 511) //collage 5_12
        {
            ((Collage_5_12)activity.getFragmentManager().findFragmentByTag("Collage_5_12")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 512) //collage 5_13
        {
            ((Collage_5_13)activity.getFragmentManager().findFragmentByTag("Collage_5_13")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 513) //collage 5_14
        {
            ((Collage_5_14)activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 514) //collage 5_15
        {
            ((Collage_5_15)activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 515) //collage 5_16
        {
            ((Collage_5_16)activity.getFragmentManager().findFragmentByTag("Collage_5_16")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 6) //Collage 6_1
        {
            ((Collage_6_1)activity.getFragmentManager().findFragmentByTag("Collage_6_1")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 61) //Collage 6_2
        {
            ((Collage_6_2)activity.getFragmentManager().findFragmentByTag("Collage_6_2")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 62) //Collage 6_3
        {
            ((Collage_6_3)activity.getFragmentManager().findFragmentByTag("Collage_6_3")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 63) //Collage 6_4
        {
            ((Collage_6_4)activity.getFragmentManager().findFragmentByTag("Collage_6_4")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 64) //Collage 6_5
        {
            ((Collage_6_5)activity.getFragmentManager().findFragmentByTag("Collage_6_5")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 65) //Collage 6_6
        {
            ((Collage_6_6)activity.getFragmentManager().findFragmentByTag("Collage_6_6")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 66) //Collage 6_7
        {
            ((Collage_6_7)activity.getFragmentManager().findFragmentByTag("Collage_6_7")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 67) //Collage 6_8
        {
            ((Collage_6_8)activity.getFragmentManager().findFragmentByTag("Collage_6_8")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 68) //Collage 6_9
        {
            ((Collage_6_9)activity.getFragmentManager().findFragmentByTag("Collage_6_9")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 69) //Collage 6_10
        {
            ((Collage_6_10)activity.getFragmentManager().findFragmentByTag("Collage_6_10")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 70)  //Collage 6_11
        {
            ((Collage_6_11)activity.getFragmentManager().findFragmentByTag("Collage_6_11")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 611)  //Collage 6_12
        {
            ((Collage_6_12)activity.getFragmentManager().findFragmentByTag("Collage_6_12")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 612)  //Collage 6_13
        {
            ((Collage_6_13)activity.getFragmentManager().findFragmentByTag("Collage_6_13")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 613)  //Collage 6_14
        {
            ((Collage_6_14)activity.getFragmentManager().findFragmentByTag("Collage_6_14")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 614)  //Collage 6_15
        {
            ((Collage_6_15)activity.getFragmentManager().findFragmentByTag("Collage_6_15")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 615)  //Collage 6_16
        {
            ((Collage_6_16)activity.getFragmentManager().findFragmentByTag("Collage_6_16")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 616)  //Collage 6_17
        {
            ((Collage_6_17)activity.getFragmentManager().findFragmentByTag("Collage_6_17")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 617)  //Collage 6_18
        {
            ((Collage_6_18)activity.getFragmentManager().findFragmentByTag("Collage_6_18")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 7) //Collage 7_1
        {
            ((Collage_7_1)activity.getFragmentManager().findFragmentByTag("Collage_7_1")).applyImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 71) // Collage 7_2
        {
            ((Collage_7_2)activity.getFragmentManager().findFragmentByTag("Collage_7_2")).rotatePhotos(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 72) // Collage 7_3
        {
            ((Collage_7_3)activity.getFragmentManager().findFragmentByTag("Collage_7_3")).rotatePhotos(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 73) // Collage 7_4
        {
            ((Collage_7_4)activity.getFragmentManager().findFragmentByTag("Collage_7_4")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 74) //Collage 7_5
        {
            ((Collage_7_5)activity.getFragmentManager().findFragmentByTag("Collage_7_5")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 75) //Collage 7_6
        {
            ((Collage_7_6)activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 76) //Collage 7_7
        {
            ((Collage_7_7)activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 77) //Collage 7_8
        {
            ((Collage_7_8)activity.getFragmentManager().findFragmentByTag("Collage_7_8")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 8) //Collage 8_1
        {
            ((Collage_8_1)activity.getFragmentManager().findFragmentByTag("Collage_8_1")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 81) //Collage 8_2
        {
            ((Collage_8_2)activity.getFragmentManager().findFragmentByTag("Collage_8_2")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 82) //Collage 8_3
        {
            ((Collage_8_3)activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 83) //collage 8_4
        {
            ((Collage_8_4)activity.getFragmentManager().findFragmentByTag("Collage_8_4")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 84) //collage 8_5
        {
            ((Collage_8_5)activity.getFragmentManager().findFragmentByTag("Collage_8_5")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 85) //collage 8_6
        {
            ((Collage_8_6)activity.getFragmentManager().findFragmentByTag("Collage_8_6")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 86) //collage 8_7
        {
            ((Collage_8_7)activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setImageRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 87) //collage 8_8
        {
            ((Collage_8_8)activity.getFragmentManager().findFragmentByTag("Collage_8_8")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 9) //Collage 9_1
        {
            ((Collage_9_1)activity.getFragmentManager().findFragmentByTag("Collage_9_1")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 91) //Collage 9_2
        {
            ((Collage_9_2)activity.getFragmentManager().findFragmentByTag("Collage_9_2")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 92) //Collage 9_3
        {
            ((Collage_9_3)activity.getFragmentManager().findFragmentByTag("Collage_9_3")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 93) //Collage 9_4
        {
            ((Collage_9_4)activity.getFragmentManager().findFragmentByTag("Collage_9_4")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 94) //Collage 9_5
        {
            ((Collage_9_5)activity.getFragmentManager().findFragmentByTag("Collage_9_5")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 95) //Collage 9_6
        {
            ((Collage_9_6)activity.getFragmentManager().findFragmentByTag("Collage_9_6")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 96) //Collage 9_7
        {
            ((Collage_9_7)activity.getFragmentManager().findFragmentByTag("Collage_9_7")).applyRotation(i);
        }
        else if (CollageEditingActivity.getCollageType(activity) == 97) //Collage 9_8
        {
            ((Collage_9_8)activity.getFragmentManager().findFragmentByTag("Collage_9_8")).applyRotation(i);
        }
    }

    /**
     * Starting a drag needs no work here. Rotation is driven only by onProgressChanged, so nothing
     * is saved or prepared when the thumb is touched.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar)
    {

    }

    /**
     * Releasing the thumb also does nothing. The listener adds no final step, so whatever the last
     * onProgressChanged call applied is left in place.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar)
    {

    }
}
