/*
 * Shows one row per class session, made of a day heading and a nested vertical list of that
 * session's classes. Each bind builds a fresh ClassSessionsChildAdapter for the session's classes
 * and sets it on the row's inner RecyclerView. Taps from the inner rows are passed through
 * unchanged to the listener given to this adapter. Sessions without a day text get no heading and
 * no inner list.
 */
package com.fennovel.ui.adapters.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.data.model.ClassSessions;
import com.fennovel.data.model.Classes;
import com.fennovel.ui.interfaces.OnClassesSessionsClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ClassSessionsParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;
    private List<ClassSessions> mValues;
    OnClassesSessionsClickListener classesSessionsClickListener;
    /**
     * Only holds the child adapter created by the most recent bind, because it is overwritten for
     * every row.
     */
    ClassSessionsChildAdapter classSessionsChildAdapter;

    public ClassSessionsParentAdapter(List<ClassSessions> items, Context context, OnClassesSessionsClickListener classesSessionsClickListener) {
        mValues = items;
        mContext = context;
        this.classesSessionsClickListener = classesSessionsClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sessions_parent, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {

        final ViewHolder holder = (ViewHolder) h;


        // Rows whose day text is null or empty are left untouched, so a recycled row keeps its
        // previous heading and inner list.
        if (mValues.get(position).getDays() != null && !mValues.get(position).getDays().isEmpty()) {

            if(mValues.get(position).getClasses()!=null && mValues.get(position).getClasses().size()>0) {
                // The class count is added after two tabs. For example, a day text "Mon" with 3
                // classes shows "Mon\t\t(3)", and with no classes it shows just "Mon".
                holder.day.setText(mValues.get(position).getDays() + "\t\t(" + mValues.get(position).getClasses().size() + ")");
            }else {
                holder.day.setText(mValues.get(position).getDays());
            }


            // A new layout manager and child adapter are created on every bind, so the inner list
            // always reflects the session now bound to this row.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.recyclerView.setLayoutManager(manager);

            // The wrapper forwards the session and class from the inner row to the outer listener
            // without changing them.
            classSessionsChildAdapter = new ClassSessionsChildAdapter(mValues.get(position), mValues.get(position).getClasses(), mContext, new OnClassesSessionsClickListener() {
                @Override
                public void onClick(ClassSessions classSessions, Classes classes) {
                    classesSessionsClickListener.onClick(classSessions, classes);

                }
            });
            holder.recyclerView.setAdapter(classSessionsChildAdapter);
        }



    }



    @Override
    public int getItemCount() {
        // A null session list gives zero rows.
        return mValues != null ? mValues.size() : 0;
    }

    private ClassSessions getItem(int position) {
        if (mValues.size() > position)
            return mValues.get(position);
        return null;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView day;
        private final RecyclerView recyclerView;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            day = (TextView) mView.findViewById(R.id.day);
            recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);

        }


    }
}
