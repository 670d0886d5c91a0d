/*
 * Turns fling gestures reported by a GestureDetector into left or right callbacks on the OnSwipe
 * given at construction.
 */
package com.fennovel.tools;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener{

  public interface OnSwipe{
    void swipeLeft();
    void swipeRight();
  }

  private final OnSwipe onSwipe;

  public GestureListener(OnSwipe onSwipe){
    this.onSwipe = onSwipe;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    // Returning true claims the gesture, so the detector keeps reporting later events, including
    // onFling.
    return true;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    boolean result = false;
    try {
      float diffY = e2.getY() - e1.getY();
      float diffX = e2.getX() - e1.getX();
      if (Math.abs(diffX) > Math.abs(diffY)) {
        // Both the horizontal travel and the horizontal speed must exceed 100. For example, x
        // going from 300 to 150 with little vertical travel and enough speed gives a diffX of -150
        // and calls swipeLeft.
        if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
          if (diffX < 0) {
            onSwipe.swipeLeft();
          }
          else {
            onSwipe.swipeRight();
          }

        }
      }
      result = true;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return result;
  }
}
