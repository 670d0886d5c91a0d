/*
 * Shows a read-only list of Phone numbers in item_gym_phone rows: onBindViewHolder only sets each
 * row's number text, and a tap on a row sends the Phone at the holder's current adapter position
 * to OnPhoneClickListener.onItemClick. The list passed to the constructor is kept by reference and
 * read directly on every bind and click.
 */
package com.fennovel.ui.adapters.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Phone;
import com.fennovel.tools.Settings;
import com.fennovel.ui.interfaces.OnPhoneClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class PhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<Phone> mValues;
    OnPhoneClickListener onPhoneClickListener;
    private final Context mContext;
    Settings settings;


    public PhoneAdapter(List<Phone> mValues, Context context,OnPhoneClickListener onPhoneClickListener) {
        this.mValues = mValues;
        mContext = context;
        this.onPhoneClickListener = onPhoneClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gym_phone, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        final ViewHolder holder = (ViewHolder) h;


        // Text is set for a non-empty number and cleared otherwise, so a recycled holder does not
        // keep its old text.
        if (mValues.get(position).getPhone() != null && !mValues.get(position).getPhone().isEmpty()) {
            holder.phone.setText(mValues.get(position).getPhone());
        } else {
            holder.phone.setText("");
        }


    }


    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        }
        return 0;
    }


    private Phone getItem(int position) {

        // Returns null for positions outside 0 to size minus 1, such as -1 for a holder that is no
        // longer bound.
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView phone;


        /**
         * Only the phone text view is looked up; the click listener goes on the whole row.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            phone = mView.findViewById(R.id.phone);

            bindListener();
        }

        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the row is tapped; an invalid position gives null
                    // and the tap is ignored.
                    if (getItem(ViewHolder.this.getAdapterPosition()) != null) {
                        onPhoneClickListener.onItemClick(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition());
                    }

                }
            });
        }

    }
}
