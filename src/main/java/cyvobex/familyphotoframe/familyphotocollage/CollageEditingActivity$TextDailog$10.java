/*
 * Dialog button listener tied to the text dialog instance passed in at construction. Its onClick
 * body is empty, so the click itself runs no code here.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.content.DialogInterface;

public class CollageEditingActivity$TextDailog$10 implements DialogInterface.OnClickListener {

    public final CollageEditingActivity.TextDailog dialog;

    public CollageEditingActivity$TextDailog$10(CollageEditingActivity.TextDailog dialog2) {

        this.dialog = dialog2;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
