/*
 * Shows one recharge package as a card with its name, its price in EGP, its points and an image,
 * all read from the Recharge and customer id that newInstance puts into the arguments. The
 * subscriptions section appears only when a customer id other than "0" was passed, and the options
 * button appears only when Settings reports an admin. The options menu opens the edit screen or
 * sends a delete request after a confirmation dialog. The subscribe button sends a request, also
 * after a confirmation dialog, that adds the package for that customer. Both requests store their
 * Rx subscription in one field that onDestroyView cancels, and every outcome of either request
 * hides the progress view.
 */
package com.fennovel.ui.fragments;

import android.app.Activity;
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
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Recharge;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Settings;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.recharge.RechargeEditActivity;
import com.fennovel.ui.activities.recharge.RechargeListActivity;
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
 * Use the {@link RechargeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RechargeFragment extends Fragment {

    /**
     * Bundle keys: newInstance writes the package and customer id under these, and onCreateView
     * reads them back.
     */
    private static final String RECHARGE = "recharge";
    private static final String CUSTOMER_ID = "customer_id";
    /**
     * Set only in onCreateView from the arguments, and then passed on to the edit screen and to
     * both web requests.
     */
    private Recharge recharge;
    /**
     * Animated loader shown during image loads and web requests; assigned only when a recharge
     * argument is present.
     */
    ImageView progress;
    /**
     * Holds the Rx subscription of the latest request, so a later delete or subscribe call
     * replaces the earlier one and only the newest is cancelled in onDestroyView.
     */
    Subscription subscription;
    /**
     * Created in onCreateView and read by both requests for the bearer token and the gym id; the
     * admin flag also comes from here.
     */
    Settings settings;
    /**
     * "0" stands for no customer; onCreateView overwrites this with the argument value, which is
     * null if the key was never stored.
     */
    String customer_id = "0";

    LinearLayout more_btn;

    public RechargeFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the argument bundle rather than fields, so a fragment that the framework
     * rebuilds through the empty constructor still gets the same package and customer id.
     */
    public static RechargeFragment newInstance(Recharge recharge,String customer_id) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle args = new Bundle();
        args.putParcelable(RECHARGE, recharge);
        args.putString(CUSTOMER_ID, customer_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs once the view exists, so Spork can attach the @BindClick methods below to
        // more_btn and subscribe in the inflated layout.
        Spork.bind(this);
    }

    @Override
    public void onDestroyView() {
        // Cancels a request that is still running so its callbacks no longer reach the destroyed
        // views; the check skips the call when no request was made or it has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recharge, container, false);


        // All view setup depends on the arguments; without them the layout is returned unfilled.
        if (getArguments() != null) {
            recharge = getArguments().getParcelable(RECHARGE);
            customer_id = getArguments().getString(CUSTOMER_ID);

            CardView subscriptionsView = view.findViewById(R.id.subscriptionsLay);
            // For example, a customer id of "42" shows the section, while "0" or null hides it.
            if(customer_id!=null && !customer_id.equals("0")){
                subscriptionsView.setVisibility(View.VISIBLE);
            }else {
                subscriptionsView.setVisibility(View.GONE);
            }

            // Views and settings are bound only inside this branch, so with a null recharge the
            // progress and settings fields stay null.
            if (recharge != null) {
                TextView name = view.findViewById(R.id.name);
                TextView price = view.findViewById(R.id.price);

                ImageView image = view.findViewById(R.id.image);
                progress = view.findViewById(R.id.progress);

                more_btn = view.findViewById(R.id.more_btn);

                // Concatenating with the empty string calls toString on the fromHtml result, which
                // sets the text as plain characters without the span styling.
                name.setText("" + TextTransformer.fromHtml(recharge.getName()));
                // For example, a price of 150 becomes "150 " followed by the EGP string resource.
                price.setText(recharge.getPrice() + " "+ getResources().getString(R.string.EGP));
                TextView points = view.findViewById(R.id.points);
                points.setText(recharge.getPoints() + " "+ getResources().getString(R.string.points2));

                settings = new Settings(getActivity());
                // Only admins get the options button that leads to edit and delete.
                if(settings.isAdmin()){
                    more_btn.setVisibility(View.VISIBLE);
                }else {
                    more_btn.setVisibility(View.GONE);
                }

                // A load is tried only for a non-empty image path; otherwise the logo is set
                // directly in the else branch.
                if (recharge.getImage() != null && !recharge.getImage().isEmpty()) {
                    // Glide plays the animated loader resource inside the progress view while
                    // Picasso fetches the picture.
                    Glide.with(getActivity()).load(R.raw.loader2).into(progress);
                    progress.setVisibility(View.VISIBLE);
                    // The first attempt uses NetworkPolicy.OFFLINE, so Picasso reads only its
                    // local cache; on a cache miss onError starts a second attempt.
                    Picasso.with(getActivity())
                            .load(Constants.APP_BASE_IMAGE_URL + recharge.getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.logo)
                            .into(image, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    // The retry has no offline policy, so it may go to the
                                    // network; if that also fails, the progress view is hidden and
                                    // the logo is shown.
                                    if (recharge.getImage() != null && !recharge.getImage().isEmpty()) {
                                        Picasso.with(getActivity())
                                                .load(Constants.APP_BASE_IMAGE_URL + recharge.getImage())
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
     * Called through Spork for each tap on the options button; a new popup anchored to more_btn is
     * built every time.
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
                            // Passes the package under the "recharge" key and starts the edit
                            // screen with request code 2.
                            Intent intent = new Intent(getActivity(), RechargeEditActivity.class);
                            intent.putExtra("recharge",(Parcelable) recharge);
                            startActivityForResult(intent,2);
                            return true;
                        case R.id.delete:
                            // The delete request runs only from the dialog's positive button; the
                            // negative button is given no listener.
                            new AlertDialog.Builder(getActivity())
                                    .setType(10)
                                    .setTitle(getResources().getString(R.string.deleteWallet))
                                    .setMessage(getResources().getString(R.string.deleteWalletMessage))
                                    .setImage(R.drawable.ic_delete_comment)
                                    .setAnimation(Animation.POP)
                                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                                    .setPositiveButton(getResources().getString(R.string.delete), new com.fennovel.utilities.dialog.OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            deleteRecharge(recharge);
                                        }
                                    })
                                    .build();
                            // Returning true marks the menu click as handled; an unknown item
                            // returns false.
                            return true;
                        default:
                            return false;
                    }
                }
            });
            popupMenu.show();

    }


    /**
     * Sends the bearer token, the MD5 of the gym id, the gym id itself and the package id. The
     * work runs on a new thread and the results arrive on the main thread. It relies on progress
     * and settings, which onCreateView sets whenever a recharge argument exists.
     */
    private void deleteRecharge(Recharge recharge){
        progress.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance()
                .getRouter()
                .deleteRecharge(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(),recharge.getId())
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
                        // Success means the response's error object reports a true status; a false
                        // status leaves the screen unchanged apart from hiding the loader.
                        if (response.getError().isStatus()) {
                            getActivity().finish();
                            // The host activity is finished first, and then a new
                            // RechargeListActivity is started from this fragment.
                            startActivity(new Intent(getActivity(), RechargeListActivity.class));
                        }
                    }
                });
    }

    /**
     * Asks for confirmation first; the dialog title is the rechargeWallet string followed by the
     * package name in parentheses.
     */
    @BindClick(R.id.subscribe)
    private void subscribe(){
        new AlertDialog.Builder(getActivity())
                .setType(10)
                .setTitle(getResources().getString(R.string.rechargeWallet)+" ("+recharge.getName()+")")
                .setMessage(getResources().getString(R.string.rechargeWalletMessage))
                .setImage(R.drawable.ic_request)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.request), new com.fennovel.utilities.dialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        subscribeWallet();
                    }
                })
                .build();
    }

    /**
     * Like deleteRecharge, but it also sends customer_id, and on success it shows a dialog instead
     * of leaving the screen at once.
     */
    private void subscribeWallet(){
        progress.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance()
                .getRouter()
                .subscribeRecharge(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(),recharge.getId(), customer_id)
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
                        if (response.getError().isStatus()) {
                            new AlertDialog.Builder(getActivity())
                                    .setType(10)
                                    .setTitle(recharge.getName())
                                    .setMessage(getResources().getString(R.string.packageAdded))
                                    .setImage(R.drawable.ic_request)
                                    .setAnimation(Animation.POP)
                                    .setPositiveButton(getResources().getString(R.string.Ok), new com.fennovel.utilities.dialog.OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            Intent intent = new Intent();
                                            // The extra is the string "true", not a boolean, so
                                            // the receiver has to read it as a string.
                                            intent.putExtra("update","true");
                                            // RESULT_OK and the intent go back to whichever
                                            // activity started the host, and then the host is
                                            // closed.
                                            getActivity().setResult(Activity.RESULT_OK, intent);
                                            getActivity().finish();
                                        }
                                    })
                                    .build();
                        }
                    }
                });
    }

}
