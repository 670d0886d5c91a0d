/*
 * Shows a list of Progress records in a RecyclerView, one item_body_progress row per record, and
 * reports row taps to the OnProgressClickListener given to the constructor. Each ViewHolder looks
 * up its views once when created. onBindViewHolder then fills each field from the record at that
 * position, and hides a field's section when the value is null or empty. The list is stored as
 * passed, not copied, and is read on every bind and click, so its contents must match what the
 * RecyclerView was last told about.
 */
package com.fennovel.ui.adapters.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Progress;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnProgressClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount treats a null list as zero rows, so binding and clicks are only reached while
     * the list is non-null.
     */
    private List<Progress> mValues;
    Settings settings;

    private final Context mContext;

    OnProgressClickListener onProgressClickListener;

    public ProgressAdapter(List<Progress> items, Context context ,OnProgressClickListener onProgressClickListener) {
        mValues = items;
        mContext = context;
        this.onProgressClickListener = onProgressClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        settings = new Settings(mContext);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_body_progress, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;



        // Date, height, weight, BMI and description all follow one pattern: set the text and show
        // the matching _lay section, or set it GONE. Both branches are needed because holders are
        // recycled, so a section hidden for one record may have to reappear for the next.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date.setText("" + Tools.convertDateDriver(mValues.get(position).getCreated_at()));
            holder.date_lay.setVisibility(View.VISIBLE);
        } else {
            holder.date_lay.setVisibility(View.GONE);
        }

        if (mValues.get(position).getHeight() != null && !mValues.get(position).getHeight().isEmpty()) {
            // The unit comes from resources and is joined with a space, so a height of "170" shows
            // as "170" followed by the cm string.
            holder.height.setText(mValues.get(position).getHeight() + " " + mContext.getResources().getString(R.string.cm));
            holder.height_lay.setVisibility(View.VISIBLE);
        } else {
            holder.height_lay.setVisibility(View.GONE);
        }

        if (mValues.get(position).getWeight() != null && !mValues.get(position).getWeight().isEmpty()) {
            holder.weight.setText(mValues.get(position).getWeight() + " " + mContext.getResources().getString(R.string.kg));
            holder.weight_lay.setVisibility(View.VISIBLE);
        } else {
            holder.weight_lay.setVisibility(View.GONE);
        }

        if (mValues.get(position).getBmi() != null && !mValues.get(position).getBmi().isEmpty()) {
            holder.bmi.setText(mValues.get(position).getBmi());
            holder.bmi_lay.setVisibility(View.VISIBLE);

            // The stored text is parsed only to choose a color, so it must be numeric or
            // parseDouble throws NumberFormatException.
            double bmi = Double.parseDouble(mValues.get(position).getBmi());

            // Each band includes its upper bound: 19 or less is yellow, above 19 up to 25 is
            // price, above 25 up to 30 is back_color, and anything higher is red. For example,
            // "25.0" is price and "25.1" is back_color.
            if (bmi <= 19) {
                holder.bmi.setTextColor(mContext.getResources().getColor(R.color.yellow));
            }
            else if (bmi <= 25) {
                holder.bmi.setTextColor(mContext.getResources().getColor(R.color.price));
            }
            else if (bmi <= 30) {
                holder.bmi.setTextColor(mContext.getResources().getColor(R.color.back_color));
            }
            else {
                holder.bmi.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {
            holder.bmi_lay.setVisibility(View.GONE);
        }

        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()) {
            holder.desc.setText(mValues.get(position).getDesc());
            holder.desc_lay.setVisibility(View.VISIBLE);
        } else {
            holder.desc_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for any position outside the list, including the -1 (NO_POSITION) that
     * getAdapterPosition reports while a holder has no current position. The click handler relies
     * on that null to ignore such taps.
     */
    private Progress getItem(int position) {
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    /**
     * An inner class rather than a static one, so its click handler can reach the adapter's
     * getItem and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final View date_lay , height_lay , weight_lay , bmi_lay , desc_lay;
        private final TextView date , height , weight , bmi , desc;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            date_lay = mView.findViewById(R.id.date_lay);
            date = mView.findViewById(R.id.date);
            height_lay = mView.findViewById(R.id.height_lay);
            height = mView.findViewById(R.id.height);
            weight_lay = mView.findViewById(R.id.weight_lay);
            weight = mView.findViewById(R.id.weight);
            desc_lay = mView.findViewById(R.id.desc_lay);
            desc = mView.findViewById(R.id.desc);
            bmi_lay = mView.findViewById(R.id.bmi_lay);
            bmi = mView.findViewById(R.id.bmi);

            bindListener();
        }

        private void bindListener() {

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the tap happens rather than when the row was
                    // bound, so the record passed on reflects any inserts or moves since binding.
                    if (getItem(getAdapterPosition()) != null)
                        onProgressClickListener.onClick(getItem(getAdapterPosition()));

                }
            });
        }

    }


}
