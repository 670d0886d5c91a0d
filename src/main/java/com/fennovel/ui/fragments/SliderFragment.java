/*
 * Shows a single slider banner for the GallerySlider given to newInstance, and opens the news
 * details screen for that slider's id when the banner is tapped. onCreate reads the arguments,
 * onViewCreated binds the views through Spork, and initialization then loads the image. The image
 * comes from Picasso's cache first, then from a normal load, and the logo is used if both fail.
 */
package com.fennovel.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.GallerySlider;
import com.fennovel.ui.activities.news.NewsDetailsActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SliderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SliderFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; a value written under one key can only be
     * read back under the same key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_POSITION = "0";
    private GallerySlider slider;
    int position = 0;

    /**
     * Spork fills these views in onViewCreated, so they are null before that point.
     */
    @BindView(R.id.banner) ImageView banner;
    @BindView(R.id.loading_indicator) ProgressBar loading;

    public SliderFragment() {
        // Required empty public constructor
    }

    /**
     * The slider and position go into the arguments so that a recreated fragment restores them in
     * onCreate.
     */
    public static SliderFragment newInstance(GallerySlider slider, int position) {
        SliderFragment fragment = new SliderFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, slider);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, slider stays null, and initialization then fails on its first read of
        // the image.
        if (getArguments() != null) {
            slider = getArguments().getParcelable(ARG_PARAM1);
            position = getArguments().getInt(ARG_POSITION);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.item_slider_home, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initialization, which uses banner and loading straight away.
        Spork.bind(this);
        initialization();
    }

    private void initialization(){

        loading.setVisibility(View.VISIBLE);

        if(slider.getImage()!=null && !slider.getImage().isEmpty()) {
            loading.setVisibility(View.VISIBLE);
            // OFFLINE makes this first load use only Picasso's cache; on a miss, onError tries
            // again without that limit.
            Picasso.with(getActivity())
                    .load(Constants.APP_BASE_IMAGE_URL + slider.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(banner, new Callback() {
                        @Override
                        public void onSuccess() {
                            loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // The second load may use the network; if it fails, the loader is
                            // hidden and the banner falls back to the logo.
                            if (slider.getImage() != null && !slider.getImage().isEmpty()) {
                                Picasso.with(getActivity())
                                        .load(Constants.APP_BASE_IMAGE_URL + slider.getImage())
                                        .placeholder(R.drawable.logo)
                                        .into(banner, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                loading.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                loading.setVisibility(View.GONE);
                                                banner.setImageResource(R.drawable.logo);
                                            }
                                        });
                            }
                        }
                    });
        }else {
            // An empty or null image path skips loading and shows the logo at once.
            loading.setVisibility(View.GONE);
            banner.setImageResource(R.drawable.logo);
        }

        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =  new Intent(getActivity(), NewsDetailsActivity.class);
                // The id is turned into a string; for example, id 7 becomes "7" under the
                // "news_id" extra.
                intent.putExtra("news_id",""+slider.getId());
                startActivity(intent);
            }
        });
    }


}
