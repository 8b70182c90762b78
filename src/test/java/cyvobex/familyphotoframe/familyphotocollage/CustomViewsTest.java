/*
 * Checks that CustomSquareImageView sizes itself from its width alone: given exact specs of 120
 * wide and 40 high, both measured sides come out 120.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.view.CustomSquareImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @Test
    public void squareImageViewTakesItsWidthForBothSides() {
        CustomSquareImageView view = new CustomSquareImageView(RuntimeEnvironment.getApplication());
        // The 40 height differs from the width, so any use of the height spec would show up in the
        // measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(120, view.getMeasuredHeight());
    }
}
