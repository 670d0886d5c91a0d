/*
 * Shows a list of Customer records as RecyclerView rows and narrows that list by a typed query.
 * Each row shows a name, a formatted creation date, a photo and, when enabled, approve and cancel
 * buttons. Two list references are kept: mValuesOriginal is the full set the filter searches, and
 * mValues is what the rows show, which each filter result replaces. Row and button taps look up
 * the customer at the holder's current adapter position and pass it, with that position, to the
 * OnClassUsersClickListener given at construction. Photos load through Picasso from its cache
 * first and from the network only if that fails.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnClassUsersClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class ClassesUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * List the rows are bound from. getItemCount, getItem and every bind read it, and
     * publishResults swaps it for the latest filter result.
     */
    private List<Customer> mValues;
    /**
     * Unfiltered source that the filter searches. An empty query hands back this same list.
     */
    private List<Customer> mValuesOriginal;
    private final Context mContext;

    /**
     * When true, rows of customers with status 0 show the approve and cancel buttons. When false,
     * those buttons stay hidden on every row.
     */
    boolean isOption;

    /**
     * Receives item, approve and cancel taps. The click handlers call it without a null check, so
     * it must be set.
     */
    OnClassUsersClickListener onUsersClickListener;

    /**
     * Both list fields take the given list, so until the first filter result they refer to one
     * object.
     */
    public ClassesUsersAdapter(List<Customer> mValues, Context context, boolean isOption,OnClassUsersClickListener onUsersClickListener) {
        this.mValues = mValues;
        this.mValuesOriginal = mValues;
        mContext = context;
        this.onUsersClickListener = onUsersClickListener;
        this.isOption = isOption;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_user, parent, false);
        Spork.bind(this);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder_, final int position) {

        final ViewHolder holder = (ViewHolder) holder_;

        // A null or empty name clears the text, so a recycled row never keeps the previous
        // customer's name.
        if(mValues.get(position).getName()!=null && !mValues.get(position).getName().isEmpty())
        {
            holder.name.setText(mValues.get(position).getName());
        }
        else
        {
            holder.name.setText("");
        }
        // A missing created_at hides the date line rather than blanking it, so the row closes up
        // that space.
        if(mValues.get(position).getCreated_at()!=null && !mValues.get(position).getCreated_at().isEmpty())
        {
            holder.member.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
            holder.member.setVisibility(View.VISIBLE);
        }else{
            holder.member.setVisibility(View.GONE);
        }
        // Only status 0 with isOption on shows both buttons. For example, status 1, or status 0
        // with isOption false, hides them. Both branches set visibility so that reused holders are
        // reset.
        if(mValues.get(position).getStatus()==0 && isOption){
            holder.cancel_btn.setVisibility(View.VISIBLE);
            holder.approve_btn.setVisibility(View.VISIBLE);

        }else{
            holder.cancel_btn.setVisibility(View.GONE);
            holder.approve_btn.setVisibility(View.GONE);

        }

        //image client: cached copy first, network on failure
        if(getItem(position)!=null && getItem(position).getImage()!=null && !getItem(position).getImage().isEmpty())
        {
            // The spinner stays visible until one of the Picasso callbacks below hides it.
            holder.progress.setVisibility(View.VISIBLE);
            // NetworkPolicy.OFFLINE makes Picasso answer only from its cache. A cache miss lands
            // in onError, which retries.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+getItem(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    // The position captured at bind time is checked again, because a filter may
                    // have replaced mValues before this callback runs. If no item is there now, no
                    // second load starts.
                    if(getItem(position)!=null && getItem(position).getImage()!=null && !getItem(position).getImage().isEmpty())
                    {
                        // The second attempt drops the offline policy, so Picasso may fetch from
                        // the network.
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+getItem(position).getImage())
                                .placeholder(R.drawable.logo).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // Both attempts failed, so the row falls back to the default
                                // person picture.
                                holder.image.setImageResource(R.drawable.personalpic);
                                holder.progress.setVisibility(View.GONE);
                            }
                        });
                    }


                }
            });
        }
        else
        {
            // With no image path, any pending request for this ImageView is cancelled. This stops
            // a late result from an earlier bind from overwriting the default picture.
            holder.progress.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }





    }




    /**
     * Returns 0 while mValues is null.
     */
    @Override
    public int getItemCount() {
        if(mValues!=null)
        {
            return mValues.size();
        }
        else return 0;

    }

    /**
     * Bounds-checked lookup that returns null for positions outside mValues. That includes -1 from
     * getAdapterPosition when the holder has no position. For example, with 3 items, position 3
     * gives null.
     */
    private Customer getItem(int position){
        if(position>=0 && mValues.size()>position){
            return mValues.get(position);

        }
        return null;
    }


    /**
     * Finds one row's views once by id and wires their click handlers when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name,member;
        private final AppCompatImageView image;
        private final ProgressBar progress;
        private final TextView cancel_btn,approve_btn;

        private final View mView;

        public ViewHolder( View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.name);
            member = view.findViewById(R.id.member);
            image = view.findViewById(R.id.image);
            progress = view.findViewById(R.id.progress);
            cancel_btn = view.findViewById(R.id.cancel_btn);
            approve_btn = view.findViewById(R.id.approve_btn);

            bindListener();


        }

        /**
         * Each handler reads getAdapterPosition at click time, not bind time, so the item matches
         * the row even after the list changes. Taps on a row with no valid position fail the null
         * check and are dropped.
         */
        private void bindListener()
        {
            approve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        onUsersClickListener.onApproveClick(getItem(getAdapterPosition()),getAdapterPosition());
                    }


                }
            });
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        onUsersClickListener.onCancelClick(getItem(getAdapterPosition()),getAdapterPosition());
                    }


                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        onUsersClickListener.onItemClick(getItem(getAdapterPosition()),getAdapterPosition());
                    }


                }
            });
        }



    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is matched case-insensitively against each customer.
                String charString= charSequence.toString();
                List<Customer> result;


                // An empty query returns the original list itself, not a copy.
                if (charString.isEmpty()) {
                    result = mValuesOriginal;
                } else {
                    List<Customer> filteredList = new ArrayList<>();
                    for (Customer customer:mValuesOriginal) {
                        // A customer matches if the query appears anywhere in its name or member
                        // id. The string concatenation turns a null name or id into the text null
                        // instead of throwing. For example, the query ANN matches the name Joanne.
                        if(("" + customer.getName()).toLowerCase().contains(charString.toLowerCase()) || ("" + customer.getMember_id()).toLowerCase().contains(charString.toLowerCase()))
                        {
                            filteredList.add(customer);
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
                // The whole list is replaced and every row rebound, since no finer change notice
                // is sent.
                mValues= (ArrayList<Customer>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }





}
