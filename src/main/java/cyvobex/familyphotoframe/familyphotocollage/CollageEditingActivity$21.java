/*
 * Dialog button listener that keeps the editing activity passed to its constructor. Its onClick
 * body has no statements, so a click runs no code here.
 */
package cyvobex.familyphotoframe.familyphotocollage;

import android.content.DialogInterface;

public class CollageEditingActivity$21 implements DialogInterface.OnClickListener {

     public final CollageEditingActivity activity;

     public CollageEditingActivity$21(CollageEditingActivity collageEditingActivity) {
         this.activity = collageEditingActivity;
     }

     @Override
     public void onClick(DialogInterface dialogInterface, int which) {
     }

 }
