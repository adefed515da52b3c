/*
 * Gallery that moves one item per fling. onFling ignores the velocity and replays the gesture as a
 * single left or right D-pad key press, which the gallery handles as a one-step move.
 */
package com.telveren.ecar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class HelpGalleryView extends Gallery{

	public HelpGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
   }
 
   public HelpGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
   }
 
   public HelpGalleryView(Context context) {
        super(context);
   }
 
   /**
    * True when the finger moved right, e.g. x from 100 to 300, which steps to the previous item.
    */
   private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
   }
 
   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int keyCode;
        if (isScrollingLeft(e1, e2)) {
             keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
             keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(keyCode, null);
        // super.onFling is never called, so no momentum scroll follows; true marks the fling
        // handled.
        return true;
   }
	
}
