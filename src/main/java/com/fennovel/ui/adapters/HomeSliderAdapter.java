/*
 * Gives a pager one SliderFragment per GallerySlider, built from the item and its index;
 * FragmentStatePagerAdapter creates pages on demand. getPageTitle returns "", so no page has a
 * title.
 */
package com.fennovel.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fennovel.data.model.GallerySlider;
import com.fennovel.ui.fragments.SliderFragment;

import java.util.ArrayList;

public class HomeSliderAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<GallerySlider> tutorials;

    public HomeSliderAdapter(FragmentManager fragmentManager, ArrayList<GallerySlider> tutorials) {
        super(fragmentManager);
        this.tutorials = tutorials;

    }

    @Override
    public Fragment getItem(int position) {
        return SliderFragment.newInstance(tutorials.get(position),position);
    }

    @Override
    public int getCount() {
        return tutorials.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
