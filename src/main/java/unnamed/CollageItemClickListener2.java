/*
 * Handles a tap on an item in a list of gradient options while a collage is being edited, and
 * applies that option to the layout now on screen. The tapped position picks an entry from the
 * activity's gradientItems. That entry's value is stored in the static
 * CollageEditingActivity.lastWidth, so it is shared with any other code that reads that field. The
 * activity's collage code then picks one fragment tag and one method name. That fragment is
 * fetched from the activity's fragment manager and called with lastWidth and 0. All the state
 * lives on the activity; the listener keeps nothing between clicks except its activity reference.
 */
package unnamed;

import static cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity.getCollageType;
import static cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity.lastWidth;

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
 * The listener has to be registered on an AdapterView whose items line up one-to-one with
 * activity.gradientItems, because the click position is used directly as an index into that
 * collection. It can only target fragments that were added under tags of the form
 * "Collage_<n>_<m>". Each fragment must be an instance of the class whose name matches its tag, or
 * the cast in the matching branch throws ClassCastException.
 */
public class CollageItemClickListener2 implements AdapterView.OnItemClickListener {

    /**
     * This is the only link to the editing screen, and it is read on every click for three things:
     * gradientItems, collageType and the fragment manager. It is final, so a listener is bound to
     * one activity for its whole life. A listener created for one activity instance will not see
     * the gradient list or fragments of a later instance.
     */
    public final CollageEditingActivity activity;

    /**
     * The activity is stored as given, with no null check. A null argument is accepted here, but
     * the first click then throws NullPointerException when onItemClick reads
     * activity.gradientItems.
     */
    public CollageItemClickListener2(CollageEditingActivity activity) {
        // The constructor does no other work. Nothing is read from the activity until a click
        // arrives, so gradientItems and the fragments may still be filled in after the listener is
        // built.
        this.activity = activity;
    }

