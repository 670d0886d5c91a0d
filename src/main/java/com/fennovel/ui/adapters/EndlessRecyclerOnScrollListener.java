/*
 * Calls the abstract onLoadMore when a RecyclerView scrolls near the end of its items, so a
 * subclass can fetch the next page. The loading flag blocks further calls until the item count
 * rises above previousTotal.
 */
package com.fennovel.ui.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView.LayoutManager mlayoutManager;
    private int previousTotal = 0;
    private boolean loading = true;

    protected EndlessRecyclerOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.mlayoutManager = layoutManager;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx ,int dy){
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mlayoutManager.getItemCount();
        int firstVisibleItem;

        int[] firstVisibleItemPositions = new int[5];

        // The class names must match exactly; any other layout manager is cast to
        // LinearLayoutManager.
        if(mlayoutManager.getClass().getName().equals(StaggeredGridLayoutManager.class.getName())) {
            firstVisibleItem = ((StaggeredGridLayoutManager) mlayoutManager).findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions)[0];
        } else {
            firstVisibleItem = ((LinearLayoutManager) mlayoutManager).findFirstVisibleItemPosition();
        }

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: with 20 items, 6 children and first visible 12, 14 <= 14, so a load is
        // requested.
        if (!loading && (totalItemCount - visibleItemCount)<=(firstVisibleItem+2)) {
            onLoadMore();
            loading = true;

        }
    }

    /**
     * Setting previousTotal back to 0 lets the next count, even a smaller one after the list is
     * replaced, count as growth and clear loading.
     */
    public void setPreviousTotal(){
        previousTotal = 0;
    }
}
