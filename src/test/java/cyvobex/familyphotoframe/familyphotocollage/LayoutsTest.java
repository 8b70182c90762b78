/*
 * Inflates every layout in the app's R class under the app theme and checks that each one holds
 * the views its code looks up by id, collecting all problems into one list so a single run reports
 * every fault. IDS gives those ids per layout name; collage fragment layouts get theirs from their
 * name instead, and their numbered photo slots must be TouchImageView. Library layouts are
 * skipped, and any throwable during inflation or lookup is recorded as a fault rather than ending
 * the loop.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    // The ids each layout's class looks up (findViewById); collage fragments follow one rule below.
    private static final Map<String, String> IDS = new HashMap<>();
    static {
        IDS.put("activity_start", "start myalbum familytreecollage");
        IDS.put("activity_collage_editing", "ll_Header iv_save iv_Back FlMainFrame iv_collage iv_frm iv_bgcolor"
                + " iv_bgcustom hlv_Bg iv_bgGradient hlv_BgGradiebt iv_Space seekbarCornor seekbarRotation llspace"
                + " iv_Space1 seekbarouter seekbarIner llspace1 hlv_Collage_1 hlv_Frame Iv_FrameLayer iv_Frame"
                + " iv_Text iv_Sticker llMainSticker llHLSticker HlBack sticker_list");
        // The app's text dialog goes by the spelling custom_dailog; the similar custom_dialog sits
        // in the skip pattern below.
        IDS.put("custom_dailog", "ET_text ll_Editlayer ed_done TV_Text dailog_close colorpic text_back_color"
                + " edittxt btn rg rb_normal rb_emboss rb_deboss FLText setdata imageView1 opacity hlvTexture"
                + " spinnerFont size");
        IDS.put("activity_frame_edit", "ll_Sticker ll_Text FlMainFrame saveimg lltxt iv_frm llframelist hlvSticker");
        IDS.put("activity_select_no_frame", "lltxt btn3 btn4 btn5 btn6 btn7");
        IDS.put("activity_tree_frame", "lltxt llgrid btn3 btn4 btn5 btn6 btn7");
        IDS.put("layout_card", "img_android");
        IDS.put("layout_card1", "img_android");
        IDS.put("activity_share", "llForMyCreation back tvFinalImagePath ivFinalImage ivWhatsApp ivFacebook"
                + " ivInstagram ivHike ivShareMore");
        IDS.put("activity_my_creation", "gridview fback");
        IDS.put("activity_full_screen_view", "iv_image");
        IDS.put("picker_list_item_selected_thumbnail", "selected_photo iv_close");
    }

    @Test
    public void everyAppLayoutInflatesWithTheViewsItsClassLooksUp() throws Exception {
        // Layouts are inflated under AppTheme so the theme attributes they reference resolve as
        // they would in the app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faults = new ArrayList<>();
        // getFields returns the public fields, and each one is a layout id read through
        // getInt(null).
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The AndroidX libraries' own layouts share this R class.
            if (name.matches("abc_.*|notification_.*|select_dialog_.*|support_.*|custom_dialog")) {
                continue;
            }
            try {
                // A throwaway FrameLayout parent with attachToRoot false gives the root the layout
                // params a real parent would, without attaching it.
                View root = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
                String ids = IDS.get(name);
                if (name.startsWith("fragment_collage_")) {
                    // Every collage layout needs its container and background; the family variants
                    // also need an image view.
                    ids = name.endsWith("_family") ? "image fl_Container_Fragment iv_Background" : "fl_Container_Fragment iv_Background";
                    // charAt(17) is the character right after the 17-letter prefix
                    // fragment_collage_; for fragment_collage_3_8 it is '3', and '3' - '0' = 3
                    // requires iv_Image1 to iv_Image3.
                    for (int i = 1; i <= name.charAt(17) - '0'; i++) {
                        ids += " iv_Image" + i;
                    }
                    // Fragments cast the container to LinearLayout and its params to FrameLayout's.
                    View container = root.findViewById(R.id.fl_Container_Fragment);
                    if (!(container instanceof LinearLayout) || !(container.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                        faults.add(name + ": container");
                    }
                }
                // A layout with no entry in IDS that is not a collage fragment gets no id checks,
                // only the inflation check.
                for (String id : ids == null ? new String[0] : ids.split(" ")) {
                    // getField throws for an id name R.id lacks; the catch then records it and
                    // skips the rest of that layout's ids.
                    View view = root.findViewById(R.id.class.getField(id).getInt(null));
                    // && binds tighter than ||, so a missing view is always a fault, while the
                    // class check, by simple name, applies only to iv_Image ids.
                    if (view == null || id.startsWith("iv_Image") && !view.getClass().getSimpleName().equals("TouchImageView")) {
                        faults.add(name + ": " + id);
                    }
                }
            } catch (Throwable e) {
                faults.add(name + ": " + e);
            }
        }
        // Comparing against an empty list makes a failure print every collected fault at once.
        assertEquals(new ArrayList<String>(), faults);
    }
}
