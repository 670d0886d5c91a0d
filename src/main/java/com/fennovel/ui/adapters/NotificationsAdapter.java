/*
 * Shows Notifications rows with a title, an action text and a formatted date. Taps go to
 * OnNotificationsClickListener with the item and its adapter position. When a notification has no
 * title, the row falls back to the stored gym setting's name and then to the app_name string.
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
import com.fennovel.data.model.Notifications;
import com.fennovel.tools.Settings;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnNotificationsClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String PLAN = "plan";
    private static final String CLASS = "class";
    private static final String GALLERY = "gallery";
    private static final String PRODUCT = "products";
    private static final String TEAM = "team";
    private static final String NEWS = "news";
    private static final String OFFERS = "offers";
    private static final String VIDEO = "video";
    private final Context mContext;
    /**
     * Made again on each bind and read only for the title fallback.
     */
    Settings settings;
    OnNotificationsClickListener onNotificationsClickListener;
    private List<Notifications> mValues;

    public NotificationsAdapter(List<Notifications> items,Context context,OnNotificationsClickListener onNotificationsClickListener) {
        mValues = items;
        mContext = context;
        this.onNotificationsClickListener=onNotificationsClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder0, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder0;

        settings = new Settings(mContext);
        // The title falls back in order: the notification's own title, then the gym setting's
        // name, then app_name; a null title with no gym setting shows app_name.
        if (mValues.get(position).getTitle() != null && !mValues.get(position).getTitle().isEmpty()) {
            viewHolder.title_tv.setText(mValues.get(position).getTitle());
        } else {
            if (settings.getGymSetting()!=null&&settings.getGymSetting().getName()!=null&&!settings.getGymSetting().getName().isEmpty()) {
                viewHolder.title_tv.setText(settings.getGymSetting().getName());

            }else viewHolder.title_tv.setText(mContext.getResources().getString(R.string.app_name));
        }

        if (mValues.get(position).getAction() != null && !mValues.get(position).getAction().isEmpty()) {
            // The action text goes through TextTransformer.fromHtml before display, so the field
            // is treated as HTML.
            viewHolder.subTitle_tv.setText(TextTransformer.fromHtml(mValues.get(position).getAction()));

        }
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            // The created_at string is formatted by Tools.convertDateDriver; a null or empty date
            // leaves the TextView unchanged.
            viewHolder.date_tv.setText(Tools.convertDateDriver(mValues.get(position).getCreated_at()));

        }

    }
    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }
    @Nullable
    private Notifications getItem(int position) {
        // Positions outside 0..size-1, such as NO_POSITION (-1), give null and the tap is ignored.
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView title_tv;
        private final TextView subTitle_tv;
        private final TextView date_tv;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            subTitle_tv = (TextView) view.findViewById(R.id.subTitle_tv);
            date_tv = (TextView) view.findViewById(R.id.date_tv);
            bindListener();
        }

        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up at click time, so a recycled holder reports the row it
                    // now shows.
                    if (getItem(getAdapterPosition())!=null)
                        onNotificationsClickListener.onNotification(getItem(getAdapterPosition()),getAdapterPosition());
                }
            });
        }
    }
}
