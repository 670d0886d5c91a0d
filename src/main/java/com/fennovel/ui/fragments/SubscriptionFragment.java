/*
 * Shows one membership package as a card with its name, its price in EGP, an HTML description and
 * an image, read from the Subscriptions passed to newInstance. The image loads from Picasso's
 * cache first, then through a normal load, and falls back to the logo. Admins see an options
 * button whose menu opens the edit screen or, after a confirmation dialog, sends a delete request.
 * That request's Rx subscription is kept in a field and cancelled in onDestroy.
 */
package com.fennovel.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Subscriptions;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Settings;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.subscription.SubscriptionEditActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SubscriptionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubscriptionFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the package and onCreateView reads it back.
     */
    private static final String SUBSCRIPTION = "subscription";
    /**
     * The package shown on the card; it is set in onCreateView and used by the edit intent and the
     * delete request.
     */
    private Subscriptions subscriptions;
    ImageView progress;
    /**
     * Holds the Rx subscription of the delete request; it has the same name as the parameter of
     * deleteSubscriptions, so that method reaches it through this.
     */
    Subscription subscription;
    Settings settings;

    LinearLayout more_btn;

    public SubscriptionFragment() {
        // Required empty public constructor
    }

    public static SubscriptionFragment newInstance(Subscriptions subscription) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putParcelable(SUBSCRIPTION, subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spork connects the @BindClick methods to more_btn and subscribe in the inflated layout.
        Spork.bind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_subscription, container, false);


        // Views, progress and settings are set only when the arguments hold a package; otherwise
        // the layout is returned unfilled.
        if (getArguments() != null) {
            subscriptions = getArguments().getParcelable(SUBSCRIPTION);

            if (subscriptions != null) {
                TextView name = view.findViewById(R.id.name);
                TextView price = view.findViewById(R.id.price);

                ImageView image = view.findViewById(R.id.image);
                progress = view.findViewById(R.id.progress);

                more_btn = view.findViewById(R.id.more_btn);

                // Concatenating with "" turns the fromHtml result into plain text through
                // toString; the description below is handled the same way.
                name.setText("" + TextTransformer.fromHtml(subscriptions.getName()));
                price.setText(subscriptions.getPrice() + " "+ getResources().getString(R.string.EGP));
                TextView desc = view.findViewById(R.id.description);

                desc.setText("" + TextTransformer.fromHtml(subscriptions.getDesc()));

                settings = new Settings(getActivity());
                // The options menu is offered only to admins.
                if(settings.isAdmin()){
                    more_btn.setVisibility(View.VISIBLE);
                }else {
                    more_btn.setVisibility(View.GONE);
                }

                // A load is tried only for a non-empty image path; otherwise the logo is set
                // directly.
                if (subscriptions.getImage() != null && !subscriptions.getImage().isEmpty()) {
                    Glide.with(getActivity()).load(R.raw.loader2).into(progress);
                    progress.setVisibility(View.VISIBLE);
                    // The first load uses only Picasso's cache because of OFFLINE; a miss leads to
                    // onError and a second load without that limit.
                    Picasso.with(getActivity())
                            .load(Constants.APP_BASE_IMAGE_URL + subscriptions.getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.logo)
                            .into(image, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    // If the network retry also fails, the progress view is hidden
                                    // and the logo is shown instead.
                                    if (subscriptions.getImage() != null && !subscriptions.getImage().isEmpty()) {
                                        Picasso.with(getActivity())
                                                .load(Constants.APP_BASE_IMAGE_URL + subscriptions.getImage())
                                                .placeholder(R.drawable.logo)
                                                .into(image, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        progress.setVisibility(View.GONE);
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        progress.setVisibility(View.GONE);
                                                        image.setImageResource(R.drawable.logo);
                                                    }
                                                });
                                    }
                                }
                            });
                } else {
                    progress.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.logo);
                }

            }
        }


        return view;
    }

    /**
     * Builds a new popup anchored to more_btn on each tap and returns true only for the edit and
     * delete items.
     */
    @BindClick(R.id.more_btn)
    private void more_btn(){

            PopupMenu popupMenu = new PopupMenu(getActivity(), more_btn);
            popupMenu.getMenuInflater().inflate(R.menu.option_popup_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.edit:
                            // The edit screen gets the package under the "subscriptions" key and
                            // is started with request code 2.
                            Intent intent = new Intent(getActivity(), SubscriptionEditActivity.class);
                            intent.putExtra("subscriptions",(Parcelable) subscriptions);
                            startActivityForResult(intent,2);
                            return true;
                        case R.id.delete:
                            // Deletion runs only from the dialog's positive button; the negative
                            // button has no listener.
                            new AlertDialog.Builder(getActivity())
                                    .setType(10)
                                    .setTitle(getResources().getString(R.string.deleteMembership))
                                    .setMessage(getResources().getString(R.string.deleteMembershipMessage))
                                    .setImage(R.drawable.ic_delete_comment)
                                    .setAnimation(Animation.POP)
                                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                                    .setPositiveButton(getResources().getString(R.string.delete), new com.fennovel.utilities.dialog.OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            deleteSubscriptions(subscriptions);
                                        }
                                    })
                                    .build();
                            return true;
                        default:
                            return false;
                    }
                }
            });
            popupMenu.show();

    }


    /**
     * The parameter is the package model, while this.subscription is the Rx handle of the request.
     * The request sends the bearer token, the MD5 of the gym id, the gym id and the package id,
     * and its results arrive on the main thread.
     */
    private void deleteSubscriptions(Subscriptions subscription){
        progress.setVisibility(View.VISIBLE);
        this.subscription = WebService.getInstance()
                .getRouter()
                .deleteSubscription(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(),subscription.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final TokenResponse response) {
                        progress.setVisibility(View.GONE);
                        // Only a true status counts as success; the host is then finished and a
                        // new SubscriptionActivity is started.
                        if (response.getError().isStatus()) {
                            getActivity().finish();
                            startActivity(new Intent(getActivity(), SubscriptionActivity.class));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs in onDestroy, which comes after onDestroyView, and skips the call when no request
        // exists or it has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @BindClick(R.id.subscribe)
    private void subscribe(){

    }


}
