/*
 * Shows a history of point transactions for Services in item_services_history rows: a title, a
 * sentence saying points were deducted or refunded, a date, who created the entry, and a refund
 * control. onBindViewHolder chooses the deducted or refunded wording from getIs_refunded. It
 * builds the sentence from string resources in a word order that depends on whether the Settings
 * language is "en". The refund card appears only for entries that are not yet refunded, and only
 * when Tools.getRoleID returns 2. Tapping the refund view reports the item and its position
 * through onServiceClickListener.onService.
 */
package com.fennovel.ui.adapters.services;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Services;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnServiceClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ServicesHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Services> mValues;
    Settings settings;

    private final Activity mContext;

    OnServiceClickListener onServiceClickListener;

    public ServicesHistoryAdapter(List<Services> items, Activity context , OnServiceClickListener onServiceClickListener) {
        mValues = items;
        mContext = context;
        this.onServiceClickListener = onServiceClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_services_history, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        settings = new Settings(mContext);

        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.title_tv.setText(mValues.get(position).getName());
        }

        // The sentence is written only under the same name check as the title, because the
        // deducted wording includes the name.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            // 0 means the entry is not refunded, so it gets the deducted wording that names the
            // service. Any other value gets the refunded wording, which has no name.
            if (mValues.get(position).getIs_refunded() == 0) {
                // For "en" the points come first. With 10 points and name X this gives "10
                // <points_deducted_due_to> X". Other languages put the phrase first and use
                // points_for between the points and the name: "<points_deducted_due_to> 10
                // <points_for> X".
                if (settings.getLanguage().equals("en")) {
                    holder.subTitle_tv.setText(mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points_deducted_due_to) + " " + mValues.get(position).getName());
                } else {
                    holder.subTitle_tv.setText(mContext.getResources().getString(R.string.points_deducted_due_to) + " " + mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points_for) + " " + mValues.get(position).getName());
                }
            } else {
                if (settings.getLanguage().equals("en")) {
                    // The refund sentence follows the same split: "10 <points_refunded>" for "en",
                    // and "<points_refunded> 10 <points_refunded2>" otherwise.
                    holder.subTitle_tv.setText(mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points_refunded));
                } else {
                    holder.subTitle_tv.setText(mContext.getResources().getString(R.string.points_refunded) + " " + mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points_refunded2));
                }
            }

        }

        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date_tv.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
        }

        // Both conditions must hold for the card to show. The else branch hides it again on
        // recycled holders.
        if (Tools.getRoleID(mContext) == 2 && mValues.get(position).getIs_refunded() == 0) {
            holder.refund_card.setVisibility(View.VISIBLE);
        } else {
            holder.refund_card.setVisibility(View.GONE);
        }

        // The checks run in order (creator object, then its name, then empty) so that getName and
        // isEmpty are never called on null.
        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getName() != null && !mValues.get(position).getCreated_by().getName().isEmpty()) {
            holder.team_name.setText("" + mValues.get(position).getCreated_by().getName());
            holder.team_lay.setVisibility(View.VISIBLE);

            // The creator's role id picks the icon: 1 is users, 2 is admin and 3 is trainers. Any
            // other value, 0 included, falls through to the reception icon.
            if (mValues.get(position).getCreated_by().getRole_id() == 1) {
                holder.team_photo.setImageResource(R.drawable.ic_users);
            } else if (mValues.get(position).getCreated_by().getRole_id() == 2) {
                holder.team_photo.setImageResource(R.drawable.ic_icons_admin);
            } else if (mValues.get(position).getCreated_by().getRole_id() == 3) {
                holder.team_photo.setImageResource(R.drawable.ic_icons_trainers);
            } else {
                holder.team_photo.setImageResource(R.drawable.ic_icons_reception);
            }
        } else {
            holder.team_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    private Services getItem(int position) {
        // Returns null for an out-of-range position, including -1 from getAdapterPosition, so a
        // refund tap on a row with no current position is ignored.
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final TextView title_tv , subTitle_tv , date_tv , refund, team_name;
        private final ImageView team_photo;
        private final View team_lay;
        private final CardView refund_card;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            title_tv = mView.findViewById(R.id.title_tv);
            subTitle_tv = mView.findViewById(R.id.subTitle_tv);
            date_tv = mView.findViewById(R.id.date_tv);
            refund = mView.findViewById(R.id.refund);
            refund_card = mView.findViewById(R.id.refund_card);
            team_name = mView.findViewById(R.id.team_name);
            team_photo = mView.findViewById(R.id.team_photo);
            team_lay = mView.findViewById(R.id.team_lay);

            bindListener();
        }

        private void bindListener() {
            // Only the refund view gets a listener, so taps elsewhere on the row trigger nothing
            // here. It reports through onService, not onMore, passing the item and its current
            // position.
            refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getItem(getAdapterPosition()) != null)
                        onServiceClickListener.onService(getItem(getAdapterPosition()), getAdapterPosition());

                }
            });
        }

    }
}
