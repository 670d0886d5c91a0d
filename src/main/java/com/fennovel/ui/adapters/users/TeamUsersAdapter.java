/*
 * Binds a list of Customer team members to item_class_user rows and sends approve, cancel and row
 * taps to an OnClassUsersClickListener. Each row shows the member's name, a joined date formatted
 * by Tools.convertDateDriver, and a photo. The photo is loaded by Picasso from the local cache,
 * then retried over the network, with the personalpic drawable as the fallback. Approve and cancel
 * buttons are visible only when Tools.getRoleID returns 2 and the member's status is 0. Tap
 * handlers resolve the item at tap time through the bounds-checked getItem and ignore null
 * results.
 */
package com.fennovel.ui.adapters.users;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnClassUsersClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

/**
 * Keeps a reference to the caller's list rather than a copy, so the list's contents and the
 * adapter's notify calls must stay in step.
 */
public class TeamUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Customer> mValues;
    private final Activity mContext;
    /**
     * Called with no null check from all three click handlers, so it must be set before rows are
     * tapped.
     */
    OnClassUsersClickListener onUsersClickListener;
    Settings settings;

    public TeamUsersAdapter(List<Customer> activityRows, Activity context, OnClassUsersClickListener onUsersClickListener) {
        mValues = activityRows;
        mContext = context;
        this.onUsersClickListener = onUsersClickListener ;
    }

    /**
     * Caches each row's views once. Click listeners are bound here and read the position when
     * tapped, so rebinding the holder never needs to reattach them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView image;
        private final TextView name;
        private final TextView approve_btn;
        private final TextView cancel_btn;
        private final TextView member;

        private final View mView;
        private final ProgressBar progress;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            name= view.findViewById( R.id.name );
            member= view.findViewById( R.id.member );
            image= view.findViewById( R.id.image );
            progress= view.findViewById( R.id.progress );
            cancel_btn= view.findViewById( R.id.cancel_btn );

            approve_btn= view.findViewById( R.id.approve_btn );

            bindListener();
        }

        private void bindListener() {

            approve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the layout changes, getAdapterPosition may be -1 (NO_POSITION).
                    // getItem then returns null and the tap is ignored.
                    if (getItem(getAdapterPosition())!=null){
                        onUsersClickListener.onApproveClick(getItem(getAdapterPosition()),getAdapterPosition());
                    }
                }
            });
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition())!=null){
                        onUsersClickListener.onCancelClick(getItem(getAdapterPosition()),getAdapterPosition());
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition())!=null){
                        onUsersClickListener.onItemClick(getItem(getAdapterPosition()),getAdapterPosition());
                    }
                }
            });

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_user, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates this class's ViewHolder.
        final ViewHolder holder=(ViewHolder) viewHolder;
        //  name
        if (mValues.get(position).getName()!=null&&!mValues.get(position).getName().isEmpty()){
            holder.name.setText(mValues.get(position).getName());
        }else {
            // Resetting to empty keeps a recycled row from showing the previous member's name.
            holder.name.setText("");
        }
        // member
        if (mValues.get(position).getCreated_at()!=null&&!mValues.get(position).getCreated_at().isEmpty()){
            // Despite its id, the member view holds the reformatted created_at date. It is hidden
            // when the date is missing, so a recycled row shows no stale date.
            holder.member.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
            holder.member.setVisibility(View.VISIBLE);

        }else {
            holder.member.setVisibility(View.GONE);
        }

        //   image
        if (getItem(position)!=null&&getItem(position).getImage()!=null&&!getItem(position).getImage().isEmpty()) {
            // The spinner stays up until a load callback below hides it.
            holder.progress.setVisibility(View.VISIBLE);
            // The first attempt reads only Picasso's local cache. On a miss, onError runs a second
            // request that may use the network.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError() {
                            // Re-reads the item at the bind-time position and retries only if it
                            // still has a non-empty image path.
                            if (getItem(position)!=null&&getItem(position).getImage()!=null&&!getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.progress.setVisibility(View.GONE);

                                            }

                                            @Override
                                            public void onError() {
                                                // Both attempts failed, so the default avatar is set
                                                // and the spinner is hidden.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                                holder.progress.setVisibility(View.GONE);


                                            }
                                        });
                            }
                        }
                    });

        } else {
            holder.progress.setVisibility(View.GONE);
            // Cancelling a pending load left from the holder's earlier item stops it from
            // overwriting the placeholder later.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        // Example: role 2 with status 0 shows both buttons; role 2 with any other status hides
        // them. For every other role, both inner branches hide both buttons, so the status makes
        // no difference there.
        if (Tools.getRoleID(mContext) == 2) {
            if (mValues.get(position).getStatus()==0){
                holder.cancel_btn.setVisibility(View.VISIBLE);
                holder.approve_btn.setVisibility(View.VISIBLE);
            }else {
                holder.cancel_btn.setVisibility(View.GONE);
                holder.approve_btn.setVisibility(View.GONE);
            }
        }else {


            if (mValues.get(position).getStatus()==0){
                holder.cancel_btn.setVisibility(View.GONE);
                holder.approve_btn.setVisibility(View.GONE);

            }else {
                holder.cancel_btn.setVisibility(View.GONE);
                holder.approve_btn.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (mValues!=null){
            return mValues.size();
        }
        return 0;
    }

    private Customer getItem(int position) {
        // Returns null rather than throwing. With 2 items, positions 0 and 1 resolve, while 2 or
        // -1 give null.
        if (mValues!=null&&mValues.size()>position&&position>=0){
            return mValues.get(position);
        }
        return null;
    }
}
