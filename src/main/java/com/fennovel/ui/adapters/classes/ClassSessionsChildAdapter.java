/*
 * Binds a list of class entries for one session to item_class rows and reports row taps together
 * with that session. Each bind fills the name, the duration (or a "free" text), the class photo
 * and an optional team block, and it always hides the booking block. Images are first requested
 * from Picasso's offline cache and are only fetched over the network if that fails, with drawable
 * fallbacks for each image. Taps are read through getItem at click time, so a row whose position
 * is no longer valid reports nothing.
 */
package com.fennovel.ui.adapters.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.ClassSessions;
import com.fennovel.data.model.Classes;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnClassesSessionsClickListener;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ClassSessionsChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;
    private List<Classes> mValues;
    /**
     * The session that owns these classes, which is passed back unchanged with every click.
     */
    private ClassSessions classSessions;
    Settings settings;
    OnClassesSessionsClickListener onClassesSessionsClickListener;

    /**
     * The list is kept as passed, not copied, so later changes to it only show after the adapter
     * is notified.
     */
    public ClassSessionsChildAdapter(ClassSessions classSessions, List<Classes> items, Context context, OnClassesSessionsClickListener onClassesSessionsClickListener) {
        mValues = items;
        mContext = context;
        this.classSessions = classSessions;
        this.onClassesSessionsClickListener = onClassesSessionsClickListener;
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

        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) h;


        // The name is only written when it is non-empty; otherwise a recycled row keeps whatever
        // text it showed before.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty())
            holder.name.setText(mValues.get(position).getName());

        if (mValues.get(position).getPrice() != null && !mValues.get(position).getPrice().isEmpty()) {
            if (!mValues.get(position).getPrice().equals("0")) {
                holder.name.setText(mValues.get(position).getName());
            }
        }

        // The price view carries the duration here, and the "free" string stands in when no
        // duration is set.
        if (mValues.get(position).getDuration() != null && !mValues.get(position).getDuration().isEmpty())
            holder.price.setText(mValues.get(position).getDuration());
        else
            holder.price.setText(mContext.getResources().getString(R.string.free));

        // Two-step load: the cache-only request runs first, and its onError starts a normal
        // request that may use the network.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(holder.photo, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage()).placeholder(R.drawable.logo).into(holder.photo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                holder.photo.setImageResource(R.drawable.logo);
                            }
                        });
                    }
                }
            });

        } else {
            holder.photo.setImageResource(R.drawable.logo);
        }


        // The team block shows only when a team with a non-empty name exists; otherwise it is
        // collapsed with GONE so it takes no space.
        if(mValues.get(position).getTeam()!=null && mValues.get(position).getTeam().getName() != null && !mValues.get(position).getTeam().getName().isEmpty()) {
            holder.team_lay.setVisibility(View.VISIBLE);
            if (mValues.get(position).getTeam().getName() != null && !mValues.get(position).getTeam().getName().isEmpty())
                holder.team_name.setText(mValues.get(position).getTeam().getName());

            // getTeam() cannot be null here because the enclosing condition already checked it.
            if (getItem(position) != null && getItem(position).getTeam().getImage() != null && !getItem(position).getTeam().getImage().isEmpty()) {
                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(holder.team_photo, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        if (getItem(position) != null && getItem(position).getTeam().getImage() != null && !getItem(position).getTeam().getImage().isEmpty()) {
                            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage()).placeholder(R.drawable.logo).into(holder.team_photo, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    // A team photo that cannot be loaded falls back to the generic
                                    // person picture, not to the logo used as placeholder.
                                    holder.team_photo.setImageResource(R.drawable.personalpic);
                                }
                            });
                        }
                    }
                });

            } else {
                holder.team_photo.setImageResource(R.drawable.personalpic);
            }

        }else {
            holder.team_lay.setVisibility(View.GONE);
        }

        // Rows in this list never show the booking area.
        holder.book_lay.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of failing.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for any index outside the list, for example -1, which getAdapterPosition gives
     * when the holder is no longer bound.
     */
    private Classes getItem(int position) {
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        return null;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView name;
        private final TextView price;
        private final AppCompatImageView photo;
        private final AppCompatImageView team_photo;
        private final ProgressBar progress;
        private final TextView team_name;
        private final View book_lay;
        private final View team_lay;


        public ViewHolder(View view) {
            super(view);
            mView = view;
           book_lay = mView.findViewById(R.id.book_lay);
            team_lay = mView.findViewById(R.id.team_lay);
            name = (TextView) mView.findViewById(R.id.name);
            price = (TextView) mView.findViewById(R.id.price);
            team_name = (TextView) mView.findViewById(R.id.team_name);
            photo = (AppCompatImageView) mView.findViewById(R.id.photo);
            progress = (ProgressBar) mView.findViewById(R.id.progress);
            team_photo = (AppCompatImageView) mView.findViewById(R.id.team_photo);

            // The listener is set once per holder and reads the position only when tapped, so
            // recycling does not leave it pointing at an old item.
            bindListener();
        }

        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps on a row that is being removed or rebound resolve to null and are
                    // ignored.
                    if (getItem(getAdapterPosition()) != null)
                        onClassesSessionsClickListener.onClick(classSessions, getItem(getAdapterPosition()));
                }
            });
        }
    }
}
