/*
 * Lists class sessions as RecyclerView rows that show day and time, with edit and delete icons
 * inside a swipe layout. Whether those icons appear depends on the role id that Tools reads for
 * the hosting Activity: role 3 shows them and any other role hides them. Tapping edit or delete
 * closes that row's swipe layout. It then passes the session at the holder's current position to
 * the OnSessionClickListener.
 */
package com.fennovel.ui.adapters.classes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.Sessions;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.interfaces.OnSessionClickListener;
import com.fennovel.utilities.SwipeLayout;

import io.github.sporklibrary.Spork;

import java.util.List;

public class SessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are bound from this list. A null list gives an empty view through getItemCount.
     */
    private List<Sessions> mValues;
    private final Activity mContext;

    /**
     * Rebuilt from the Activity on every bind.
     */
    Settings settings;

    /**
     * Receives edit and delete taps. It is called without a null check, so it must be set.
     */
    OnSessionClickListener onSessionClickListener;


    public SessionsAdapter(List<Sessions> mValues, Activity mContext, OnSessionClickListener onSessionClickListener) {
        this.mValues = mValues;
        this.mContext = mContext;
        this.onSessionClickListener = onSessionClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_session, parent, false);
        Spork.bind(this);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder_, final int position) {


        final ViewHolder holder = (ViewHolder) holder_;


        // Day and time each hide when null or empty. Both branches set visibility, so a reused
        // holder doesn't keep a previous row's state.
        if(mValues.get(position).getDay()!=null && !mValues.get(position).getDay().isEmpty()) {
            holder.day.setText(mValues.get(position).getDay());
            holder.day.setVisibility(View.VISIBLE);
        }else{
            holder.day.setVisibility(View.GONE);
        }

        if(mValues.get(position).getTime()!=null && !mValues.get(position).getTime().isEmpty())
        {
            holder.time.setText(mValues.get(position).getTime());
            holder.time.setVisibility(View.VISIBLE);
        }else{
            holder.time.setVisibility(View.GONE);
        }



        settings = new Settings(mContext);

        // Role 3 sees the edit and delete controls; for example, role 2 gets them hidden. This is
        // set on every bind because holders are reused across rows.
        if (Tools.getRoleID(mContext) == 3)
        {
            holder.delete.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.delete.setVisibility(View.GONE);
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        }


    }




    @Override
    public int getItemCount() {
        if(mValues!=null) return mValues.size();
        return 0;

    }

    /**
     * Returns null for positions outside the list, including -1 from getAdapterPosition. A tap on
     * a row being removed therefore does nothing.
     */
    private Sessions getItem(int position){
        if(position>=0 && mValues.size()>position){
            return mValues.get(position);

        }
        return null;
    }


    /**
     * Finds the row's views once by id and attaches the edit and delete handlers in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView day,time;
        private final View drag_item;
        private final AppCompatImageView edit,delete;

        private final SwipeLayout swipe_layout;

        private final View mView;

        public ViewHolder( View view) {
            super(view);
            mView = view;
            day = view.findViewById(R.id.day);
            time = view.findViewById(R.id.time);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);
            drag_item = view.findViewById(R.id.drag_item);
            swipe_layout = view.findViewById(R.id.swipe_layout);



            // The session is resolved from the position at click time. The swipe is closed before
            // the listener is told, so the row returns to rest whatever the listener then does.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        swipe_layout.close();
                        onSessionClickListener.onEdit(getItem(getAdapterPosition()));
                    }
                }
            });

            // Same guard and order as edit: a valid position, then close the swipe, then notify.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        swipe_layout.close();
                        onSessionClickListener.onDelete(getItem(getAdapterPosition()));
                    }
                }
            });
        }
    }





}
