/*
 * Shows Country rows with name, phone code and flag in a RecyclerView, and narrows them by name or
 * phone code through Filterable. mValuesOriginal keeps the full list and mValues the shown one;
 * the Filter builds a new list from the full one, and publishResults swaps it in and redraws.
 * Flags are loaded from Picasso's cache first, then from the network, and a default flag drawable
 * is used when both fail. A row tap sends only the Country to OnCountryClickListener.onCountry.
 */
package com.fennovel.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Country;
import com.fennovel.ui.interfaces.OnCountryClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    /**
     * Holds the OnCountryClickListener given to the constructor; row taps call its onCountry.
     */
    private OnCountryClickListener onCityClickListener;
    /**
     * The full list; filtering reads it and never changes it, so each query starts again from
     * every country.
     */
    private List<Country> mValuesOriginal;
    private List<Country> mValues;

    public CountryAdapter(List<Country> items, Context context,OnCountryClickListener onCityClickListener) {
        mValues = items;
        mValuesOriginal=items;
        mContext = context;
        this.onCityClickListener=onCityClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder0, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder0;

        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            viewHolder.country_name.setText(mValues.get(position).getName());
        }

        if (mValues.get(position).getPhone_code() != null && !mValues.get(position).getPhone_code().isEmpty()) {
            // The stored code is shown with a "+" prefix, so a code of "44" displays as "+44".
            viewHolder.country_code.setText("+"+mValues.get(position).getPhone_code());
        }

        // The first load is cache-only (NetworkPolicy.OFFLINE) with the logo as placeholder; a
        // cache miss falls through to onError.
        if (getItem(position)!=null&&getItem(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(viewHolder.country_flag, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The checks run again with the position captured at bind time,
                            // because a filter may have swapped mValues before the callback fires;
                            // if the item is gone, the flag keeps the placeholder.
                            if (getItem(position)!=null&&getItem(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).placeholder(R.drawable.logo)
                                        .into(viewHolder.country_flag, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // The network load failed as well, so a default flag
                                                // replaces the logo placeholder.
                                                viewHolder.country_flag.setImageResource(R.drawable.ic_flag_default);

                                            }

                                        });

                            }
                        }

                    });

        }



    }
    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }
    @Nullable
    private Country getItem(int position) {
        // Returns null for positions outside 0..size-1, such as NO_POSITION (-1) during an update,
        // and the tap is then ignored.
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
                List<Country> result;
                if (charString.isEmpty()) {

                    // An empty query restores the full list; publishResults casts it to ArrayList,
                    // so the constructor's list has to be an ArrayList.
                    result = mValuesOriginal;
                } else {
                    List<Country> filteredList = new ArrayList<>();
                    for (Country row : mValuesOriginal) {

                        // match by name or phone code

                        if (row.getName().toLowerCase().contains(charString.toLowerCase())
                        ||row.getPhone_code().toLowerCase().contains(charString.toLowerCase()) ) {
                            filteredList.add(row);
                        }

                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mValues = (ArrayList<Country>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView country_code;
        private final TextView country_name;
        private final ImageView country_flag;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            country_code = (TextView) view.findViewById(R.id.country_code);
            country_name = (TextView) view.findViewById(R.id.country_name);
            country_flag = (ImageView) view.findViewById(R.id.country_flag);

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the Country is passed, not its position.
                    if (getItem(getAdapterPosition())!=null)
                        onCityClickListener.onCountry(getItem(getAdapterPosition()));
                }
            });
        }


    }
}