    /**
     * The click is handled in two steps, in this order. First the chosen value is published to the
     * static lastWidth. Then lastWidth is forwarded to exactly one layout fragment, selected by
     * the collage code. The first equal test wins. A code that matches no branch leaves lastWidth
     * updated but calls no fragment, and it does not throw. Each branch calls findFragmentByTag
     * with a literal tag and casts the result straight away. If no fragment with that tag is
     * attached, the method call on the null result throws NullPointerException, so the fragment
     * for the current code must already be added under that exact tag.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The assignment must come before the dispatch chain. Every branch below passes the static
        // lastWidth, not the local item, so moving this line later would send the previous click's
        // value. Because the field is static, the value also survives after this listener and
        // activity are gone, and other readers of lastWidth see the latest selection. A position
        // outside the range of gradientItems fails here, before any fragment is touched.
        CollageEditingActivity.lastWidth = activity.gradientItems.get(position).value;

        // Hand the selected value to the fragment of the current collage layout
        int i2 = activity.collageType;
        // The code is read once into i2 and compared with it up to 117. From 118 onward, each test
        // calls getCollageType(activity) again instead of using i2. Each layout family uses a
        // single-digit code, then two-digit codes, then three-digit codes for later variants.
        // Worked trace: if the code is 12, this test and the test for 11 fail, and the branch for
        // 12 runs. It finds the fragment tagged "Collage_1_3" and calls
        // setBackgroundStyle(lastWidth, 0). If the code is 37, the chain falls through to the
        // getCollageType tests and calls setBackgroundResource(lastWidth, 0) on "Collage_3_8". The
        // method name differs between layouts, but every call passes lastWidth first and 0 second.
        if(i2 == 1){
            ((Collage_1_1)activity.getFragmentManager().findFragmentByTag("Collage_1_1")).setBackgroundImage(lastWidth,0);
        }
        else if(i2 == 11){
            ((Collage_1_2)activity.getFragmentManager().findFragmentByTag("Collage_1_2")).setBackgroundStyle(lastWidth,0);
        }
        else if(i2 == 12){
            ((Collage_1_3)activity.getFragmentManager().findFragmentByTag("Collage_1_3")).setBackgroundStyle(lastWidth,0);
        }
        else if(i2 == 13){
            ((Collage_1_4)activity.getFragmentManager().findFragmentByTag("Collage_1_4")).setBackgroundStyle(lastWidth,0);
        }
        else if(i2 == 14){
            ((Collage_1_5)activity.getFragmentManager().findFragmentByTag("Collage_1_5")).setBackgroundStyle(lastWidth,0);
        }
        else if(i2 == 15){
            ((Collage_1_6)activity.getFragmentManager().findFragmentByTag("Collage_1_6")).setBackgroundStyle(lastWidth,0);
        }
        else if(i2 == 16){
            ((Collage_1_7)activity.getFragmentManager().findFragmentByTag("Collage_1_7")).setBackgroundStyle(lastWidth,0);
        }
        else if(i2 == 17){
            ((Collage_1_8)activity.getFragmentManager().findFragmentByTag("Collage_1_8")).setBackgroundImage(lastWidth,0);
        }
        else if(i2 == 18){
            ((Collage_1_9)activity.getFragmentManager().findFragmentByTag("Collage_1_9")).setBackgroundImage(lastWidth,0);
        }
        else if(i2 == 19){
            ((Collage_1_10)activity.getFragmentManager().findFragmentByTag("Collage_1_10")).setBackgroundImage(lastWidth,0);
        }
        else if(i2 == 20){
            ((Collage_1_11)activity.getFragmentManager().findFragmentByTag("Collage_1_11")).setBackgroundImage(lastWidth,0);
        }
        else if(i2 == 111){
            ((Collage_1_12)activity.getFragmentManager().findFragmentByTag("Collage_1_12")).setBackgroundImage(lastWidth,0);
        }
        else if(i2 == 112){
            ((Collage_1_13)activity.getFragmentManager().findFragmentByTag("Collage_1_13")).setBackgroundImage(lastWidth,0);
        }
        else if(i2 == 113){
            ((Collage_1_14)activity.getFragmentManager().findFragmentByTag("Collage_1_14")).setBackgroundImage(lastWidth,0);
        }
        else if(i2 == 114){
            ((Collage_1_15)activity.getFragmentManager().findFragmentByTag("Collage_1_15")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(i2 == 115){
            ((Collage_1_16)activity.getFragmentManager().findFragmentByTag("Collage_1_16")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(i2 == 116){
            ((Collage_1_17)activity.getFragmentManager().findFragmentByTag("Collage_1_17")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(i2 == 117){
            ((Collage_1_18)activity.getFragmentManager().findFragmentByTag("Collage_1_18")).setBackgroundImageAndColor(lastWidth,0);
        }

        else if(getCollageType(activity) == 118){
            ((Collage_1_19)activity.getFragmentManager().findFragmentByTag("Collage_1_19")).setBackgroundImageAndColor(lastWidth,0);
        }

        else if(getCollageType(activity) == 2){
            ((Collage_2_1)activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 21){
            ((Collage_2_2)activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 22){
            ((Collage_2_3)activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 23){
            ((Collage_2_4)activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 24){
            ((Collage_2_5)activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 25){
            ((Collage_2_6)activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 3){
            ((Collage_3_1)activity.getFragmentManager().findFragmentByTag("Collage_3_1")).applyBackground(lastWidth,0);

        }
        else if(getCollageType(activity) == 31){
            ((Collage_3_2)activity.getFragmentManager().findFragmentByTag("Collage_3_2")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 32){
            ((Collage_3_3)activity.getFragmentManager().findFragmentByTag("Collage_3_3")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 33){
            ((Collage_3_4)activity.getFragmentManager().findFragmentByTag("Collage_3_4")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 34){
            ((Collage_3_5)activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 35){
            ((Collage_3_6)activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 36){
            ((Collage_3_7)activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 37){
            ((Collage_3_8)activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setBackgroundResource(lastWidth,0);
        }
        else if(getCollageType(activity) == 38){
            ((Collage_3_9)activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setBackgroundResource(lastWidth,0);
        }
        else if(getCollageType(activity) == 39){
            ((Collage_3_10)activity.getFragmentManager().findFragmentByTag("Collage_3_10")).applyBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 40){
            ((Collage_3_11)activity.getFragmentManager().findFragmentByTag("Collage_3_11")).applyBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 311){
            ((Collage_3_12)activity.getFragmentManager().findFragmentByTag("Collage_3_12")).setBackgroundStyle(lastWidth,0);
        }
        else if(getCollageType(activity) == 312){
            ((Collage_3_13)activity.getFragmentManager().findFragmentByTag("Collage_3_13")).setBackgroundStyle(lastWidth,0);
        }
        else if(getCollageType(activity) == 313){
            ((Collage_3_14)activity.getFragmentManager().findFragmentByTag("Collage_3_14")).setBackgroundStyle(lastWidth,0);
        }

        else if(getCollageType(activity) == 4){
            ((Collage_4_1)activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setBackgroundResource(lastWidth,0);
        }
        else if(getCollageType(activity) == 41){
            ((Collage_4_2)activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 42){
            ((Collage_4_3)activity.getFragmentManager().findFragmentByTag("Collage_4_3")).applyBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 43){
            ((Collage_4_4)activity.getFragmentManager().findFragmentByTag("Collage_4_4")).applyBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 44){
            ((Collage_4_5)activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setImageBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 45){
            ((Collage_4_6)activity.getFragmentManager().findFragmentByTag("Collage_4_6")).setImageBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 46){
            ((Collage_4_7)activity.getFragmentManager().findFragmentByTag("Collage_4_7")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 47){
            ((Collage_4_8)activity.getFragmentManager().findFragmentByTag("Collage_4_8")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 48){
            ((Collage_4_9)activity.getFragmentManager().findFragmentByTag("Collage_4_9")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 49){
            ((Collage_4_10)activity.getFragmentManager().findFragmentByTag("Collage_4_10")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 50){
            ((Collage_4_11)activity.getFragmentManager().findFragmentByTag("Collage_4_11")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 411){
            ((Collage_4_12)activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 412){
            ((Collage_4_13)activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 413){
            ((Collage_4_14)activity.getFragmentManager().findFragmentByTag("Collage_4_14")).setImageAndBackgroundColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 414){
            ((Collage_4_15)activity.getFragmentManager().findFragmentByTag("Collage_4_15")).setImageAndBackgroundColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 415){
            ((Collage_4_16)activity.getFragmentManager().findFragmentByTag("Collage_4_16")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 416){
            ((Collage_4_17)activity.getFragmentManager().findFragmentByTag("Collage_4_17")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 417){
            ((Collage_4_18)activity.getFragmentManager().findFragmentByTag("Collage_4_18")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 418){
            ((Collage_4_19)activity.getFragmentManager().findFragmentByTag("Collage_4_19")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 419){
            ((Collage_4_20)activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 420){
            ((Collage_4_21)activity.getFragmentManager().findFragmentByTag("Collage_4_21")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 421){
            ((Collage_4_22)activity.getFragmentManager().findFragmentByTag("Collage_4_22")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 422){
            ((Collage_4_23)activity.getFragmentManager().findFragmentByTag("Collage_4_23")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 423){
            ((Collage_4_24)activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 423){
            ((Collage_4_24)activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setBackgroundImage(lastWidth,0);
        }

        else if(getCollageType(activity) == 5){
            ((Collage_5_1)activity.getFragmentManager().findFragmentByTag("Collage_5_1")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 51){
            ((Collage_5_2)activity.getFragmentManager().findFragmentByTag("Collage_5_2")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 52){
            ((Collage_5_3)activity.getFragmentManager().findFragmentByTag("Collage_5_3")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 53){
            ((Collage_5_4)activity.getFragmentManager().findFragmentByTag("Collage_5_4")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 54){
            ((Collage_5_5)activity.getFragmentManager().findFragmentByTag("Collage_5_5")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 55){
            ((Collage_5_6)activity.getFragmentManager().findFragmentByTag("Collage_5_6")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 56){
            ((Collage_5_7)activity.getFragmentManager().findFragmentByTag("Collage_5_7")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 57){
            ((Collage_5_8)activity.getFragmentManager().findFragmentByTag("Collage_5_8")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 58){
            ((Collage_5_9)activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 59){
            ((Collage_5_10)activity.getFragmentManager().findFragmentByTag("Collage_5_10")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 60){
            ((Collage_5_11)activity.getFragmentManager().findFragmentByTag("Collage_5_11")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 511){
            ((Collage_5_12)activity.getFragmentManager().findFragmentByTag("Collage_5_12")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 512){
            ((Collage_5_13)activity.getFragmentManager().findFragmentByTag("Collage_5_13")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 513){
            ((Collage_5_14)activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 514){
            ((Collage_5_15)activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 515){
            ((Collage_5_16)activity.getFragmentManager().findFragmentByTag("Collage_5_16")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 6){
            ((Collage_6_1)activity.getFragmentManager().findFragmentByTag("Collage_6_1")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 61){
            ((Collage_6_2)activity.getFragmentManager().findFragmentByTag("Collage_6_2")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 62){
            ((Collage_6_3)activity.getFragmentManager().findFragmentByTag("Collage_6_3")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 63){
            ((Collage_6_4)activity.getFragmentManager().findFragmentByTag("Collage_6_4")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 64){
            ((Collage_6_5)activity.getFragmentManager().findFragmentByTag("Collage_6_5")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 65){
            ((Collage_6_6)activity.getFragmentManager().findFragmentByTag("Collage_6_6")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 66){
            ((Collage_6_7)activity.getFragmentManager().findFragmentByTag("Collage_6_7")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 67){
            ((Collage_6_8)activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 68){
            ((Collage_6_9)activity.getFragmentManager().findFragmentByTag("Collage_6_9")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 69){
            ((Collage_6_10)activity.getFragmentManager().findFragmentByTag("Collage_6_10")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 70){
            ((Collage_6_11)activity.getFragmentManager().findFragmentByTag("Collage_6_11")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 611){
            ((Collage_6_12)activity.getFragmentManager().findFragmentByTag("Collage_6_12")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 612){
            ((Collage_6_13)activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 613){
            ((Collage_6_14)activity.getFragmentManager().findFragmentByTag("Collage_6_14")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 614){
            ((Collage_6_15)activity.getFragmentManager().findFragmentByTag("Collage_6_15")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 615){
            ((Collage_6_16)activity.getFragmentManager().findFragmentByTag("Collage_6_16")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 616){
            ((Collage_6_17)activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 617){
            ((Collage_6_18)activity.getFragmentManager().findFragmentByTag("Collage_6_18")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 7){
            ((Collage_7_1)activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setBackgroundStyle(lastWidth,0);
        }
        else if(getCollageType(activity) == 71){
            ((Collage_7_2)activity.getFragmentManager().findFragmentByTag("Collage_7_2")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 72){
            ((Collage_7_3)activity.getFragmentManager().findFragmentByTag("Collage_7_3")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 73){
            ((Collage_7_4)activity.getFragmentManager().findFragmentByTag("Collage_7_4")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 74){
            ((Collage_7_5)activity.getFragmentManager().findFragmentByTag("Collage_7_5")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 75){
            ((Collage_7_6)activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 76){
            ((Collage_7_7)activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 77){
            ((Collage_7_8)activity.getFragmentManager().findFragmentByTag("Collage_7_8")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 8){
            ((Collage_8_1)activity.getFragmentManager().findFragmentByTag("Collage_8_1")).setPlaceholder(lastWidth,0);
        }
        else if(getCollageType(activity) == 81){
            ((Collage_8_2)activity.getFragmentManager().findFragmentByTag("Collage_8_2")).setPlaceholder(lastWidth,0);
        }
        else if(getCollageType(activity) == 82){
            ((Collage_8_3)activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 83){
            ((Collage_8_4)activity.getFragmentManager().findFragmentByTag("Collage_8_4")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 84){
            ((Collage_8_5)activity.getFragmentManager().findFragmentByTag("Collage_8_5")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 85){
            ((Collage_8_6)activity.getFragmentManager().findFragmentByTag("Collage_8_6")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 86){
            ((Collage_8_7)activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 87){
            ((Collage_8_8)activity.getFragmentManager().findFragmentByTag("Collage_8_8")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 9){
            ((Collage_9_1)activity.getFragmentManager().findFragmentByTag("Collage_9_1")).applyBackground(lastWidth,0);
        }
        else if(getCollageType(activity) == 91){
            ((Collage_9_2)activity.getFragmentManager().findFragmentByTag("Collage_9_2")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 92){
            ((Collage_9_3)activity.getFragmentManager().findFragmentByTag("Collage_9_3")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 93){
            ((Collage_9_4)activity.getFragmentManager().findFragmentByTag("Collage_9_4")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 94){
            ((Collage_9_5)activity.getFragmentManager().findFragmentByTag("Collage_9_5")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 95){
            ((Collage_9_6)activity.getFragmentManager().findFragmentByTag("Collage_9_6")).setBackgroundImageAndColor(lastWidth,0);
        }
        else if(getCollageType(activity) == 96){
            ((Collage_9_7)activity.getFragmentManager().findFragmentByTag("Collage_9_7")).setBackgroundImage(lastWidth,0);
        }
        else if(getCollageType(activity) == 97){
            ((Collage_9_8)activity.getFragmentManager().findFragmentByTag("Collage_9_8")).setBackgroundImage(lastWidth,0);
        }
    }
}
