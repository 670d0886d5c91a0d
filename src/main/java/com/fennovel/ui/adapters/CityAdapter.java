/*
 * Lists City items by name in a RecyclerView and narrows them by a typed query through Filterable.
 * The constructor stores the same list as both mValuesOriginal (the full set) and mValues (the
 * shown set). The Filter builds its result from mValuesOriginal, and publishResults swaps that
 * result into mValues and redraws. A row tap passes the City and its adapter position to
 * OnCityClickListener.
 */
package com.fennovel.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.City;
import com.fennovel.ui.interfaces.OnCityClickListener;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    private OnCityClickListener onCityClickListener;
    /**
     * The full, unfiltered list: filtering reads it and never changes it, so each query is matched
     * against all cities rather than against the last result.
     */
    private List<City> mValuesOriginal;
    /**
     * The list currently shown; getItemCount, onBindViewHolder and getItem all read it.
     */
    private List<City> mValues;

    public CityAdapter(List<City> items, Context context,OnCityClickListener onCityClickListener) {
        mValues = items;
        mContext = context;
        mValuesOriginal=items;
        this.onCityClickListener=onCityClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_select, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder0,final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder0;

        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            viewHolder.city_name.setText(mValues.get(position).getName());
        }



    }
    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }
    @Nullable
    private City getItem(int position) {
        // Positions outside 0..size-1, such as NO_POSITION (-1) on a tap during an update, give
        // null, and the tap is then ignored.
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<City> resultList;
                if (charString.isEmpty()) {

                    // performFiltering runs on a worker thread, so mValues is assigned only in
                    // publishResults, right before notifyDataSetChanged runs.
                    resultList = mValuesOriginal;
                } else {
                    // A fresh list is built for each query, so the full list is never changed by a
                    // filter.
                    List<City> filteredList = new ArrayList<>();
                    for (City row : mValuesOriginal) {

                        // name match condition

                            if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }

                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs an ArrayList: the filtered branch always builds one, while an
                // empty query returns the constructor's list, so that list has to be an ArrayList
                // too.
                mValues = (ArrayList<City>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView city_name;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            city_name = (TextView) view.findViewById(R.id.city_name);

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up at click time, so a holder rebound to another row
                    // reports that row's City.
                    if (getItem(getAdapterPosition())!=null)
                        onCityClickListener.onItemClick(getItem(getAdapterPosition()),getAdapterPosition());
                }
            });
        }


    }
}
