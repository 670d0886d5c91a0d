/*
 * Binds a list of Services objects to rows inflated from item_category, showing each name and,
 * only when Settings reports an admin, a more button. The constructor takes the list, the context
 * and an OnServiceClickListener. Each ViewHolder wires its clicks once when it is created and
 * looks up the clicked item through getItem at click time, so a row tap calls onService and a
 * more-button tap calls onMore with the same position.
 */
package com.fennovel.ui.adapters.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Services;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnServiceClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference, not copied; getItemCount and getItem treat a null list as empty.
     */
    private List<Services> mValues;
    private final Context mContext;
    OnServiceClickListener onServiceClickListener;

    Settings settings;

    public CategoriesAdapter(List<Services> items, Context context, OnServiceClickListener onServiceClickListener) {
        mValues = items;
        mContext = context;
        this.onServiceClickListener = onServiceClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        Spork.bind(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final ViewHolder vh = (ViewHolder) holder;
        settings = new Settings(mContext);

        // A null or empty name leaves the TextView unchanged rather than clearing it.
        if (mValues.get(i).getName() != null && !mValues.get(i).getName().isEmpty())
            vh.name.setText(mValues.get(i).getName());

        // Both branches set visibility because holders are recycled; setting only VISIBLE would
        // leave the button showing on a row later rebound while Settings reports no admin.
        if (settings.isAdmin())
            vh.more_btn.setVisibility(View.VISIBLE);
        else
            vh.more_btn.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }


    // region VH

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final TextView name;
        private final View more_btn;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            name = v.findViewById(R.id.name);
            more_btn = v.findViewById(R.id.more_btn);

            bindListener();
        }


        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) for a holder that is no longer
                    // bound, and getItem maps that to null, so the tap is ignored.
                    if (getItem(getAdapterPosition()) != null) {
                        onServiceClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onServiceClickListener.onService(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

    //endregion

    //region Helper
    private Services getItem(int pos) {
        // Accepts only 0 <= pos < size; for example with 3 items, pos 3 or -1 returns null instead
        // of throwing.
        if (mValues != null && mValues.size() > pos && pos >= 0)
            return mValues.get(pos);
        return null;
    }

    //endregion

}
