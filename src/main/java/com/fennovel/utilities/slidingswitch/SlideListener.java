package com.fennovel.utilities.slidingswitch;

/**
 * Told which of SlidingSwitch's two options the user picked.
 */
public interface SlideListener {
    /**
     * Called on every tap, even on the option that was already chosen.
     */
    void onFirstOptionSelected();

    void onSecondOptionSelected();
}
