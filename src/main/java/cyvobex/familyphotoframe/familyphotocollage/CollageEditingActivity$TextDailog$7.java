/*
 * Dialog button listener holding the text dialog given to its constructor. Its onClick body has no
 * statements, so a click runs no code here.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.content.DialogInterface;

public class CollageEditingActivity$TextDailog$7 implements DialogInterface.OnClickListener {

    public final CollageEditingActivity.TextDailog dialog;

    public CollageEditingActivity$TextDailog$7(CollageEditingActivity.TextDailog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
