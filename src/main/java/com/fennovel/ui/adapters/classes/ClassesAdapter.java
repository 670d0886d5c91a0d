/*
 * Binds class entries to item_class rows and can narrow the shown rows with a Filter on each
 * class's booking state. Each bind sets the name and a price label, an add or cancel icon from the
 * booking state, an optional team block and the class photo, and it shows edit and delete only to
 * admins. Images are tried from Picasso's offline cache first and then over the network, and a
 * progress bar tracks the class photo. mValues is what is shown, and mValuesOriginal keeps the
 * unfiltered list that each filter pass starts from. Row actions are sent to the
 * OnClassesClickListener using the item at the tapped position.
 */
package com.fennovel.ui.adapters.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Classes;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnClassesClickListener;
import com.fennovel.utilities.SwipeLayout;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class ClassesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    private final Context mContext;
    private List<Classes> mValues;
    /**
     * Starts as the same list object as mValues; filtering replaces only mValues, so this one
     * stays the source for every later filter pass.
     */
    private List<Classes> mValuesOriginal;
    Settings settings;
    OnClassesClickListener onClassesClickListener;

    public ClassesAdapter(List<Classes> items, Context context, OnClassesClickListener onClassesClickListener) {
        mValues = items;
        mValuesOriginal = mValues;
        mContext = context;
        this.onClassesClickListener = onClassesClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {

        final ViewHolder holder = (ViewHolder) h;

        // Guards against an index outside the current list, for example after the filter has
        // shortened mValues.
        if (getItem(position) != null) {


            Classes classes = getItem(position);


            if (classes.getName() != null && !classes.getName().isEmpty())
                holder.name.setText(classes.getName());

            // A price of "0", a null price or an empty price all show the "free" string. Any other
            // value, such as "25", shows "25 " followed by the points string.
            if (classes.getPrice() != null && !classes.getPrice().isEmpty()) {
                if (classes.getPrice().equals("0")) {
                    holder.price.setText(mContext.getResources().getString(R.string.free));
                } else {
                    holder.price.setText(classes.getPrice() + " " + mContext.getResources().getString(R.string.points));
                }
            } else
                holder.price.setText(mContext.getResources().getString(R.string.free));

            // An is_booked value of -1 shows the add icon, and any other value shows the red
            // cancel icon.
            if(classes.getIs_booked()==-1){
                holder.add_btn.setImageResource(R.drawable.ic_class_add);
                holder.add_btn.setColorFilter(mContext.getResources().getColor(R.color.back_color));

            }else {
                holder.add_btn.setImageResource(R.drawable.ic_class_cancel);
                holder.add_btn.setColorFilter(mContext.getResources().getColor(R.color.red));
            }


            // The team block is shown only for a team with a non-empty name; otherwise it is
            // collapsed.
            if(classes.getTeam()!=null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                holder.team_lay.setVisibility(View.VISIBLE);
                if (classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty())
                    holder.team_name.setText(classes.getTeam().getName());

                if (getItem(position) != null && getItem(position).getTeam() != null && getItem(position).getTeam().getImage() != null && !getItem(position).getTeam().getImage().isEmpty()) {
                    // The cache-only request runs first, and its onError retries with a normal
                    // request before falling back to the person picture.
                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(holder.team_photo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            if (getItem(position) != null && getItem(position).getTeam()!=null && getItem(position).getTeam().getImage() != null && !getItem(position).getTeam().getImage().isEmpty()) {
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage()).placeholder(R.drawable.personalpic).into(holder.team_photo, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        holder.team_photo.setImageResource(R.drawable.personalpic);
                                    }
                                });
                            }
                        }
                    });

                } else {
                    // A pending request for this recycled view is cancelled so that it cannot
                    // later replace the fallback image.
                    Picasso.with(mContext).cancelRequest(holder.team_photo);
                    holder.team_photo.setImageResource(R.drawable.personalpic);
                }


            }else {
                holder.team_lay.setVisibility(View.GONE);
            }


            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                // The progress bar stays visible until the image loads or both attempts fail.
                holder.progress.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(holder.photo, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage()).placeholder(R.drawable.logo).into(holder.photo, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    holder.progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    holder.photo.setImageResource(R.drawable.logo);
                                    holder.progress.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });

            } else {
                // Without an image there is nothing to wait for, so the spinner is hidden and any
                // earlier request on this view is cancelled.
                holder.progress.setVisibility(View.GONE);
                Picasso.with(mContext).cancelRequest(holder.photo);
                holder.photo.setImageResource(R.drawable.logo);
            }

            // Settings is created again on each bind, and its isAdmin value decides whether the
            // edit and delete controls are visible.
            settings = new Settings(mContext);


            if (settings.isAdmin()) {
                holder.delete.setVisibility(View.VISIBLE);
                holder.edit.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);

            } else {
                holder.delete.setVisibility(View.GONE);
                holder.edit.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
            }


        }


    }


    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null when the list is null or the index is out of range. This covers -1 from
     * getAdapterPosition for a holder that is no longer bound.
     */
    private Classes getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }


    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call, and each one reads the shared mValuesOriginal.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Classes> result;
                // An empty constraint restores the full original list.
                if (charString.isEmpty()) {
                    result = mValuesOriginal;
                } else {
                    List<Classes> filteredList = new ArrayList<>();
                    for (Classes row : mValuesOriginal) {
                        // Keeps only rows whose is_booked value, as text, does NOT contain the
                        // constraint. For example, with the constraint "1", rows with -1 ("-1")
                        // and 1 are dropped and rows with 0 are kept; with "-1", only rows with -1
                        // are dropped.
                        if (!(row.getIs_booked()+"").toLowerCase().contains(charString.toLowerCase())) {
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
                // Swapping mValues and notifying redraws every row, while mValuesOriginal stays
                // untouched, so a later empty constraint brings all rows back.
                mValues = (ArrayList<Classes>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView name;
        private final TextView price;
        private final AppCompatImageView photo;
        private final AppCompatImageView team_photo;
        private final AppCompatImageView add_btn;
        private final TextView status;
        private final ProgressBar progress;
        private final AppCompatImageView edit;
        private final AppCompatImageView delete;
        private final View drag_item;
        private final SwipeLayout swipe_layout;
        private final View team_lay;
        private final TextView team_name;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) mView.findViewById(R.id.name);
            price = (TextView) mView.findViewById(R.id.price);
            team_lay = mView.findViewById(R.id.team_lay);
            team_name = (TextView) mView.findViewById(R.id.team_name);
            team_photo = (AppCompatImageView) mView.findViewById(R.id.team_photo);
            add_btn = (AppCompatImageView) mView.findViewById(R.id.add_btn);
            photo = (AppCompatImageView) mView.findViewById(R.id.photo);
            progress = (ProgressBar) mView.findViewById(R.id.progress);
            status = (TextView) mView.findViewById(R.id.status);
            edit = (AppCompatImageView) mView.findViewById(R.id.edit);
            delete = (AppCompatImageView) mView.findViewById(R.id.delete);
            drag_item = mView.findViewById(R.id.drag_item);
            swipe_layout = (SwipeLayout) mView.findViewById(R.id.swipe_layout);

            // Listeners are attached once per holder and look up the item only at tap time.
            bindListener();
        }

        /**
         * add_btn triggers onAdd, edit and delete trigger onEdit and onDelete, and drag_item
         * triggers onClick. Each one does nothing if the position no longer maps to an item.
         */
        private void bindListener() {
            add_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null)
                        onClassesClickListener.onAdd(getItem(getAdapterPosition()));
                }
            });

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        // The swiped-open row is closed before the edit is handed off, and the
                        // same is done for delete.
                        swipe_layout.close();
                        onClassesClickListener.onEdit(getItem(getAdapterPosition()));
                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        swipe_layout.close();
                        onClassesClickListener.onDelete(getItem(getAdapterPosition()));
                    }
                }
            });

            drag_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getItem(getAdapterPosition()) != null) {
                        onClassesClickListener.onClick(getItem(getAdapterPosition()));

                    }

                }
            });
        }
    }


}
