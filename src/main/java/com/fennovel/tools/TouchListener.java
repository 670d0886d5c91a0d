/*
 * Reports horizontal drags on a view as OnSwipe callbacks, firing once for each step of more than
 * 10 pixels rather than once per gesture.
 */
package com.fennovel.tools;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {

  private final GestureListener.OnSwipe onSwipe;
  private float initialX;
  public TouchListener(GestureListener.OnSwipe onSwipe){
    this.onSwipe = onSwipe;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        initialX = event.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        try {
          float difference = event.getX() - initialX;
          if (Math.abs(difference) > 10) {
            if (difference > 0) {
              onSwipe.swipeLeft();
            }
            else {
              onSwipe.swipeRight();
            }
            // Moving the baseline after each callback lets a long drag fire repeatedly. For
            // example, move events at 11, 22 and 33 pixels from the start give three calls.
            initialX = event.getX();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
    return true;
  }
}
