/*
 * Shows the store's products as a two-column grid or a single list, loading them from the server a
 * page at a time. getProducts is the only loader. reload resets page and more before calling it,
 * and the endless scroll listener calls it only while more is set. Each answer either replaces or
 * extends the shared products list that the adapter reads. switchView flips type and rebuilds the
 * layout manager, adapter and scroll listener around that same list, so loaded products survive a
 * switch. Edit, add and delete all end in reload; edit and add do so only when the child activity
 * answers request code 2 with "update" = "true".
 */
package com.fennovel.ui.activities.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Product;
import com.fennovel.data.response.ProductResp;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.product.ProductsAdapter;
import com.fennovel.ui.interfaces.OnStoreClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ServerAnswer;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The gym's store, as a grid or a list (the view button switches), a page at a time; a product's
 * picture opens full size. Opened for a product (extra product_id, from a notification) it scrolls
 * to that product. An admin adds (ProductsAddActivity), edits (ProductsEditActivity) and deletes
 * products.
 */
@BindLayout(R.layout.activity_product_list)
public class ProductsListActivity extends AppActivity {
    /**
     * A page holding at least this many products counts as full. A shorter page clears more, so
     * scrolling asks for no further page.
     */
    private static final int PAGE = 10;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.add)
    View add;
    @BindView(R.id.view)
    FloatingActionButton view;

    /**
     * Final because the adapter holds this very list. It is cleared and refilled in place and
     * never replaced.
     */
    final ArrayList<Product> products = new ArrayList<>();
    ProductsAdapter productsAdapter;
    Subscription subscription;
    /** Ends a request's progress, whatever its answer. */
    final Runnable done = () -> swipeRefreshLayout.setRefreshing(false);
    /** 1 grid, 0 list, as ProductsAdapter takes it. */
    int type = 1;
    /**
     * Next page to request, starting at 1. getProducts treats any value above 1 as an append to
     * what is already shown.
     */
    int page = 1;
    /**
     * Set only by the answer to a full page; while false, the scroll listener fetches nothing.
     */
    boolean more = false;
    /**
     * The product_id extra. It is set to null once the matching product has been scrolled to, so
     * later pages never scroll again.
     */
    String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.store));
        productId = getIntent().getStringExtra("product_id");
        // The add button appears only when a customer is logged in and that customer is an admin.
        add.setVisibility(settings.isCustomerLogin() && settings.isAdmin() ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        setUpProducts();
        getProducts();
    }

    private void setUpProducts() {
        // type picks the layout: 1 gives a two-column grid, 0 a vertical list.
        recyclerview.setLayoutManager(type == 1 ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        // A new adapter is built on every switch because ProductsAdapter takes type only at
        // construction.
        productsAdapter = new ProductsAdapter(products, this, type, new OnStoreClickListener() {
            @Override
            public void onClick(Product product, int position) {
                // A product with a null or empty image opens nothing.
                if (product.getImage() != null && !product.getImage().isEmpty()) {
                    startActivity(new Intent(ProductsListActivity.this, ImageActivity.class).putExtra("image", product.getImage()));
                }
            }

            @Override
            public void onOption(Product product, int position, View anchor) {
                PopupMenu popupMenu = new PopupMenu(ProductsListActivity.this, anchor);
                popupMenu.getMenuInflater().inflate(R.menu.option_popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        // Request code 2 is shared with addProduct, so onActivityResult treats an
                        // edit and an add the same way.
                        startActivityForResult(new Intent(ProductsListActivity.this, ProductsEditActivity.class)
                                .putExtra("product", product), 2);
                        return true;
                    } else if (item.getItemId() == R.id.delete) {
                        // The product is removed only from the dialog's positive button; cancel
                        // does nothing.
                        new AlertDialog.Builder(ProductsListActivity.this)
                                .setType(10)
                                .setTitle(getString(R.string.delete))
                                .setMessage(getString(R.string.delete) + " " + product.getName() + "?")
                                .setImage(R.drawable.ic_delete_comment)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getString(R.string.cancel), null)
                                .setPositiveButton(getString(R.string.delete), () -> delete(product))
                                .build();
                        return true;
                    }
                    // Any other menu item is left unhandled.
                    return false;
                });
                popupMenu.show();
            }
        });
        recyclerview.setAdapter(productsAdapter);
        // Drops the listener bound to the previous layout manager; otherwise every switch would
        // stack another listener that fires loads.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (more) {
                    getProducts();
                }
            }
        });
    }

    @BindClick(R.id.view)
    private void switchView() {
        // Toggles 1 and 0. The icon then shows the other mode, the one the next tap switches to.
        type = type == 1 ? 0 : 1;
        view.setImageDrawable(ContextCompat.getDrawable(this, type == 1 ? R.drawable.ic_view_list : R.drawable.ic_view_grid));
        setUpProducts();
    }

    private void reload() {
        // Resetting page to 1 makes the answer replace the list. For example, a pull to refresh
        // after three pages asks for page 1 and clears the old items.
        page = 1;
        more = false;
        getProducts();
    }

    private void getProducts() {
        swipeRefreshLayout.setRefreshing(true);
        // Captured before the request because the answer increments page. At page 1 the list is
        // cleared; at page 3 the results are appended.
        final boolean append = page > 1;
        // Sends the md5 of the gym id, the gym id itself, the language and the page number.
        subscription = WebService.getInstance().getRouter().getProducts(Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<ProductResp>(ProductsListActivity.this, done) {
                    @Override
                    public void onNext(ProductResp response) {
                        // done stops the spinner on the paths ServerAnswer handles; a normal
                        // answer stops it here.
                        swipeRefreshLayout.setRefreshing(false);
                        if (!append) {
                            products.clear();
                        }
                        // A missing response or data counts as an empty page: nothing is added and
                        // more becomes false.
                        ArrayList<Product> data = response.getResponse() != null ? response.getResponse().getData() : null;
                        if (data != null) {
                            products.addAll(data);
                        }
                        // For example, 10 products set more to true and move page from 1 to 2; 7
                        // products set more to false, although page still advances.
                        more = data != null && data.size() >= PAGE;
                        page++;
                        productsAdapter.notifyDataSetChanged();
                        // Exactly one of the list and the empty message is visible, chosen by
                        // whether anything is loaded.
                        recyclerview.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
                        empty_tv.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                        // The loop ends as soon as productId becomes null, so only the first match
                        // scrolls. If the product is on a page not yet loaded, productId stays set
                        // until that page arrives.
                        for (int i = 0; productId != null && i < products.size(); i++) {
                            if (productId.equals("" + products.get(i).getId())) {
                                recyclerview.scrollToPosition(i);
                                productId = null;
                            }
                        }
                    }
                });
    }

    private void delete(Product product) {
        swipeRefreshLayout.setRefreshing(true);
        // Deleting needs the customer's bearer token as well as the gym's md5 key and id.
        subscription = WebService.getInstance().getRouter().deleteProduct(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), product.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<TokenResponse>(ProductsListActivity.this, done) {
                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On success the whole list reloads from page 1; otherwise the server's
                        // description is shown and the list is left as it is.
                        if (response.getError().isStatus()) {
                            reload();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void addProduct() {
        startActivityForResult(new Intent(this, ProductsAddActivity.class), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child returns RESULT_OK with "update" = "true". A cancel or any
        // other value keeps the current pages.
        if (2 == requestCode && resultCode == RESULT_OK && data != null && "true".equals(data.getStringExtra("update"))) {
            reload();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
