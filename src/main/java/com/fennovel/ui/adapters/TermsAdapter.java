/*
 * Shows Terms items as title and description pairs in a RecyclerView, one row each, with no click
 * handling.
 */
package com.fennovel.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Terms;

import io.github.sporklibrary.Spork;

import java.util.List;

public class TermsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Terms> mValues;

    public TermsAdapter(List<Terms> items,Context context) {
        mValues = items;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_terms, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder0, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder0;

        // The description is set only together with a non-empty title; a term with no title leaves
        // both TextViews unchanged.
        if (mValues.get(position).getTitle() != null && !mValues.get(position).getTitle().isEmpty()) {
            viewHolder.title_tv.setText(mValues.get(position).getTitle());
            viewHolder.subTitle_tv.setText(mValues.get(position).getDescription());
        }

    }
    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }
    @Nullable
    private Terms getItem(int position) {
        // Returns the item for positions below size and null for positions at or past the end.
        if (mValues.size() > position) {
            return mValues.get(position);
        } else {
            return null;
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView title_tv;
        private final TextView subTitle_tv;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            subTitle_tv = (TextView) view.findViewById(R.id.subTitle_tv);
        }
    }
}
