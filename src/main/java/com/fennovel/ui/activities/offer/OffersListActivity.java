/*
 * Shows the selected gym's offers as a paged list inside a MainActivity tab, with three fields
 * steering each fetch. page is the next page to request, more records whether the last page was
 * full, and reload decides whether a response rebuilds the adapter or only notifies it.
 * Swipe-to-refresh, the endless scroll listener and returning from the add or edit screens all run
 * getOffers, with refresh and return first resetting the paging state. Admins see the add button,
 * and each row's popup offers edit, or delete after a confirmation dialog. Server errors 503 and
 * 401 end in logout flows; others are shown as a snackbar.
 */
package com.fennovel.ui.activities.offer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Offers;
import com.fennovel.data.response.OfferResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.offer.OffersAdapter;
import com.fennovel.ui.interfaces.OnOffersClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_offer_list)
public class OffersListActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Reassigned for each list or delete request, so it holds only the latest one.
     */
    Subscription subscription;

    OffersAdapter offersAdapter;

    /**
     * This list is handed to OffersAdapter and is cleared and refilled in place, with each change
     * followed by notifyDataSetChanged.
     */
    ArrayList<Offers> offersList = new ArrayList<>();

    /**
     * Starts at 1 and is incremented after every successful response, so it always names the page
     * to fetch next.
     */
    int page = 1;

    /**
     * True only when the last page held at least 10 items; onNext also uses it to decide between
     * appending and clearing first.
     */
    boolean more = false;
    /**
     * While true, the next response builds a fresh adapter through setUpOffers; it becomes false
     * after any response.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        ((MainActivity)getParent()).changeTitle(getResources().getString(R.string.Offers));
        if(settings.isAdmin()){
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        getOffers();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // A refresh restarts from page 1 with a rebuilt adapter, and the list stays hidden until
        // the response decides between list and empty view.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            reload = true;
            more = false;
            recyclerview.setVisibility(View.GONE);
            getOffers();
        });

    }

    private void getOffers() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getOffersList(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OfferResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);

                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Status 503 clears login and gym selection and sends the user back to the
                        // gym list.
                        if(errorMessage.getCode()==503){
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(OffersListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else  if(errorMessage.getCode()==401){
                            Tools.logout(OffersListActivity.this);
                        } else if(errorMessage.getCode()==429){
                            // Status 429 appends the code to the message; other statuses show the
                            // message alone.
                            snack(errorMessage.getMessage()+" - "+errorMessage.getCode());
                        } else {
                            snack(errorMessage.getMessage()+"");
                        }
                    }

                    @Override
                    public void onNext(OfferResponse offerResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Example: a first load returning 10 items clears, adds 10, sets more true
                        // and page to 2, and builds the adapter. Scrolling then fetches page 2; if
                        // it has 4 items they are appended, more turns false and page becomes 3.
                        if(!more){
                            offersList.clear();
                        }

                        if(offerResponse.getResponse()!=null&&offerResponse.getResponse().getData()!=null){
                            offersList.addAll(offerResponse.getResponse().getData());
                        }
                        // Any page with fewer than 10 items, or no data, ends paging.
                        more = offerResponse.getResponse()!=null&&offerResponse.getResponse().getData()!=null&&offerResponse.getResponse().getData().size()>=10;
                        page = page + 1 ;

                        if(reload){
                            setUpOffers();
                        } else {
                            offersAdapter.notifyDataSetChanged();
                        }
                        reload = false;

                        // Chooses between the list and the empty view after every response,
                        // including an empty first page.
                        if(offersList.size()>0){
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUpOffers() {
        // Each reload makes a new layout manager and adapter bound to the same list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        offersAdapter = new OffersAdapter(offersList, OffersListActivity.this, new OnOffersClickListener() {
            @Override
            public void onClick(Offers offers, int position) {
                Intent intent = new Intent(OffersListActivity.this, OffersDetailsActivity.class);
                // OffersDetailsActivity reads this object under the "offer" key.
                intent.putExtra("offer", offers);
                startActivity(intent);
            }

            @Override
            public void onOption(Offers offers, int position, View view) {
                PopupMenu popup = new PopupMenu(OffersListActivity.this, view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.option_popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit:
                                Intent intent = new Intent(OffersListActivity.this, OfferEditActivity.class);
                                // Edit uses request code 2, the same as add, so onActivityResult
                                // handles both results.
                                intent.putExtra("offers",offers);
                                startActivityForResult(intent,2);
                                return true;
                            case R.id.delete:
                                // The offer is deleted only from the positive button; cancel just
                                // closes the dialog.
                                new AlertDialog.Builder(OffersListActivity.this)
                                        .setType(10)
                                        .setTitle(getResources().getString(R.string.deleteOffer))
                                        .setMessage(getResources().getString(R.string.deleteOfferMessage))
                                        .setImage(R.drawable.ic_delete_address)
                                        .setAnimation(Animation.POP)
                                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                deleteOffer(offers);
                                            }
                                        })
                                        .build();
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popup.show();
            }
        });
        recyclerview.setAdapter(offersAdapter);
        // Clearing first keeps repeated setUpOffers calls from stacking scroll listeners, each of
        // which would request pages.
        recyclerview.clearOnScrollListeners();

        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // The next page is requested only once at least 10 items are loaded and the last
                // page was full.
                if(offersList!=null&&offersList.size()>=10){
                    if(more){
                        getOffers();
                    }
                }
            }
        });
    }

    private void deleteOffer(Offers offers) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .deletedOffer(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), offers.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The row is removed locally only when the response's error status is
                        // true; otherwise the list stays unchanged.
                        if(response.getError().isStatus()){
                            offersList.remove(offers);
                            offersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add(){
        Intent intent = new Intent(this, OfferAddActivity.class);
        // Request code 2 is what onActivityResult checks for.
        startActivityForResult(intent,2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult ( requestCode, resultCode, data );

        if (2 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an "update" extra equal to "true" reloads from page 1; the list stays
                // visible until the response replaces it.
                if(data.getStringExtra("update")!=null&&data.getStringExtra("update").equals("true")){
                    page = 1;
                    reload = true;
                    more = false;
                    getOffers();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Back switches the host to tab 0 instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity)getParent()).switchTab(0);
    }
}
