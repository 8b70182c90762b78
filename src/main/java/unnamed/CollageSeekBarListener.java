/*
 * Turns progress changes of a DiscreteSeekBar into a border margin on the collage fragment that
 * CollageEditingActivity's collage type code selects. Each event goes through onProgressChanged,
 * which reads the code, finds the matching fragment by tag in the activity's FragmentManager and
 * casts it to its concrete class. A few layouts are resized right here: half the value becomes a
 * FrameLayout margin on their container. The rest get the raw value through their own margin
 * method. The only shared state is the activity reference, and the code is read again on every
 * event, so the target follows the activity's current code.
 */
package unnamed;

import android.widget.FrameLayout;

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
 * 이 클래스에서는 콜라주의 타입별로 콜라주 설정 함수를 호출한다.
 * 시크바 값에 따라 현재 콜라주의 테두리 여백을 설정한다.
 */
public class CollageSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Activity that supplies both the collage type code and the FragmentManager in which every
     * collage fragment is looked up. It is set once at construction and never reassigned. Because
     * it is public, code holding the listener can reach the same activity. The listener keeps no
     * other state, so one instance can serve every collage type for as long as that activity
     * lives.
     */
    public final CollageEditingActivity activity;

    /**
     * Takes the editing activity whose FragmentManager holds the collage fragments under tags such
     * as "Collage_4_7". Nothing is checked here. A null activity is stored as given and only fails
     * once onProgressChanged first reads the collage type from it.
     */
    public CollageSeekBarListener(CollageEditingActivity activity){
        // The listener stores only this reference, so the fragments and the type code are always
        // looked up live through it rather than cached when the listener is created.
        this.activity = activity;
    }

    /**
     * Left empty because the margin is already applied on every progress step, so nothing is
     * pending when the finger lifts. The body exists only because
     * DiscreteSeekBar.OnProgressChangeListener declares this callback.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * Applies the new seek bar value as the border margin of the current collage and returns
     * nothing. Neither seekBar nor fromUser is consulted, so programmatic progress changes resize
     * the margin exactly like user drags, and the listener can be attached to any bar. The value
     * is used without clamping, so only the bar's own minimum and maximum bound the margin. The
     * else-if chain is first-match: the earliest branch whose code equals the type runs, and no
     * later test is evaluated.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The code is read once into this local for every comparison up to the code 7 branch. The
        // later branches call getCollageType(activity) instead, so their tests see whatever that
        // method returns at the moment each test runs.
        int type = activity.collageType;
        // Code 1 selects Collage_1_1. It is resized inline rather than through a fragment method:
        // the value is halved and written into the container's FrameLayout margins.
        if(type==1){
            // The tag must be exactly the string the fragment was added under.
            // FragmentManager.findFragmentByTag returns null when no fragment with that tag is
            // attached, and the next line reads a field of the result directly. This branch
            // therefore relies on the Collage_1_1 fragment being attached whenever code 1 is
            // current.
            Collage_1_1 collage1 = (Collage_1_1) activity.getFragmentManager().findFragmentByTag("Collage_1_1");
            // getLayoutParams returns the view's own params object, and the lines below change it
            // in place. The cast only succeeds when containerLayout's params are
            // FrameLayout.LayoutParams, as they are when it sits directly inside a FrameLayout.
            // Any other params type throws ClassCastException here.
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1.containerLayout.getLayoutParams();
            // Half the progress goes on each side, so the two opposite insets together come to
            // about the bar value. Integer division truncates toward zero. Value 10 gives 5 px per
            // side, value 7 gives 3 px (6 px across the width), and value 1 gives 0, so the lowest
            // step or two may show no border.
            int margin = value/2;
            // setMargins takes left, top, right and bottom in pixels, so the same margin frames
            // the container evenly on all four edges. Earlier margins are overwritten rather than
            // added to, so moving the bar back down shrinks the border again.
            FrameParams.setMargins(margin, margin, margin, margin);
            // Passing the changed params back through setLayoutParams makes the view request a new
            // layout. Editing the object alone changes the stored numbers without asking for a
            // relayout, so the border could stay visually unchanged until something else triggers
            // one.
            collage1.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type==11){
            // Codes 11 through 20 map in order to Collage_1_2 through Collage_1_11: 11 gives 1_2,
            // 15 gives 1_6 and 20 gives 1_11. Each of them uses the same inline halving as code 1.
            Collage_1_2 collage1_2 = (Collage_1_2) activity.getFragmentManager().findFragmentByTag("Collage_1_2");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_2.containerLayout.getLayoutParams();
            int margin = value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_2.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==12){
            // Code 12 selects Collage_1_3. Like its neighbours it assumes a containerLayout field
            // whose parent supplies FrameLayout.LayoutParams, so changing that view hierarchy in
            // the fragment affects this cast.
            Collage_1_3 collage1_3 = (Collage_1_3) activity.getFragmentManager().findFragmentByTag("Collage_1_3");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_3.containerLayout.getLayoutParams();
            int margin = value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_3.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==13){
            Collage_1_4 collage1_4 = (Collage_1_4) activity.getFragmentManager().findFragmentByTag("Collage_1_4");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_4.containerLayout.getLayoutParams();
            int margin = value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_4.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==14){
            Collage_1_5 collage1_5 = (Collage_1_5) activity.getFragmentManager().findFragmentByTag("Collage_1_5");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_5.containerLayout.getLayoutParams();
            int margin = value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_5.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==15){
            // Code 15 selects Collage_1_6. With a bar value of 12, each of the four margins
            // becomes 6 px.
            Collage_1_6 collage1_6 = (Collage_1_6) activity.getFragmentManager().findFragmentByTag("Collage_1_6");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_6.containerLayout.getLayoutParams();
            int margin = value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_6.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==16){
            Collage_1_7 collage1_7 = (Collage_1_7) activity.getFragmentManager().findFragmentByTag("Collage_1_7");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_7.containerLayout.getLayoutParams();
            int margin = value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_7.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==17){
            // Collage_1_8 exposes its container through a field named container rather than
            // containerLayout. The cast and the halving are otherwise the same, so renaming that
            // field in the fragment breaks this branch at compile time.
            Collage_1_8 collage1_8 = (Collage_1_8) activity.getFragmentManager().findFragmentByTag("Collage_1_8");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_8.container.getLayoutParams();
            int margin = value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_8.container.setLayoutParams(FrameParams);
        }
        else if(type ==18){
            // Collage_1_9 uses the same container field as Collage_1_8. A bar value of 9 gives a 4
            // px margin on each side.
            Collage_1_9 collage1_9 = (Collage_1_9) activity.getFragmentManager().findFragmentByTag("Collage_1_9");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_9.container.getLayoutParams();
            int margin = value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_9.container.setLayoutParams(FrameParams);
        }
        else if(type ==19) {
            // Codes 19 and 20 go back to the containerLayout field. The margin is the same
            // truncated value/2, so a value of 3 gives 1 px per side.
            Collage_1_10 collage1_10 = (Collage_1_10) activity.getFragmentManager().findFragmentByTag("Collage_1_10");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_10.containerLayout.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_10.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==20) {
            Collage_1_11 collage1_11 = (Collage_1_11) activity.getFragmentManager().findFragmentByTag("Collage_1_11");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_11.containerLayout.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_11.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==111) {
            // Numbering for the later one-prefix layouts restarts at 111: codes 111 through 115
            // select Collage_1_12 through Collage_1_16, still resized inline. The codes are plain
            // integers, so 111 has nothing to do with 11 despite the shared digits.
            Collage_1_12 collage1_12 = (Collage_1_12) activity.getFragmentManager().findFragmentByTag("Collage_1_12");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_12.containerLayout.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_12.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==112) {
            Collage_1_13 collage1_13 = (Collage_1_13) activity.getFragmentManager().findFragmentByTag("Collage_1_13");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_13.containerLayout.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_13.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==113) {
            Collage_1_14 collage1_14 = (Collage_1_14) activity.getFragmentManager().findFragmentByTag("Collage_1_14");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_14.containerLayout.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_14.containerLayout.setLayoutParams(FrameParams);
        }
        else if(type ==114) {
            // Collage_1_15 and the next layout, Collage_1_16, use the container field, as
            // Collage_1_8 and Collage_1_9 do, so the cast reads that field's params.
            Collage_1_15 collage1_15 = (Collage_1_15) activity.getFragmentManager().findFragmentByTag("Collage_1_15");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_15.container.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_15.container.setLayoutParams(FrameParams);
        }
        else if(type ==115) {
            Collage_1_16 collage1_16 = (Collage_1_16) activity.getFragmentManager().findFragmentByTag("Collage_1_16");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage1_16.container.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage1_16.container.setLayoutParams(FrameParams);
        }
        else if(type ==116){
            // From code 116 on, the raw value goes unhalved to the fragment's setContainerMargin,
            // so any halving, scaling or spacing between cells is left to that fragment. Codes
            // 116, 117 and 118 select Collage_1_17, Collage_1_18 and Collage_1_19.
            Collage_1_17 collage_1_17 =(Collage_1_17)activity.getFragmentManager().findFragmentByTag("Collage_1_17");
            collage_1_17.setContainerMargin(value);
        }
        else if(type ==117){
            // Code 117 selects Collage_1_18. This line follows the same tag-lookup precondition as
            // the inline branches: the fragment must be attached under its class-name tag.
            Collage_1_18 collage_1_18 =(Collage_1_18)activity.getFragmentManager().findFragmentByTag("Collage_1_18");
            collage_1_18.setContainerMargin(value);
        }
        else if(type ==118){
            // Code 118 selects Collage_1_19, the last one-prefix layout in the chain.
            Collage_1_19 collage_1_19 =(Collage_1_19)activity.getFragmentManager().findFragmentByTag("Collage_1_19");
            collage_1_19.setContainerMargin(value);
        }
        else if(type ==2){
            // Code 2 selects Collage_2_1, and codes 21 through 25 select Collage_2_2 through
            // Collage_2_6. Every branch in this group calls setContainerMargin with the full
            // value.
            Collage_2_1 collage2 = (Collage_2_1) activity.getFragmentManager().findFragmentByTag("Collage_2_1");
            collage2.setContainerMargin(value);
        }
        else if(type ==21){
            Collage_2_2 collage2_2 = (Collage_2_2) activity.getFragmentManager().findFragmentByTag("Collage_2_2");
            collage2_2.setContainerMargin(value);
        }
        else if(type ==22){
            Collage_2_3 collage2_3 = (Collage_2_3) activity.getFragmentManager().findFragmentByTag("Collage_2_3");
            collage2_3.setContainerMargin(value);
        }
        else if(type ==23){
            Collage_2_4 collage2_4 = (Collage_2_4) activity.getFragmentManager().findFragmentByTag("Collage_2_4");
            collage2_4.setContainerMargin(value);
        }
        else if(type ==24){
            Collage_2_5 collage2_5 = (Collage_2_5) activity.getFragmentManager().findFragmentByTag("Collage_2_5");
            collage2_5.setContainerMargin(value);
        }
        else if(type ==25){
            Collage_2_6 collage2_6 = (Collage_2_6) activity.getFragmentManager().findFragmentByTag("Collage_2_6");
            collage2_6.setContainerMargin(value);
        }
        else if(type ==3){
            // Code 3 selects Collage_3_1, which takes applyContainerMargin rather than
            // setContainerMargin. Each branch calls whichever of the two names its fragment class
            // declares, so renaming either method in a fragment means updating the matching branch
            // here.
            Collage_3_1 collage3 = (Collage_3_1) activity.getFragmentManager().findFragmentByTag("Collage_3_1");
            collage3.applyContainerMargin(value);
        }
        else if(type ==31){
            // Codes 31 through 33 (Collage_3_2 to Collage_3_4) also use applyContainerMargin.
            Collage_3_2 collage3_2 =(Collage_3_2) activity.getFragmentManager().findFragmentByTag("Collage_3_2");
            collage3_2.applyContainerMargin(value);
        }
        else if(type ==32){
            Collage_3_3 collage3_3 =(Collage_3_3) activity.getFragmentManager().findFragmentByTag("Collage_3_3");
            collage3_3.applyContainerMargin(value);
        }
        else if(type ==33){
            Collage_3_4 collage3_4 = (Collage_3_4) activity.getFragmentManager().findFragmentByTag("Collage_3_4");
            collage3_4.applyContainerMargin(value);
        }
        else if(type ==34){
            // Codes 34 through 38 (Collage_3_5 to Collage_3_9) switch to setContainerMargin.
            Collage_3_5 collage3_5 = (Collage_3_5) activity.getFragmentManager().findFragmentByTag("Collage_3_5");
            collage3_5.setContainerMargin(value);
        }
        else if(type ==35){
            Collage_3_6 collage3_6 = (Collage_3_6) activity.getFragmentManager().findFragmentByTag("Collage_3_6");
            collage3_6.setContainerMargin(value);
        }
        else if(type ==36){
            Collage_3_7 collage3_7 = (Collage_3_7) activity.getFragmentManager().findFragmentByTag("Collage_3_7");
            collage3_7.setContainerMargin(value);
        }
        else if(type ==37){
            Collage_3_8 collage3_8 = (Collage_3_8) activity.getFragmentManager().findFragmentByTag("Collage_3_8");
            collage3_8.setContainerMargin(value);
        }
        else if(type ==38){
            Collage_3_9 collage3_9 = (Collage_3_9) activity.getFragmentManager().findFragmentByTag("Collage_3_9");
            collage3_9.setContainerMargin(value);

        }
        else if(type ==39){
            // Codes 39 and 40 select Collage_3_10 and Collage_3_11, both through
            // applyContainerMargin.
            Collage_3_10 collage3_10 = (Collage_3_10) activity.getFragmentManager().findFragmentByTag("Collage_3_10");
            collage3_10.applyContainerMargin(value);
        }
        else if(type ==40){
            Collage_3_11 collage3_11 = (Collage_3_11) activity.getFragmentManager().findFragmentByTag("Collage_3_11");
            collage3_11.applyContainerMargin(value);
        }
        else if(type ==311){
            // Three-prefix numbering continues at 311: codes 311, 312 and 313 select Collage_3_12,
            // Collage_3_13 and Collage_3_14 through setContainerMargin.
            Collage_3_12 collage3_12 = (Collage_3_12) activity.getFragmentManager().findFragmentByTag("Collage_3_12");
            collage3_12.setContainerMargin(value);
        }
        else if(type ==312){
            Collage_3_13 collage3_13 = (Collage_3_13) activity.getFragmentManager().findFragmentByTag("Collage_3_13");
            collage3_13.setContainerMargin(value);
        }
        else if(type ==313){
            Collage_3_14 collage3_14 = (Collage_3_14) activity.getFragmentManager().findFragmentByTag("Collage_3_14");
            collage3_14.setContainerMargin(value);
        }
        else if(type ==4){
            // The four-prefix group is the largest. Code 4 is Collage_4_1, codes 41 through 50 are
            // Collage_4_2 through Collage_4_11, and codes 411 through 423 are Collage_4_12 through
            // Collage_4_24. Each of these branches calls setContainerMargin or
            // applyContainerMargin depending on the fragment class, except Collage_4_24, which is
            // resized inline.
            Collage_4_1 collage_4_1 = (Collage_4_1) activity.getFragmentManager().findFragmentByTag("Collage_4_1");
            collage_4_1.setContainerMargin(value);
        }
        else if(type ==41){
            Collage_4_2 collage4_2 = (Collage_4_2) activity.getFragmentManager().findFragmentByTag("Collage_4_2");
            collage4_2.setContainerMargin(value);
        }
        else if(type ==42){
            // Codes 42 and 43 (Collage_4_3 and Collage_4_4) go through applyContainerMargin. Codes
            // 44 through 48 go back to setContainerMargin.
            Collage_4_3 collage4_3= (Collage_4_3) activity.getFragmentManager().findFragmentByTag("Collage_4_3");
            collage4_3.applyContainerMargin(value);
        }
        else if(type ==43){
            Collage_4_4 collage4_4 = (Collage_4_4) activity.getFragmentManager().findFragmentByTag("Collage_4_4");
            collage4_4.applyContainerMargin(value);
        }
        else if(type ==44){
            Collage_4_5 collage4_5 = (Collage_4_5) activity.getFragmentManager().findFragmentByTag("Collage_4_5");
            collage4_5.setContainerMargin(value);
        }
        else if(type ==45){
            Collage_4_6 collage4_6 = (Collage_4_6) activity.getFragmentManager().findFragmentByTag("Collage_4_6");
            collage4_6.setContainerMargin(value);
        }
        else if(type ==46){
            Collage_4_7 collage4_7 = (Collage_4_7) activity.getFragmentManager().findFragmentByTag("Collage_4_7");
            collage4_7.setContainerMargin(value);
        }
        else if(type ==47){
            Collage_4_8 collage4_8 = (Collage_4_8) activity.getFragmentManager().findFragmentByTag("Collage_4_8");
            collage4_8.setContainerMargin(value);
        }
        else if(type ==48){
            Collage_4_9 collage4_9 = (Collage_4_9) activity.getFragmentManager().findFragmentByTag("Collage_4_9");
            collage4_9.setContainerMargin(value);
        }
        else if(type ==49){
            // Codes 49 and 50 (Collage_4_10 and Collage_4_11) use applyContainerMargin. So do 413,
            // 414, 417, 418, 420 and 421 further down.
            Collage_4_10 collage4_10 = (Collage_4_10) activity.getFragmentManager().findFragmentByTag("Collage_4_10");
            collage4_10.applyContainerMargin(value);
        }
        else if(type ==50){
            Collage_4_11 collage4_11 = (Collage_4_11) activity.getFragmentManager().findFragmentByTag("Collage_4_11");
            collage4_11.applyContainerMargin(value);
        }
        else if(type ==411){
            // Code 411 selects Collage_4_12. Codes 411 and 412 use setContainerMargin.
            Collage_4_12 collage4_12 = (Collage_4_12) activity.getFragmentManager().findFragmentByTag("Collage_4_12");
            collage4_12.setContainerMargin(value);
        }
        else if(type ==412){
            Collage_4_13 collage4_13 = (Collage_4_13) activity.getFragmentManager().findFragmentByTag("Collage_4_13");
            collage4_13.setContainerMargin(value);
        }
        else if(type ==413){
            Collage_4_14 collage4_14 = (Collage_4_14) activity.getFragmentManager().findFragmentByTag("Collage_4_14");
            collage4_14.applyContainerMargin(value);
        }
        else if(type ==414){
            Collage_4_15 collage4_15 = (Collage_4_15) activity.getFragmentManager().findFragmentByTag("Collage_4_15");
            collage4_15.applyContainerMargin(value);
        }
        else if(type ==415){
            Collage_4_16 collage4_16 = (Collage_4_16) activity.getFragmentManager().findFragmentByTag("Collage_4_16");
            collage4_16.setContainerMargin(value);
        }
        else if(type ==416){
            Collage_4_17 collage4_17 = (Collage_4_17) activity.getFragmentManager().findFragmentByTag("Collage_4_17");
            collage4_17.setContainerMargin(value);
        }
        else if(type ==417){
            Collage_4_18 collage4_18 = (Collage_4_18) activity.getFragmentManager().findFragmentByTag("Collage_4_18");
            collage4_18.applyContainerMargin(value);
        }
        else if(type ==418){
            Collage_4_19 collage4_19 = (Collage_4_19) activity.getFragmentManager().findFragmentByTag("Collage_4_19");
            collage4_19.applyContainerMargin(value);
        }
        else if(type ==419){
            Collage_4_20 collage4_20 = (Collage_4_20) activity.getFragmentManager().findFragmentByTag("Collage_4_20");
            // Code 419 selects Collage_4_20 and, like 415, 416 and 422, hands over the value
            // through setContainerMargin.
            collage4_20.setContainerMargin(value);
        }
        else if(type ==420){
            Collage_4_21 collage4_21 = (Collage_4_21) activity.getFragmentManager().findFragmentByTag("Collage_4_21");
            collage4_21.applyContainerMargin(value);
        }
        else if(type ==421){
            Collage_4_22 collage4_22 = (Collage_4_22) activity.getFragmentManager().findFragmentByTag("Collage_4_22");
            collage4_22.applyContainerMargin(value);
        }
        else if(type ==422){
            Collage_4_23 collage4_23 = (Collage_4_23) activity.getFragmentManager().findFragmentByTag("Collage_4_23");
            collage4_23.setContainerMargin(value);
        }
        else if(type ==423){
            // Code 423 selects Collage_4_24, which is resized inline like the one-prefix layouts.
            // Its container field's FrameLayout margins are set to value/2 on each side, for
            // example 5 px per side at value 11.
            Collage_4_24 collage4_24 = (Collage_4_24) activity.getFragmentManager().findFragmentByTag("Collage_4_24");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage4_24.container.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage4_24.container.setLayoutParams(FrameParams);
        }
        else if(type ==423){
            Collage_4_24 collage4_24 = (Collage_4_24) activity.getFragmentManager().findFragmentByTag("Collage_4_24");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage4_24.container.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage4_24.container.setLayoutParams(FrameParams);
        }
        else if(type ==5){
            // Code 5 selects Collage_5_1, codes 51 through 60 select Collage_5_2 through
            // Collage_5_11, and codes 511 through 515 select Collage_5_12 through Collage_5_16.
            // All of them delegate to the fragment; only codes 52, 53 and 58 use
            // applyContainerMargin.
            Collage_5_1 collage_5_1= (Collage_5_1) activity.getFragmentManager().findFragmentByTag("Collage_5_1");
            collage_5_1.setContainerMargin(value);
        }
        else if(type ==51){
            Collage_5_2 collage5_2 =(Collage_5_2) activity.getFragmentManager().findFragmentByTag("Collage_5_2");
            collage5_2.setContainerMargin(value);
        }
        else if(type ==52) {
            Collage_5_3 collage5_3 = (Collage_5_3) activity.getFragmentManager().findFragmentByTag("Collage_5_3");
            collage5_3.applyContainerMargin(value);
        }
        else if(type ==53){
            Collage_5_4 collage5_4 =(Collage_5_4) activity.getFragmentManager().findFragmentByTag("Collage_5_4");
            collage5_4.applyContainerMargin(value);
        }
        else if(type ==54){
            Collage_5_5 collage5_5 = (Collage_5_5) activity.getFragmentManager().findFragmentByTag("Collage_5_5");
            collage5_5.setContainerMargin(value);
        }
        else if(type ==55){
            Collage_5_6 collage5_6 = (Collage_5_6) activity.getFragmentManager().findFragmentByTag("Collage_5_6");
            collage5_6.setContainerMargin(value);
        }
        else if(type ==56){
            Collage_5_7 collage5_7 = (Collage_5_7) activity.getFragmentManager().findFragmentByTag("Collage_5_7");
            collage5_7.setContainerMargin(value);
        }
        else if(type ==57){
            Collage_5_8 collage5_8 = (Collage_5_8) activity.getFragmentManager().findFragmentByTag("Collage_5_8");
            collage5_8.setContainerMargin(value);
        }
        else if(type == 58){
            // Code 58 (Collage_5_9) is the last applyContainerMargin call in the five-prefix
            // group. Codes 59, 60 and the 511 run use setContainerMargin.
            Collage_5_9 collage5_9 = (Collage_5_9) activity.getFragmentManager().findFragmentByTag("Collage_5_9");
            collage5_9.applyContainerMargin(value);
        }
        else if(type ==59){
            Collage_5_10 collage5_10 = (Collage_5_10) activity.getFragmentManager().findFragmentByTag("Collage_5_10");
            collage5_10.setContainerMargin(value);
        }
        else if(type ==60){
            Collage_5_11 collage5_11 = (Collage_5_11) activity.getFragmentManager().findFragmentByTag("Collage_5_11");
            collage5_11.setContainerMargin(value);
        }
        else if(type ==511){
            // Codes 511 through 515 continue the five-prefix numbering for Collage_5_12 through
            // Collage_5_16.
            Collage_5_12 collage5_12 = (Collage_5_12) activity.getFragmentManager().findFragmentByTag("Collage_5_12");
            collage5_12.setContainerMargin(value);
        }
        else if(type ==512){
            Collage_5_13 collage5_13 = (Collage_5_13) activity.getFragmentManager().findFragmentByTag("Collage_5_13");
            collage5_13.setContainerMargin(value);
        }
        else if(type == 513){
            Collage_5_14 collage5_14 = (Collage_5_14) activity.getFragmentManager().findFragmentByTag("Collage_5_14");
            collage5_14.setContainerMargin(value);
        }
        else if(type ==514){
            Collage_5_15 collage5_15 = (Collage_5_15) activity.getFragmentManager().findFragmentByTag("Collage_5_15");
            collage5_15.setContainerMargin(value);
        }
        else if(type == 515){
            Collage_5_16 collage5_16 = (Collage_5_16) activity.getFragmentManager().findFragmentByTag("Collage_5_16");
            collage5_16.setContainerMargin(value);
        }
        else if(type ==6){
            // Every six-prefix layout goes through applyContainerMargin. Code 6 is Collage_6_1,
            // codes 61 through 70 are Collage_6_2 through Collage_6_11, and codes 611 through 617
            // are Collage_6_12 through Collage_6_18.
            Collage_6_1 collage6_1 = (Collage_6_1) activity.getFragmentManager().findFragmentByTag("Collage_6_1");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==61){
            // Every branch in this group names its local collage6_1, but the cast decides the
            // class. Here it holds a Collage_6_2, so the variable name does not show which
            // fragment is being resized.
            Collage_6_2 collage6_1 = (Collage_6_2) activity.getFragmentManager().findFragmentByTag("Collage_6_2");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==62){
            Collage_6_3 collage6_1 = (Collage_6_3) activity.getFragmentManager().findFragmentByTag("Collage_6_3");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==63){
            Collage_6_4 collage6_1 = (Collage_6_4) activity.getFragmentManager().findFragmentByTag("Collage_6_4");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==64){
            Collage_6_5 collage6_1 = (Collage_6_5) activity.getFragmentManager().findFragmentByTag("Collage_6_5");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==65){
            Collage_6_6 collage6_1 = (Collage_6_6) activity.getFragmentManager().findFragmentByTag("Collage_6_6");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==66){
            Collage_6_7 collage6_1 = (Collage_6_7) activity.getFragmentManager().findFragmentByTag("Collage_6_7");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==67){
            Collage_6_8 collage6_1 = (Collage_6_8) activity.getFragmentManager().findFragmentByTag("Collage_6_8");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==68){
            Collage_6_9 collage6_1 = (Collage_6_9) activity.getFragmentManager().findFragmentByTag("Collage_6_9");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==69){
            Collage_6_10 collage6_1 = (Collage_6_10) activity.getFragmentManager().findFragmentByTag("Collage_6_10");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==70){
            Collage_6_11 collage6_1 = (Collage_6_11) activity.getFragmentManager().findFragmentByTag("Collage_6_11");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==611){
            // Code 611 starts the later six-prefix run at Collage_6_12, and the pattern continues
            // to code 617 for Collage_6_18.
            Collage_6_12 collage6_1 = (Collage_6_12) activity.getFragmentManager().findFragmentByTag("Collage_6_12");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==612){
            Collage_6_13 collage6_1 = (Collage_6_13) activity.getFragmentManager().findFragmentByTag("Collage_6_13");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==613){
            Collage_6_14 collage6_1 = (Collage_6_14) activity.getFragmentManager().findFragmentByTag("Collage_6_14");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==614){
            Collage_6_15 collage6_1 = (Collage_6_15) activity.getFragmentManager().findFragmentByTag("Collage_6_15");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==615){
            Collage_6_16 collage6_1 = (Collage_6_16) activity.getFragmentManager().findFragmentByTag("Collage_6_16");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==616){
            Collage_6_17 collage6_1 = (Collage_6_17) activity.getFragmentManager().findFragmentByTag("Collage_6_17");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==617){
            Collage_6_18 collage6_1 = (Collage_6_18) activity.getFragmentManager().findFragmentByTag("Collage_6_18");
            collage6_1.applyContainerMargin(value);
        }
        else if(type ==7){
            // Code 7 selects Collage_7_1, the last layout resized inline. It uses containerLayout,
            // so a value of 20 puts 10 px on each side.
            Collage_7_1 collage7 = (Collage_7_1) activity.getFragmentManager().findFragmentByTag("Collage_7_1");
            FrameLayout.LayoutParams FrameParams =(FrameLayout.LayoutParams)collage7.containerLayout.getLayoutParams();
            int margin =value/2;
            FrameParams.setMargins(margin, margin, margin, margin);
            collage7.containerLayout.setLayoutParams(FrameParams);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==71){
            // From here on, every test calls CollageEditingActivity.getCollageType(activity)
            // instead of comparing the local type. Reaching the code 97 branch therefore calls it
            // 23 times, once for each else-if from 71 on. Codes 71 through 77 select Collage_7_2
            // through Collage_7_8, all through setContainerMargin.
            Collage_7_2 collage7_2 = (Collage_7_2) activity.getFragmentManager().findFragmentByTag("Collage_7_2");
            collage7_2.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==72) {
            Collage_7_3 collage7_3 = (Collage_7_3) activity.getFragmentManager().findFragmentByTag("Collage_7_3");
            collage7_3.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==73) {
            Collage_7_4 collage7_4 = (Collage_7_4) activity.getFragmentManager().findFragmentByTag("Collage_7_4");
            collage7_4.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==74) {
            Collage_7_5 collage7_5 = (Collage_7_5) activity.getFragmentManager().findFragmentByTag("Collage_7_5");
            collage7_5.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==75) {
            Collage_7_6 collage7_6 = (Collage_7_6) activity.getFragmentManager().findFragmentByTag("Collage_7_6");
            collage7_6.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==76) {
            Collage_7_7 collage7_7 = (Collage_7_7) activity.getFragmentManager().findFragmentByTag("Collage_7_7");
            // Code 76 selects Collage_7_7. The raw value is passed on, so a value of 7 arrives as
            // 7, not the 3 that the inline branches would compute.
            collage7_7.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==77) {
            Collage_7_8 collage7_8 = (Collage_7_8) activity.getFragmentManager().findFragmentByTag("Collage_7_8");
            collage7_8.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==8) {
            // Code 8 selects Collage_8_1, and codes 81 through 87 select Collage_8_2 through
            // Collage_8_8. Each receives the raw value.
            Collage_8_1 collage8_1 = (Collage_8_1) activity.getFragmentManager().findFragmentByTag("Collage_8_1");
            collage8_1.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==81){
            Collage_8_2 collage8_2 = (Collage_8_2) activity.getFragmentManager().findFragmentByTag("Collage_8_2");
            collage8_2.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==82){
            Collage_8_3 collage8_3 = (Collage_8_3) activity.getFragmentManager().findFragmentByTag("Collage_8_3");
            collage8_3.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==83){
            Collage_8_4 collage8_4 = (Collage_8_4) activity.getFragmentManager().findFragmentByTag("Collage_8_4");
            collage8_4.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==84) {
            Collage_8_5 collage8_5 = (Collage_8_5) activity.getFragmentManager().findFragmentByTag("Collage_8_5");
            collage8_5.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==85) {
            Collage_8_6 collage8_6 = (Collage_8_6) activity.getFragmentManager().findFragmentByTag("Collage_8_6");
            collage8_6.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==86) {
            // Collage_8_7 is the only fragment here driven through setBorderMargin rather than a
            // container-margin method. Code that renames or unifies the fragments' margin methods
            // must handle this branch separately.
            Collage_8_7 collage8_7 = (Collage_8_7) activity.getFragmentManager().findFragmentByTag("Collage_8_7");
            collage8_7.setBorderMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==87) {
            Collage_8_8 collage8_8 = (Collage_8_8) activity.getFragmentManager().findFragmentByTag("Collage_8_8");
            collage8_8.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==9) {
            // Code 9 selects Collage_9_1, and codes 91 through 97 select Collage_9_2 through
            // Collage_9_8. All use setContainerMargin except code 95.
            Collage_9_1 collage9_1 = (Collage_9_1) activity.getFragmentManager().findFragmentByTag("Collage_9_1");
            collage9_1.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==91) {
            Collage_9_2 collage9_2 = (Collage_9_2) activity.getFragmentManager().findFragmentByTag("Collage_9_2");
            collage9_2.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==92) {
            Collage_9_3 collage9_3 = (Collage_9_3) activity.getFragmentManager().findFragmentByTag("Collage_9_3");
            collage9_3.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==93) {
            Collage_9_4 collage9_4 = (Collage_9_4) activity.getFragmentManager().findFragmentByTag("Collage_9_4");
            collage9_4.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==94) {
            Collage_9_5 collage9_5 = (Collage_9_5) activity.getFragmentManager().findFragmentByTag("Collage_9_5");
            collage9_5.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==95) {
            Collage_9_6 collage9_6 = (Collage_9_6) activity.getFragmentManager().findFragmentByTag("Collage_9_6");
            // Code 95 (Collage_9_6) is the only applyContainerMargin call in the nine-prefix
            // group.
            collage9_6.applyContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==96) {
            Collage_9_7 collage9_7 = (Collage_9_7) activity.getFragmentManager().findFragmentByTag("Collage_9_7");
            collage9_7.setContainerMargin(value);
        }
        else if(CollageEditingActivity.getCollageType(activity) ==97) {
            // The chain ends without a final else. A code that matches no branch, such as 0, 10,
            // 26 or 424, leaves every margin unchanged and raises no error. A newly added layout
            // therefore needs its own branch here before it responds to the bar.
            Collage_9_8 collage9_8 = (Collage_9_8) activity.getFragmentManager().findFragmentByTag("Collage_9_8");
            collage9_8.setContainerMargin(value);
        }

    }

    /**
     * Also left empty, because nothing needs to be captured when a drag begins. Each progress
     * event carries its absolute value and is applied on its own.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
