/*
 * Lets the user pick a start date, an end date and a member type in a bottom sheet and hands them
 * to the hosting activity's update method. Picking a start date opens the end-date picker right
 * away, and the isStart flag routes the single onDateSet callback to the right field. The close
 * and update buttons reach the host by comparing its simple class name, so only the two listed
 * users activities get a response.
 */
package com.fennovel.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fennovel.R;
import com.fennovel.data.model.Customer;
import com.fennovel.tools.Settings;
import com.fennovel.ui.activities.users.UsersExpiredActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.Calendar;

public class SubscriptionUpdateFragment extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener {

    View view;

    @BindView(R.id.start_date_text)
    TextView start_date_text;

    @BindView(R.id.end_date_text)
    TextView end_date_text;

    @BindView(R.id.update)
    TextView update;

    @BindView(R.id.member_type)
    EditText member_type;

    Customer customer;

    String start_date,end_date;

    /**
     * Set by start_date() and end_date() just before showing a picker, so onDateSet knows which
     * field the shared callback fills.
     */
    boolean isStart=true;

    Settings settings;

    public SubscriptionUpdateFragment(Customer customer) {
        this.customer = customer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here because the views exist only after onCreateView, and the @BindView
        // fields and @BindClick handlers need them.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Settings is built from the activity, so it is skipped when the fragment is not attached.
        if (!isAdded()) return;
        settings = new Settings(getActivity());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_subscription_update,container,false);
        return view;

    }

    @BindClick(R.id.close)
    private void Close()
    {
        // A host of any other class makes this a no-op, because the dispatch matches on the simple
        // class name.
        if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity"))
        {
            ((UsersExpiredActivity)getActivity()).close();

        }else if (getActivity().getClass().getSimpleName().equals("UsersListActivity"))
        {
            ((UsersListActivity)getActivity()).close();

        }
    }

    @BindClick(R.id.update)
    private void update()
    {
        String member_type_s =member_type.getText().toString();
        // start_date and end_date stay null until picked, or after a reset, and are passed on as
        // they are.
        if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity"))
        {
            ((UsersExpiredActivity)getActivity()).update(start_date,end_date,member_type_s);

        }else if (getActivity().getClass().getSimpleName().equals("UsersListActivity"))
        {
            ((UsersListActivity)getActivity()).update(start_date,end_date,member_type_s);

        }
    }

    @BindClick(R.id.start_date_lay)
    private void start_date()
    {
        isStart =true;
        // Both pickers open on today's date rather than on a value picked earlier.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog =DatePickerDialog.newInstance(this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(getResources().getColor(R.color.appcolor));
        // Shown with the activity's framework fragment manager, not this fragment's child manager.
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }


    @BindClick(R.id.end_date_lay)
    private void end_date()
    {
        isStart =false;
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog =DatePickerDialog.newInstance(this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(getResources().getColor(R.color.appcolor));
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        if (isStart)
        {
            // monthOfYear is zero-based and nothing is zero-padded, so year Y, monthOfYear 2 and
            // dayOfMonth 5 give "Y-3-5".
            start_date =year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
            start_date_text.setText(start_date);
            // end_date() sets isStart to false before opening, so the next callback fills the end
            // date.
            end_date();
        }else
        {
            end_date =year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
            end_date_text.setText(end_date);
        }
    }

    @BindClick(R.id.reset_lay)
    private void reset_lay()
    {
        // Nulls here mean a later update sends no dates, and the labels go back to their
        // placeholder strings.
        start_date =null;
        end_date =null;

        start_date_text.setText(getResources().getString(R.string.startdate));
        end_date_text.setText(getResources().getString(R.string.endDate));
    }

}
