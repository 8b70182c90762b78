/*
 * Reacts to moves of a DiscreteSeekBar by pushing the bar's value, as an inner margin, into
 * whichever collage layout fragment the editing activity is showing. The activity is held in a
 * field set once at construction. On each progress change, onProgressChanged reads
 * activity.collageType and walks an if/else chain to the branch whose constant matches. That
 * branch looks up its fragment in the activity's fragment manager by a fixed tag string, casts it
 * to the matching Collage class and hands it the value. Some branches set the margin on the
 * fragment's image views one by one, while others call a single method on the fragment, and the
 * two touch callbacks are empty.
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
 * Holds no margin state of its own: the margin lives only in the fragment views that receive it
 * and in the position of the bar that drives this listener.
 */
public class CollageMarginListener implements DiscreteSeekBar.OnProgressChangeListener
{
    /**
     * Read on every progress change, both for collageType and for getFragmentManager(). Because
     * the field is final, the listener stays bound to this one activity for its whole life, so a
     * new activity instance needs a new listener.
     */
    public final CollageEditingActivity activity;

    /**
     * activity must not be null, because every onProgressChanged call dereferences it.
     */
    public CollageMarginListener(CollageEditingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * collageType is compared against one constant per layout, in order, and the first match wins.
     * When no constant matches, the method returns with nothing changed. Neither seekBar nor
     * fromUser is read, so a value set from code triggers the same margin update as a user drag.
     * value is passed through unchanged, with no clamping or scaling here, so its range is
     * whatever the bar allows.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Each group g uses the plain number g for its first layout, then two-digit codes, then
        // for some groups three-digit codes. Group 1 runs 1, then 11 to 20 for Collage_1_2 to
        // Collage_1_11, then 111 to 118 for Collage_1_12 to Collage_1_19. Codes are compared only
        // as whole ints; no digit is split out to find the group.
        if(this.activity.collageType==1) {
            // findFragmentByTag returns null when no fragment with this tag is attached, and the
            // cast lets null through, so the next line would then throw. The activity must have
            // added the fragment under exactly this tag before the bar moves while collageType is
            // 1.
            Collage_1_1 fragment = (Collage_1_1) this.activity.getFragmentManager().findFragmentByTag("Collage_1_1");
            // For this single-photo layout the margin goes to the fragment's one photoView; that
            // call is the branch's only effect.
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==11) {
            // Worked example: collageType 11 fails the test for 1 and lands here, looking up tag
            // "Collage_1_2". The second layout of a group is numbered g*10+1, so 11 maps to 1_2,
            // and in the same way 19 further down maps to 1_10.
            Collage_1_2 fragment = (Collage_1_2) this.activity.getFragmentManager().findFragmentByTag("Collage_1_2");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==12) {
            // Code 12 picks Collage_1_3. In each branch of this chain the tag string is the
            // class's simple name, so the tag and the cast must name the same class.
            Collage_1_3 fragment = (Collage_1_3) this.activity.getFragmentManager().findFragmentByTag("Collage_1_3");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==13) {
            Collage_1_4 fragment = (Collage_1_4) this.activity.getFragmentManager().findFragmentByTag("Collage_1_4");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==14) {
            Collage_1_5 fragment = (Collage_1_5) this.activity.getFragmentManager().findFragmentByTag("Collage_1_5");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==15) {
            Collage_1_6 fragment = (Collage_1_6) this.activity.getFragmentManager().findFragmentByTag("Collage_1_6");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==16) {
            Collage_1_7 fragment = (Collage_1_7) this.activity.getFragmentManager().findFragmentByTag("Collage_1_7");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==17) {
            Collage_1_8 fragment = (Collage_1_8) this.activity.getFragmentManager().findFragmentByTag("Collage_1_8");
            // Collage_1_8 exposes its view as imageView1 rather than photoView, so this branch and
            // the next name that field. The cast fixes which field is reachable, so renaming the
            // field in either fragment means changing its branch here.
            fragment.imageView1.setInnerMargin(value);
        }
        else if(this.activity.collageType==18) {
            Collage_1_9 fragment = (Collage_1_9) this.activity.getFragmentManager().findFragmentByTag("Collage_1_9");
            fragment.imageView1.setInnerMargin(value);
        }
        else if(this.activity.collageType==19) {
            Collage_1_10 fragment = (Collage_1_10) this.activity.getFragmentManager().findFragmentByTag("Collage_1_10");
            // Codes 19 and 20 still belong to group 1 even though 20 starts with a 2. Collage_1_10
            // and Collage_1_11 are matched here, and group 2's extra layouts only start at 21, so
            // the leading digit of a code carries no meaning for this method.
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==20) {
            Collage_1_11 fragment = (Collage_1_11) this.activity.getFragmentManager().findFragmentByTag("Collage_1_11");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==111) {
            // After 20, group 1 switches to three-digit codes: layout 1_n for n from 12 to 19 uses
            // code 99 + n. So Collage_1_12 is 111 and Collage_1_19 is 118.
            Collage_1_12 fragment = (Collage_1_12) this.activity.getFragmentManager().findFragmentByTag("Collage_1_12");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==112) {
            Collage_1_13 fragment = (Collage_1_13) this.activity.getFragmentManager().findFragmentByTag("Collage_1_13");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==113) {
            Collage_1_14 fragment = (Collage_1_14) this.activity.getFragmentManager().findFragmentByTag("Collage_1_14");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==114) {
            Collage_1_15 fragment = (Collage_1_15) this.activity.getFragmentManager().findFragmentByTag("Collage_1_15");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==115) {
            Collage_1_16 fragment = (Collage_1_16) this.activity.getFragmentManager().findFragmentByTag("Collage_1_16");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==116) {
            // Tag, cast type and code must stay in step when a layout is added. A tag that finds a
            // fragment of a different class than the cast would throw ClassCastException instead
            // of setting a margin.
            Collage_1_17 fragment = (Collage_1_17) this.activity.getFragmentManager().findFragmentByTag("Collage_1_17");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==117) {
            Collage_1_18 fragment = (Collage_1_18) this.activity.getFragmentManager().findFragmentByTag("Collage_1_18");
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==118) {
            Collage_1_19 fragment = (Collage_1_19) this.activity.getFragmentManager().findFragmentByTag("Collage_1_19");
            // Last group-1 branch. A code such as 119 matches none of the tests below, so it
            // leaves every margin unchanged.
            fragment.photoView.setInnerMargin(value);
        }
        else if(this.activity.collageType==2) {
            // Group 2 begins with code 2 and continues 21 to 25 for Collage_2_2 to Collage_2_6.
            // These branches set both of the fragment's image views rather than one.
            Collage_2_1 fragment = (Collage_2_1) this.activity.getFragmentManager().findFragmentByTag("Collage_2_1");
            fragment.imageView1.setInnerMargin(value);
            // Both views receive the identical value; nothing here offsets one relative to the
            // other.
            fragment.imageView2.setInnerMargin(value);
        }

        else if(this.activity.collageType==21) {
            // Collage_2_2, code 21, uses the same imageView1 and imageView2 fields as Collage_2_1.
            Collage_2_2 fragment = (Collage_2_2) this.activity.getFragmentManager().findFragmentByTag("Collage_2_2");
            fragment.imageView1.setInnerMargin(value);
            fragment.imageView2.setInnerMargin(value);
        }

        else if(this.activity.collageType==22) {
            Collage_2_3 fragment = (Collage_2_3) this.activity.getFragmentManager().findFragmentByTag("Collage_2_3");
            // From Collage_2_3 (code 22) through Collage_2_6 (code 25) the fragments name their
            // views image1 and image2. These branches differ from the two above only in field
            // names.
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
        }

        else if(this.activity.collageType==23) {
            Collage_2_4 fragment = (Collage_2_4) this.activity.getFragmentManager().findFragmentByTag("Collage_2_4");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
        }

        else if(this.activity.collageType==24) {
            Collage_2_5 fragment = (Collage_2_5) this.activity.getFragmentManager().findFragmentByTag("Collage_2_5");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
        }

        else if(this.activity.collageType==25) {
            Collage_2_6 fragment = (Collage_2_6) this.activity.getFragmentManager().findFragmentByTag("Collage_2_6");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
        }
        else if(this.activity.collageType==3) {
            // Group 3 runs 3, then 31 to 40 for Collage_3_2 to Collage_3_11, then 311 to 313 for
            // Collage_3_12 to Collage_3_14. Each branch in this group sets the same value on three
            // views, one call per photo.
            Collage_3_1 fragment = (Collage_3_1) this.activity.getFragmentManager().findFragmentByTag("Collage_3_1");
            // Collage_3_1 names its views iv_Image1 to iv_Image3, a scheme shared here only with
            // Collage_3_10 and Collage_3_11.
            fragment.iv_Image1.setInnerMargin(value);
            fragment.iv_Image2.setInnerMargin(value);
            fragment.iv_Image3.setInnerMargin(value);
        }
        else if(this.activity.collageType==31) {
            Collage_3_2 fragment = (Collage_3_2) this.activity.getFragmentManager().findFragmentByTag("Collage_3_2");
            // Collage_3_2, 3_3 and 3_4 (codes 31 to 33) use image1View to image3View. The field
            // names follow each fragment class, not the code.
            fragment.image1View.setInnerMargin(value);
            fragment.image2View.setInnerMargin(value);
            fragment.image3View.setInnerMargin(value);
        }

        else if(this.activity.collageType==32) {
            Collage_3_3 fragment = (Collage_3_3) this.activity.getFragmentManager().findFragmentByTag("Collage_3_3");
            fragment.image1View.setInnerMargin(value);
            fragment.image2View.setInnerMargin(value);
            fragment.image3View.setInnerMargin(value);
        }

        else if(this.activity.collageType==33) {
            Collage_3_4 fragment = (Collage_3_4) this.activity.getFragmentManager().findFragmentByTag("Collage_3_4");
            fragment.image1View.setInnerMargin(value);
            fragment.image2View.setInnerMargin(value);
            fragment.image3View.setInnerMargin(value);
        }
        else if(this.activity.collageType==34) {
            Collage_3_5 fragment = (Collage_3_5) this.activity.getFragmentManager().findFragmentByTag("Collage_3_5");
            // Codes 34 to 36 (Collage_3_5 to Collage_3_7) and 311 to 313 reach their views as
            // image1 to image3.
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
            fragment.image3.setInnerMargin(value);
        }
        else if(this.activity.collageType==35) {
            Collage_3_6 fragment = (Collage_3_6) this.activity.getFragmentManager().findFragmentByTag("Collage_3_6");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
            fragment.image3.setInnerMargin(value);
        }
        else if(this.activity.collageType==36) {
            Collage_3_7 fragment = (Collage_3_7) this.activity.getFragmentManager().findFragmentByTag("Collage_3_7");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
            fragment.image3.setInnerMargin(value);
        }

        else if(this.activity.collageType==37) {
            Collage_3_8 fragment = (Collage_3_8) this.activity.getFragmentManager().findFragmentByTag("Collage_3_8");
            // Collage_3_8 and Collage_3_9 (codes 37 and 38) expose imageView1 to imageView3.
            fragment.imageView1.setInnerMargin(value);
            fragment.imageView2.setInnerMargin(value);
            fragment.imageView3.setInnerMargin(value);
        }
        else if(this.activity.collageType==38) {
            Collage_3_9 fragment = (Collage_3_9) this.activity.getFragmentManager().findFragmentByTag("Collage_3_9");
            fragment.imageView1.setInnerMargin(value);
            fragment.imageView2.setInnerMargin(value);
            fragment.imageView3.setInnerMargin(value);
        }

        else if(this.activity.collageType==39) {
            // Code 39 maps to Collage_3_10 by the g*10+9 rule, the same rule that sends 19 to
            // Collage_1_10 and 49 to Collage_4_10.
            Collage_3_10 fragment = (Collage_3_10) this.activity.getFragmentManager().findFragmentByTag("Collage_3_10");
            fragment.iv_Image1.setInnerMargin(value);
            fragment.iv_Image2.setInnerMargin(value);
            fragment.iv_Image3.setInnerMargin(value);
        }

        else if(this.activity.collageType==40) {
            // Code 40 is the last two-digit code of group 3, matching 20 in group 1. Group 4's
            // extra layouts begin at 41, so the runs do not overlap.
            Collage_3_11 fragment = (Collage_3_11) this.activity.getFragmentManager().findFragmentByTag("Collage_3_11");
            fragment.iv_Image1.setInnerMargin(value);
            fragment.iv_Image2.setInnerMargin(value);
            fragment.iv_Image3.setInnerMargin(value);
        }
        else if(this.activity.collageType==311) {
            // Three-digit codes in group 3 follow 299 + n for layout 3_n. So Collage_3_12 is 299 +
            // 12 = 311, and Collage_3_14 is 313.
            Collage_3_12 fragment = (Collage_3_12) this.activity.getFragmentManager().findFragmentByTag("Collage_3_12");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
            fragment.image3.setInnerMargin(value);
        }
        else if(this.activity.collageType==312) {
            Collage_3_13 fragment = (Collage_3_13) this.activity.getFragmentManager().findFragmentByTag("Collage_3_13");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
            fragment.image3.setInnerMargin(value);
        }
        else if(this.activity.collageType==313) {
            Collage_3_14 fragment = (Collage_3_14) this.activity.getFragmentManager().findFragmentByTag("Collage_3_14");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
            fragment.image3.setInnerMargin(value);
        }

        else if(this.activity.collageType==4) {
            // From group 4 on, most branches call one method on the fragment instead of reaching
            // into view fields, leaving the fragment to decide which of its views get the margin.
            // In group 4 only Collage_4_24 further down still sets views directly.
            Collage_4_1 fragment = (Collage_4_1) this.activity.getFragmentManager().findFragmentByTag("Collage_4_1");
            // Group 4 uses 4, then 41 to 50 for Collage_4_2 to Collage_4_11, then 411 to 423 for
            // Collage_4_12 to Collage_4_24.
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==41) {
            Collage_4_2 fragment = (Collage_4_2) this.activity.getFragmentManager().findFragmentByTag("Collage_4_2");
            // Collage_4_2 takes the margin through a method named setInnerMargin instead of
            // applyInnerMargin. The method name must match what the fragment class offers, so
            // changing a fragment's method means editing its branch here.
            fragment.setInnerMargin(value);
        }

        else if(this.activity.collageType==42) {
            Collage_4_3 fragment = (Collage_4_3) this.activity.getFragmentManager().findFragmentByTag("Collage_4_3");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==43) {
            Collage_4_4 fragment = (Collage_4_4) this.activity.getFragmentManager().findFragmentByTag("Collage_4_4");
            // Code 43 selects Collage_4_4. As in every applyInnerMargin branch, this listener does
            // not know how many views the fragment updates.
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==44) {
            Collage_4_5 fragment = (Collage_4_5) this.activity.getFragmentManager().findFragmentByTag("Collage_4_5");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==45) {
            Collage_4_6 fragment = (Collage_4_6) this.activity.getFragmentManager().findFragmentByTag("Collage_4_6");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==46) {
            Collage_4_7 fragment = (Collage_4_7) this.activity.getFragmentManager().findFragmentByTag("Collage_4_7");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==47) {
            Collage_4_8 fragment = (Collage_4_8) this.activity.getFragmentManager().findFragmentByTag("Collage_4_8");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==48) {
            Collage_4_9 fragment = (Collage_4_9) this.activity.getFragmentManager().findFragmentByTag("Collage_4_9");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==49) {
            Collage_4_10 fragment = (Collage_4_10) this.activity.getFragmentManager().findFragmentByTag("Collage_4_10");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==50) {
            // Code 50 is the eleventh layout, Collage_4_11, and the last two-digit code of group
            // 4.
            Collage_4_11 fragment = (Collage_4_11) this.activity.getFragmentManager().findFragmentByTag("Collage_4_11");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==411) {
            Collage_4_12 fragment = (Collage_4_12) this.activity.getFragmentManager().findFragmentByTag("Collage_4_12");
            // Collage_4_12 and Collage_4_13 (codes 411 and 412) expose setImagesInnerMargin for
            // the margin. Code 411 equals 399 + 12, the group-4 form of the three-digit rule.
            fragment.setImagesInnerMargin(value);
        }
        else if(this.activity.collageType==412) {
            Collage_4_13 fragment = (Collage_4_13) this.activity.getFragmentManager().findFragmentByTag("Collage_4_13");
            fragment.setImagesInnerMargin(value);
        }

        else if(this.activity.collageType==413) {
            Collage_4_14 fragment = (Collage_4_14) this.activity.getFragmentManager().findFragmentByTag("Collage_4_14");
            // Codes 413 to 418 return to applyInnerMargin, for Collage_4_14 to Collage_4_19.
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==414) {
            Collage_4_15 fragment = (Collage_4_15) this.activity.getFragmentManager().findFragmentByTag("Collage_4_15");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==415) {
            Collage_4_16 fragment = (Collage_4_16) this.activity.getFragmentManager().findFragmentByTag("Collage_4_16");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==416) {
            Collage_4_17 fragment = (Collage_4_17) this.activity.getFragmentManager().findFragmentByTag("Collage_4_17");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==417) {
            Collage_4_18 fragment = (Collage_4_18) this.activity.getFragmentManager().findFragmentByTag("Collage_4_18");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==418) {
            Collage_4_19 fragment = (Collage_4_19) this.activity.getFragmentManager().findFragmentByTag("Collage_4_19");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==419) {
            Collage_4_20 fragment = (Collage_4_20) this.activity.getFragmentManager().findFragmentByTag("Collage_4_20");
            // Collage_4_20 (code 419) takes the value through setInnerMargin, like Collage_4_2
            // above.
            fragment.setInnerMargin(value);
        }

        else if(this.activity.collageType==420) {
            Collage_4_21 fragment = (Collage_4_21) this.activity.getFragmentManager().findFragmentByTag("Collage_4_21");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==421) {
            Collage_4_22 fragment = (Collage_4_22) this.activity.getFragmentManager().findFragmentByTag("Collage_4_22");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==422) {
            Collage_4_23 fragment = (Collage_4_23) this.activity.getFragmentManager().findFragmentByTag("Collage_4_23");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==423) {
            // Collage_4_24 is the last layout of group 4 by the 399 + n rule (399 + 24 = 423). It
            // is the one group-4 branch that sets its four views, image1 to image4, one by one.
            Collage_4_24 fragment = (Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
            fragment.image3.setInnerMargin(value);
            fragment.image4.setInnerMargin(value);

        }

        else if(this.activity.collageType==423) {
            Collage_4_24 fragment = (Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24");
            fragment.image1.setInnerMargin(value);
            fragment.image2.setInnerMargin(value);
            fragment.image3.setInnerMargin(value);
            fragment.image4.setInnerMargin(value);

        }
        else if(this.activity.collageType==5) {
            // Group 5 uses 5, then 51 to 60 for Collage_5_2 to Collage_5_11, then 511 to 515 for
            // Collage_5_12 to Collage_5_16. Every group-5 branch calls applyInnerMargin.
            Collage_5_1 fragment = (Collage_5_1) this.activity.getFragmentManager().findFragmentByTag("Collage_5_1");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==51) {
            // Code 51 is the second layout of group 5, Collage_5_2, by the same g*10+1 rule that
            // maps 11 to Collage_1_2.
            Collage_5_2 fragment = (Collage_5_2) this.activity.getFragmentManager().findFragmentByTag("Collage_5_2");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==52) {
            Collage_5_3 fragment = (Collage_5_3) this.activity.getFragmentManager().findFragmentByTag("Collage_5_3");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==53) {
            Collage_5_4 fragment = (Collage_5_4) this.activity.getFragmentManager().findFragmentByTag("Collage_5_4");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==54) {
            Collage_5_5 fragment = (Collage_5_5) this.activity.getFragmentManager().findFragmentByTag("Collage_5_5");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==55) {
            Collage_5_6 fragment = (Collage_5_6) this.activity.getFragmentManager().findFragmentByTag("Collage_5_6");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==56) {
            Collage_5_7 fragment = (Collage_5_7) this.activity.getFragmentManager().findFragmentByTag("Collage_5_7");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==57) {
            Collage_5_8 fragment = (Collage_5_8) this.activity.getFragmentManager().findFragmentByTag("Collage_5_8");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==58) {
            Collage_5_9 fragment = (Collage_5_9) this.activity.getFragmentManager().findFragmentByTag("Collage_5_9");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==59) {
            Collage_5_10 fragment = (Collage_5_10) this.activity.getFragmentManager().findFragmentByTag("Collage_5_10");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==60) {
            // Code 60 ends the two-digit run for group 5 and maps to Collage_5_11.
            Collage_5_11 fragment = (Collage_5_11) this.activity.getFragmentManager().findFragmentByTag("Collage_5_11");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==511) {
            // 511 = 499 + 12, so the three-digit run of group 5 starts at Collage_5_12 and climbs
            // by one per layout.
            Collage_5_12 fragment = (Collage_5_12) this.activity.getFragmentManager().findFragmentByTag("Collage_5_12");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==512) {
            Collage_5_13 fragment = (Collage_5_13) this.activity.getFragmentManager().findFragmentByTag("Collage_5_13");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==513) {
            Collage_5_14 fragment = (Collage_5_14) this.activity.getFragmentManager().findFragmentByTag("Collage_5_14");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==514) {
            Collage_5_15 fragment = (Collage_5_15) this.activity.getFragmentManager().findFragmentByTag("Collage_5_15");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==515) {
            Collage_5_16 fragment = (Collage_5_16) this.activity.getFragmentManager().findFragmentByTag("Collage_5_16");
            // 515 is the highest group-5 code. 516 and up to 610 match no branch and change
            // nothing.
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==6) {
            // Group 6 runs 6, then 61 to 70 for Collage_6_2 to Collage_6_11, then 611 to 617 for
            // Collage_6_12 to Collage_6_18, all through applyInnerMargin.
            Collage_6_1 fragment = (Collage_6_1) this.activity.getFragmentManager().findFragmentByTag("Collage_6_1");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==61) {
            Collage_6_2 fragment = (Collage_6_2) this.activity.getFragmentManager().findFragmentByTag("Collage_6_2");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==62) {
            Collage_6_3 fragment = (Collage_6_3) this.activity.getFragmentManager().findFragmentByTag("Collage_6_3");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==63) {
            Collage_6_4 fragment = (Collage_6_4) this.activity.getFragmentManager().findFragmentByTag("Collage_6_4");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==64) {
            Collage_6_5 fragment = (Collage_6_5) this.activity.getFragmentManager().findFragmentByTag("Collage_6_5");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==65) {
            Collage_6_6 fragment = (Collage_6_6) this.activity.getFragmentManager().findFragmentByTag("Collage_6_6");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==66) {
            Collage_6_7 fragment = (Collage_6_7) this.activity.getFragmentManager().findFragmentByTag("Collage_6_7");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==67) {
            Collage_6_8 fragment = (Collage_6_8) this.activity.getFragmentManager().findFragmentByTag("Collage_6_8");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==68) {
            Collage_6_9 fragment = (Collage_6_9) this.activity.getFragmentManager().findFragmentByTag("Collage_6_9");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==69) {
            Collage_6_10 fragment = (Collage_6_10) this.activity.getFragmentManager().findFragmentByTag("Collage_6_10");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==70) {
            // Code 70 maps to Collage_6_11, the last two-digit code of group 6.
            Collage_6_11 fragment = (Collage_6_11) this.activity.getFragmentManager().findFragmentByTag("Collage_6_11");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==611) {
            // 611 = 599 + 12. The three-digit run then climbs by one per layout.
            Collage_6_12 fragment = (Collage_6_12) this.activity.getFragmentManager().findFragmentByTag("Collage_6_12");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==612) {
            Collage_6_13 fragment = (Collage_6_13) this.activity.getFragmentManager().findFragmentByTag("Collage_6_13");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==613) {
            Collage_6_14 fragment = (Collage_6_14) this.activity.getFragmentManager().findFragmentByTag("Collage_6_14");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==614) {
            Collage_6_15 fragment = (Collage_6_15) this.activity.getFragmentManager().findFragmentByTag("Collage_6_15");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==615) {
            Collage_6_16 fragment = (Collage_6_16) this.activity.getFragmentManager().findFragmentByTag("Collage_6_16");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==616) {
            Collage_6_17 fragment = (Collage_6_17) this.activity.getFragmentManager().findFragmentByTag("Collage_6_17");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==617) {
            // 617 = 599 + 18 reaches Collage_6_18, the last layout of group 6.
            Collage_6_18 fragment = (Collage_6_18) this.activity.getFragmentManager().findFragmentByTag("Collage_6_18");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==7) {
            // Group 7 has only two-digit codes after its first layout: 7, then 71 to 77 for
            // Collage_7_2 to Collage_7_8.
            Collage_7_1 fragment = (Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==71) {
            Collage_7_2 fragment = (Collage_7_2) this.activity.getFragmentManager().findFragmentByTag("Collage_7_2");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==72) {
            Collage_7_3 fragment = (Collage_7_3) this.activity.getFragmentManager().findFragmentByTag("Collage_7_3");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==73) {
            Collage_7_4 fragment = (Collage_7_4) this.activity.getFragmentManager().findFragmentByTag("Collage_7_4");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==74) {
            Collage_7_5 fragment = (Collage_7_5) this.activity.getFragmentManager().findFragmentByTag("Collage_7_5");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==75) {
            Collage_7_6 fragment = (Collage_7_6) this.activity.getFragmentManager().findFragmentByTag("Collage_7_6");
            // Collage_7_6 and Collage_7_7 (codes 75 and 76) take the value through
            // updateInnerMargin. The other group-7 fragments use applyInnerMargin.
            fragment.updateInnerMargin(value);
        }

        else if(this.activity.collageType==76) {
            Collage_7_7 fragment = (Collage_7_7) this.activity.getFragmentManager().findFragmentByTag("Collage_7_7");
            fragment.updateInnerMargin(value);
        }
        else if(this.activity.collageType==77) {
            // Code 77 is the highest in group 7, so 78 and 79 match no branch.
            Collage_7_8 fragment = (Collage_7_8) this.activity.getFragmentManager().findFragmentByTag("Collage_7_8");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==8) {
            // Group 8 runs 8, then 81 to 87 for Collage_8_2 to Collage_8_8.
            Collage_8_1 fragment = (Collage_8_1) this.activity.getFragmentManager().findFragmentByTag("Collage_8_1");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==81) {
            Collage_8_2 fragment = (Collage_8_2) this.activity.getFragmentManager().findFragmentByTag("Collage_8_2");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==82) {
            Collage_8_3 fragment = (Collage_8_3) this.activity.getFragmentManager().findFragmentByTag("Collage_8_3");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==83) {
            Collage_8_4 fragment = (Collage_8_4) this.activity.getFragmentManager().findFragmentByTag("Collage_8_4");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==84) {
            Collage_8_5 fragment = (Collage_8_5) this.activity.getFragmentManager().findFragmentByTag("Collage_8_5");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==85) {
            Collage_8_6 fragment = (Collage_8_6) this.activity.getFragmentManager().findFragmentByTag("Collage_8_6");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==86) {
            Collage_8_7 fragment = (Collage_8_7) this.activity.getFragmentManager().findFragmentByTag("Collage_8_7");
            // Collage_8_7, code 86, is the only group-8 fragment reached through setInnerMargin
            // rather than applyInnerMargin.
            fragment.setInnerMargin(value);
        }

        else if(this.activity.collageType==87) {
            Collage_8_8 fragment = (Collage_8_8) this.activity.getFragmentManager().findFragmentByTag("Collage_8_8");
            // Code 87 is the last group-8 layout. Groups 2 and 7 to 9 have no three-digit codes in
            // this chain.
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==9) {
            // Group 9 runs 9, then 91 to 97 for Collage_9_2 to Collage_9_8, each through
            // applyInnerMargin.
            Collage_9_1 fragment = (Collage_9_1) this.activity.getFragmentManager().findFragmentByTag("Collage_9_1");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==91) {
            Collage_9_2 fragment = (Collage_9_2) this.activity.getFragmentManager().findFragmentByTag("Collage_9_2");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==92) {
            Collage_9_3 fragment = (Collage_9_3) this.activity.getFragmentManager().findFragmentByTag("Collage_9_3");
            fragment.applyInnerMargin(value);
        }
        else if(this.activity.collageType==93) {
            Collage_9_4 fragment = (Collage_9_4) this.activity.getFragmentManager().findFragmentByTag("Collage_9_4");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==94) {
            Collage_9_5 fragment = (Collage_9_5) this.activity.getFragmentManager().findFragmentByTag("Collage_9_5");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==95) {
            Collage_9_6 fragment = (Collage_9_6) this.activity.getFragmentManager().findFragmentByTag("Collage_9_6");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==96) {
            Collage_9_7 fragment = (Collage_9_7) this.activity.getFragmentManager().findFragmentByTag("Collage_9_7");
            fragment.applyInnerMargin(value);
        }

        else if(this.activity.collageType==97) {
            // 97 is the last code tested. A collageType matching none of the constants above ends
            // the chain with no fragment lookup and no margin change.
            Collage_9_8 fragment = (Collage_9_8) this.activity.getFragmentManager().findFragmentByTag("Collage_9_8");
            fragment.applyInnerMargin(value);
        }
    }

    /**
     * OnProgressChangeListener requires this method. It does nothing here; only onProgressChanged
     * acts on the bar.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar)
    {

    }

    /**
     * Also required by OnProgressChangeListener and left empty. Any margin change happens only in
     * onProgressChanged.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
