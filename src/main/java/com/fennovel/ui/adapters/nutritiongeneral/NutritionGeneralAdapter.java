/*
 * Lists nutrition plans as cards showing name, creation date, time, description, calories, creator
 * name and photo, meal image and a public or private icon. Every field is either set or hidden or
 * reset on each bind, so recycled holders don't carry values from earlier rows. Both images load
 * through Picasso first with NetworkPolicy.OFFLINE, then retry without that policy on failure, and
 * finally fall back to a drawable. Taps on the card and on the more button reach a
 * NutritionGeneralClickListener with the plan and its adapter position. The more button is shown
 * only for certain role IDs.
 */
package com.fennovel.ui.adapters.nutritiongeneral;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Plans;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.NutritionGeneralClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NutritionGeneralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Plans> mValues;
    private final Activity mContext;
    NutritionGeneralClickListener nutritionGeneralClickListener;
    Settings settings;

    public NutritionGeneralAdapter(List<Plans> items, Activity context, NutritionGeneralClickListener nutritionGeneralClickListener) {
        mValues = items;
        mContext = context;
        this.nutritionGeneralClickListener = nutritionGeneralClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        settings = new Settings(mContext);

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nutrition_general, parent, false);
        Spork.bind(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderOld, final int position) {
        final ViewHolder holder = (ViewHolder) holderOld;

        // Each branch sets visibility explicitly, so a holder that hid the name for an earlier row
        // shows it again here.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
            holder.name.setVisibility(View.VISIBLE);
        } else
            holder.name.setVisibility(View.GONE);

        // A missing creation date clears the text a recycled holder showed before.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty())
            holder.date_tv.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));
        else
            holder.date_tv.setText("");

        // A time of "0" is treated like a missing one: "0" hides the view, while "30" is shown as
        // "30".
        if (mValues.get(position).getTime() != null && !mValues.get(position).getTime().isEmpty() && !mValues.get(position).getTime().equals("0")) {
            holder.time.setText(mValues.get(position).getTime());
            holder.time.setVisibility(View.VISIBLE);

        } else
            holder.time.setVisibility(View.GONE);

        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()) {
            holder.desc.setText(mValues.get(position).getDesc());
            holder.desc.setVisibility(View.VISIBLE);

        } else
            holder.desc.setVisibility(View.GONE);

        // Calories follow the same rule as time: "0" hides the view, and "250" is shown as "250 "
        // followed by the kcal string.
        if (mValues.get(position).getCalories() != null && !mValues.get(position).getCalories().isEmpty() && !mValues.get(position).getCalories().equals("0")) {
            holder.calories.setText(((mValues.get(position).getCalories()) + " " + mContext.getResources().getString(R.string.kcal)));
            holder.calories.setVisibility(View.VISIBLE);

        } else
            holder.calories.setVisibility(View.GONE);


        settings = new Settings(mContext);
        // The more button appears for role IDs 2 and 3 from Tools.getRoleID and is hidden for any
        // other value.
        if (Tools.getRoleID(mContext) == 2 || Tools.getRoleID(mContext) == 3) {
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }

        // The whole team_lay is hidden unless the plan has a creator with a non-empty name.
        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getName() != null && !mValues.get(position).getCreated_by().getName().isEmpty()) {
            holder.team_name.setText("" + mValues.get(position).getCreated_by().getName());
            holder.team_lay.setVisibility(View.VISIBLE);
        } else
            holder.team_lay.setVisibility(View.GONE);

        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getImage() != null && !mValues.get(position).getCreated_by().getImage().isEmpty()) {
            // The first attempt uses NetworkPolicy.OFFLINE, so Picasso serves the creator photo
            // only from its cache and shows the logo placeholder meanwhile. A failure triggers the
            // network retry in onError.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCreated_by().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(holder.team_photo,
                    new Callback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                            // Re-checks the item at the position captured at bind time before the
                            // second request, which drops the offline policy. If that also fails,
                            // the default personal picture is shown.
                            if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getImage() != null && !mValues.get(position).getCreated_by().getImage().isEmpty()) {
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCreated_by().getImage()).placeholder(R.drawable.logo).into(holder.team_photo, new Callback() {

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
            // Cancelling any pending request on this view stops a load started for an earlier row
            // from replacing the default picture afterwards.
            Picasso.with(mContext).cancelRequest(holder.team_photo);
            holder.team_photo.setImageResource(R.drawable.personalpic);
        }

        if (mValues.get(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {
            // The meal image uses the same cache-first, then network, then drawable sequence as
            // the creator photo, with the nutrition placeholder used both while loading and as the
            // final fallback.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.ic_nutrition_place_holder).into(holder.meal_image,
                    new Callback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                            if (mValues.get(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).placeholder(R.drawable.ic_nutrition_place_holder).into(holder.meal_image, new Callback() {

                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        holder.meal_image.setImageResource(R.drawable.ic_nutrition_place_holder);

                                    }
                                });
                            }
                        }
                    });

        } else {
            // As with the creator photo, the pending request is cancelled before the placeholder
            // is set, so a late load cannot overwrite it.
            Picasso.with(mContext).cancelRequest(holder.meal_image);
            holder.meal_image.setImageResource(R.drawable.ic_nutrition_place_holder);
        }

        // An is_public value of 1 shows the public icon; any other value, including 0, shows the
        // private one.
        if (getItem(position).getIs_public() == 1) {
            holder.is_public.setImageResource(R.drawable.ic_public);
        } else
            holder.is_public.setImageResource(R.drawable.ic_private);


    }


    @Override
    public int getItemCount() {
        if (mValues != null) return mValues.size();
        return 0;
    }

    /**
     * Bounds-checked so that a holder with no position, where getAdapterPosition returns -1,
     * yields null and the click handlers skip the tap.
     */
    private Plans getItem(int position) {
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView date_tv;
        private final TextView time;
        private final TextView calories;
        private final View more_btn;
        private final TextView name;
        private final TextView desc;
        private final AppCompatImageView meal_image;
        private final TextView team_name;
        private final AppCompatImageView team_photo;
        private final View team_lay;
        private final AppCompatImageView is_public;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            meal_image = view.findViewById(R.id.meal_image);
            is_public = view.findViewById(R.id.is_public);
            date_tv = view.findViewById(R.id.date_tv);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            calories = view.findViewById(R.id.calories);
            desc = view.findViewById(R.id.desc);
            more_btn = view.findViewById(R.id.more_btn);
            team_name = view.findViewById(R.id.team_name);
            team_photo = view.findViewById(R.id.team_photo);
            team_lay = view.findViewById(R.id.team_lay);

            // Listeners are attached once per holder and resolve the plan from the current adapter
            // position at tap time, not from the position at bind.
            bindListener();

        }

        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        // Besides the plan and its position, the listener receives the more button
                        // view itself.
                        nutritionGeneralClickListener.onEdit(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        // A card tap reports the plan and its current adapter position, which
                        // after any insertions or removals may differ from the position the holder
                        // was bound at.
                        nutritionGeneralClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });


        }
    }
}
