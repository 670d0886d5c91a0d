/*
 * Binds a list of Customer join requests to item_team_requests rows and routes taps on each row to
 * an OnClassUsersClickListener. Each row shows the requesting user's name and photo, the request
 * date, and an optional team block with the team name and photo. Photos are loaded with Picasso
 * from the local cache first, then retried over the network, and fall back to the personalpic
 * drawable. The approve and cancel controls are shown only when Tools.getRoleID returns 2 and the
 * request status is 0. Click handlers look up the item at tap time through getItem, which returns
 * null for stale or out-of-range positions, so such taps are ignored.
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
 * Stores the caller's list as passed, without copying it, so changes the caller makes appear after
 * the usual RecyclerView notify calls.
 */
public class TeamRequestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Customer> mValues;
    private final Activity mContext;
    /**
     * Called with no null check from every click handler, so it must be non-null whenever rows can
     * be tapped.
     */
    OnClassUsersClickListener onUsersClickListener;
    Settings settings;

    public TeamRequestsAdapter(List<Customer> activityRows, Activity context, OnClassUsersClickListener onUsersClickListener) {
        mValues = activityRows;
        mContext = context;
        this.onUsersClickListener = onUsersClickListener ;
    }

    /**
     * Looks up the row's views once per inflated row. Listeners are attached here rather than in
     * onBindViewHolder, so they must read the item's position at tap time instead of capturing a
     * bound one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView image;
        private final TextView name;

        private final TextView approve_btn;
        private final TextView cancel_btn;
        private final TextView date;

        private final TextView team_name;
        private final AppCompatImageView team_photo;

        private final View mView,control_lay,team_lay;
        private final ProgressBar progress;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            name= view.findViewById( R.id.name );
            date= view.findViewById( R.id.date );
            image= view.findViewById( R.id.image );
            progress= view.findViewById( R.id.progress );
            cancel_btn= view.findViewById( R.id.cancel_btn );

            approve_btn= view.findViewById( R.id.approve_btn );
            control_lay= view.findViewById( R.id.control_lay );

            team_lay= view.findViewById( R.id.team_lay );
            team_name= view.findViewById( R.id.team_name );

            team_photo= view.findViewById( R.id.team_photo );

            // Runs once per holder. Each later rebind reuses these listeners, which stay correct
            // because they call getAdapterPosition when tapped.
            bindListener();
        }

        private void bindListener() {

            approve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return -1 (RecyclerView.NO_POSITION) while the layout
                    // changes. getItem(-1) returns null, so the tap is dropped instead of reaching
                    // the listener with a bad index.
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
                .inflate(R.layout.item_team_requests, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder holder=(ViewHolder) viewHolder;

        //  name
        if (getItem(position)!=null&&getItem(position).getUser()!=null&&mValues.get(position).getUser().getName()!=null&&!mValues.get(position).getUser().getName().isEmpty()){
            holder.name.setText(mValues.get(position).getUser().getName());
        }else {
            // Holders are recycled, so without this reset a row with no user name would keep the
            // name of the row previously bound to it.
            holder.name.setText("");
        }
        //   image
        if (getItem(position)!=null&&getItem(position).getUser()!=null&&getItem(position).getUser().getImage()!=null&&!getItem(position).getUser().getImage().isEmpty()) {
            // The spinner stays visible until one of the load callbacks below hides it.
            holder.progress.setVisibility(View.VISIBLE);
            // The first attempt reads only Picasso's local cache (NetworkPolicy.OFFLINE), so
            // cached photos show without a network round trip. A cache miss lands in onError,
            // which retries. For example, the image path "a/1.jpg" is loaded from
            // APP_BASE_IMAGE_URL followed by "a/1.jpg".
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError() {
                            // The retry re-reads the item at the position captured at bind time
                            // and goes ahead only if that item still has a non-empty user image.
                            // This attempt has no network policy, so Picasso may fetch the photo
                            // over the network.
                            if (getItem(position)!=null&&getItem(position).getUser()!=null&&getItem(position).getUser().getImage()!=null&&!getItem(position).getUser().getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.progress.setVisibility(View.GONE);

                                            }

                                            @Override
                                            public void onError() {
                                                // Both the cache and the network attempts failed, so
                                                // the default avatar is set explicitly and the
                                                // spinner is hidden.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                                holder.progress.setVisibility(View.GONE);


                                            }
                                        });
                            }
                        }
                    });

        } else {
            holder.progress.setVisibility(View.GONE);
            // Cancelling matters on a recycled holder: a load still pending from the item bound to
            // it earlier could otherwise finish later and replace this row's placeholder with the
            // wrong photo.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }
        // date
        if (mValues.get(position).getCreated_at()!=null&&!mValues.get(position).getCreated_at().isEmpty()){
            // Tools.convertDateDriver reformats the raw created_at string. The view is hidden when
            // there is no date, so a recycled row shows no stale date.
            holder.date.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
            holder.date.setVisibility(View.VISIBLE);

        }else {
            holder.date.setVisibility(View.GONE);
        }

        //   team
        if (getItem(position).getTeam()!=null&&getItem(position).getTeam().getName()!=null&&!getItem(position).getTeam().getName().isEmpty()) {
            // The whole team block depends on the team having a non-empty name. Without one the
            // block is hidden, and the team photo is not loaded at all.
            holder.team_lay.setVisibility(View.VISIBLE);
            //   team_name
            if (getItem(position).getTeam().getName() != null && !getItem(position).getTeam().getName().isEmpty()){
                holder.team_name.setText(getItem(position).getTeam().getName());
            }
            //   team_images
            if (getItem(position)!=null&&getItem(position).getTeam()!=null&&getItem(position).getTeam().getImage()!=null&&!getItem(position).getTeam().getImage().isEmpty()) {
                // Uses the same cache-then-network sequence as the user photo, but with no
                // spinner, so the success callbacks have nothing to do.
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(holder.team_photo, new Callback() {
                            @Override
                            public void onSuccess() {


                            }

                            @Override
                            public void onError() {
                                if (getItem(position)!=null&&getItem(position).getTeam()!=null&&getItem(position).getTeam().getImage()!=null&&!getItem(position).getTeam().getImage().isEmpty()) {
                                    Picasso.with(mContext)
                                            .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(holder.team_photo, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    // Both team photo attempts failed, so the
                                                    // placeholder is set explicitly.
                                                    holder.team_photo.setImageResource(R.drawable.personalpic);

                                                }
                                            });
                                }
                            }
                        });

            } else {
                // Stops any pending load left from the holder's earlier item, then shows the
                // placeholder.
                Picasso.with(mContext).cancelRequest(holder.team_photo);
                holder.team_photo.setImageResource(R.drawable.personalpic);
            }

        }else {
            holder.team_lay.setVisibility(View.GONE);

        }

        // Examples: role 2 with status 0 shows the approve/cancel row; role 2 with status 1 hides
        // it; any other role hides it whatever the status. Both branches set visibility, so
        // recycled rows never keep the controls.
        if (Tools.getRoleID(mContext) == 2) {
            if (mValues.get(position).getStatus()==0){
                holder.control_lay.setVisibility(View.VISIBLE);

            }else {
                holder.control_lay.setVisibility(View.GONE);

            }
        }else {
            holder.control_lay.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (mValues!=null){
            return mValues.size();
        }
        return 0;
    }

    private Customer getItem(int position) {
        // Bounds-checked lookup. With 3 items, positions 0 to 2 return items, while 3 or -1 return
        // null. Callers treat null as "no item".
        if (mValues!=null&&mValues.size()>position&&position>=0){
            return mValues.get(position);
        }
        return null;
    }
}
