/*
 * Shows the current gym's branches in a pull-to-refresh list loaded through the WebService router,
 * with an empty-state view when the list is empty. Tapping a row opens the branch details, and
 * each row's overflow menu offers edit or a confirmed delete. Admins also get an add button. The
 * add and edit screens are started with request code 2, and the list is fetched again when they
 * return "update" equal to "true". The list, its adapter and the request field are shared state:
 * fetch and delete both change them and run on a new thread, delivering on the main thread.
 */
package com.fennovel.ui.activities.branch;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Branch;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.BranchResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.BranchesAdapter;
import com.fennovel.ui.interfaces.OnBranchClickListener;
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

/**
 * The layout reused here is the gallery list layout. Only the views bound below are used.
 */
@BindLayout(R.layout.activity_gallery_list)
public class BranchesListActivity extends AppActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shown in place of the list whenever the branch list is empty, both after a load and after a
     * failed load.
     */
    @BindView(R.id.empty_tv)
    View empty_tv;
    /**
     * Bound only so it can be hidden. This screen gives it no action.
     */
    @BindView(R.id.view)
    FloatingActionButton view;
    /**
     * Shown only to admins. Its click opens the add screen through the add handler.
     */
    @BindView(R.id.add)
    FloatingActionButton add;

    /**
     * Built in setUp over branchArrayList. The fetch and delete paths change that list in place
     * and then notify this adapter.
     */
    BranchesAdapter branchesAdapter;
    /**
     * Both getBranches and deleteBranch assign this, so it holds whichever request started last.
     */
    Subscription subscription;

    /**
     * Lives for the whole activity and is never swapped for a new list, because the adapter keeps
     * the list it was given.
     */
    ArrayList<Branch> branchArrayList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    /**
     * setUp must run before getBranches, so the adapter exists before a reply calls
     * notifyDataSetChanged on it.
     */
    private void initialization() {

        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.branches));
        // Only admins see the add button. Edit and delete in the row menu are not limited here.
        if(settings.isAdmin())
            add.setVisibility(View.VISIBLE);
        else
            add.setVisibility(View.GONE);
        view.setVisibility(View.GONE);

        setUp();
        getBranches();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(),R.color.back_color));
        // A pull hides the list while the new data loads. The reply or the error handler shows it
        // again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerview.setVisibility(View.GONE);
                getBranches();
            }
        });
    }
    /**
     * Reloads the whole branch list for the selected gym. It turns the spinner on itself, so
     * callers do not have to.
     */
    private void getBranches()
    { swipeRefreshLayout.setRefreshing(true);
    // This request sends the MD5 of the gym id, the gym id and the language, but no bearer token,
    // unlike delete.
    subscription = WebService.getInstance().getRouter().getBranches(Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(), language)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BranchResponse>() {
                @Override
                public void onCompleted() {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // A failed load keeps whatever rows were already loaded and shows them. The empty
                // view appears only when the list has nothing in it.
                @Override
                public void onError(Throwable e) {
                    swipeRefreshLayout.setRefreshing(false);
                    // For example, with 4 rows from an earlier load, the list stays visible after
                    // a network error and the empty view stays hidden.
                    recyclerview.setVisibility(branchArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                    empty_tv.setVisibility(branchArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    ErrorMessage er = Tools.errorMessage(e);
                    if (er.getCode() == 503){
                        settings.logout();
                        settings.setGymSelected(false);
                        settings.setCustomerLogin(false);
                        Intent mainActivityIntent = new Intent(BranchesListActivity.this, GymListActivity.class);
                        startActivity(mainActivityIntent);
                        finish();
                    }else if(er.getCode() == 401){
                        Tools.logout(BranchesListActivity.this);
                    }
                    else {
                        snack("" + er.getMessage());
                    }
                }

                // Replaces the list contents rather than appending, so branches removed on the
                // server vanish after a refresh.
                @Override
                public void onNext(BranchResponse branchResponse) {

                    swipeRefreshLayout.setRefreshing(false);
                    branchArrayList.clear();
                    branchArrayList.addAll(branchResponse.getResponse());
                    branchesAdapter.notifyDataSetChanged();
                    if (branchArrayList.size() > 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        empty_tv.setVisibility(View.GONE);
                    }else {
                        recyclerview.setVisibility(View.GONE);
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                }

            });
    }

    /**
     * A vertical LinearLayoutManager shows one branch per row, top to bottom.
     */
    private void setUp() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        branchesAdapter = new BranchesAdapter(branchArrayList, BranchesListActivity.this, new OnBranchClickListener() {
            // The details screen receives the id both as text under "branch_id" and as the whole
            // branch under "branch".
            @Override
            public void onBranch(Branch p, int pos) {
                Intent branchDetails = new Intent(BranchesListActivity.this, BranchDetailsActivity.class);
                branchDetails.putExtra("branch_id", ""+p.getId());
                branchDetails.putExtra("branch", p);
                startActivity(branchDetails);
            }

            // Builds the edit/delete menu anchored to the tapped row's view. It returns true for
            // the two items it handles and false for any other item.
            @Override
            public void onMore(final Branch p, int pos,View v) {
                PopupMenu popupMenu = new PopupMenu(BranchesListActivity.this,v);
                popupMenu.getMenuInflater().inflate(R.menu.option_popup_menu,popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if(item.getItemId() == R.id.edit)
                        {
                            // Uses the same request code 2 as the add screen, so a single result
                            // check covers both.
                            Intent intent = new Intent(BranchesListActivity.this, BranchEditActivity.class);
                            intent.putExtra("branch", p);
                            startActivityForResult(intent, 2);
                            return true;
                        }
                       else if(item.getItemId() == R.id.delete)
                        {
                            // The branch is deleted only when the positive button is pressed. The
                            // cancel button has no listener, so it only closes the dialog.
                            new AlertDialog.Builder(BranchesListActivity.this)
                                    .setType(10)
                                    .setTitle(BranchesListActivity.this.getResources().getString(R.string.deleteBranch))
                                    .setMessage(BranchesListActivity.this.getResources().getString(R.string.deleteBranchMessage))
                                    .setImage(R.drawable.ic_delete_comment)
                                    .setAnimation(Animation.POP)
                                    .setNegativeButton(BranchesListActivity.this.getResources().getString(R.string.cancel), null)
                                    .setPositiveButton(BranchesListActivity.this.getResources().getString(R.string.delete), new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            deleteBranch(p);
                                        }
                                    }).build();
                            return true;
                        }

                        return false;
                    }
                });
                popupMenu.show();

            }
        });

        recyclerview.setAdapter(branchesAdapter);
    }
     /**
      * Sends a delete for one branch. On success, the row is removed from the current list in
      * place instead of reloading it from the server.
      */
     private void deleteBranch(Branch offer)
     {
         swipeRefreshLayout.setRefreshing(true);
         // The call takes the bearer token, the MD5 of the gym id, the gym id and the branch id.
         subscription = WebService.getInstance().getRouter().deleteBranch(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                 settings.getGymSetting().getId(), offer.getId())
                 .subscribeOn(Schedulers.newThread())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Subscriber<TokenResponse>() {
                     @Override
                     public void onCompleted() {

                         swipeRefreshLayout.setRefreshing(false);

                     }

                     @Override
                     public void onError(Throwable e) {
                         // The error paths match those of getBranches: 503 clears the session
                         // flags and returns to the gym list, 401 goes to Tools.logout, and
                         // anything else shows its message.
                         swipeRefreshLayout.setRefreshing(false);
                         ErrorMessage er = Tools.errorMessage(e);
                         if (er.getCode() == 503){
                             settings.logout();
                             settings.setGymSelected(false);
                             settings.setCustomerLogin(false);
                             startActivity(new Intent(BranchesListActivity.this, GymListActivity.class));
                             finish();
                         }else if(er.getCode() == 401){
                             Tools.logout(BranchesListActivity.this);
                         }
                         else {
                             snack("" + er.getMessage());
                         }
                     }

                     @Override
                     public void onNext(TokenResponse booleanBaseResponse) {
                         swipeRefreshLayout.setRefreshing(false);
                         // The row is removed only when the response's error status flag is true.
                         // Otherwise the spinner just stops and no message is shown.
                         if (booleanBaseResponse.getError().isStatus()) {
                             // ArrayList.remove(Object) removes the first element equal to the
                             // branch that the menu was opened for.
                             branchArrayList.remove(offer);
                             branchesAdapter.notifyDataSetChanged();
                         }
                     }

                 });

     }
    /**
     * Opens the add screen with request code 2, so its result goes through the same reload check
     * as edit.
     */
    @BindClick(R.id.add)
    private  void add(){
        Intent mainActivityIntent = new Intent(BranchesListActivity.this, BranchAddActivity.class);
        startActivityForResult(mainActivityIntent,2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The extra is read before comparing, so a result without an "update" string is
            // skipped instead of failing. BranchEditActivity returns "true" after a successful
            // save or photo upload.
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                getBranches();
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the screen without setting a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    
}
