/*
 * A bottom sheet for choosing between two languages, which marks the active one by swapping the
 * background and text colors of its two text views. The layout is inflated in onCreateView.
 * onViewCreated then binds the views and click handlers and paints the state from stored settings.
 * A language click saves that option's value and calls language(true) on the host. The close click
 * calls language(false). Every handler casts the host activity to AppSettingActivity, so the sheet
 * must be shown from that activity.
 */
package com.fennovel.ui.fragments.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fennovel.R;
import com.fennovel.tools.Settings;
import com.fennovel.ui.activities.info.AppSettingActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

public class LanguageBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.English)
    TextView English;
    @BindView(R.id.Arabic)
    TextView Arabic;
    View view;
    Settings settings;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spork.bind(this);
        // This must run after binding, because it writes to the bound text views.
        initialization();
    }

    private void initialization() {
        // A detached fragment returns before settings is created, and the click handlers depend on
        // settings.
        if (!isAdded()) {
            return;
        }
        settings = new Settings(getActivity());
        // Any stored value other than en, including no value at all, shows the second option as
        // selected.
        if (settings.getLanguage() == null || !settings.getLanguage().equals("en")) {
            English.setBackgroundColor(getResources().getColor(R.color.white));
            Arabic.setBackgroundColor(getResources().getColor(R.color.back_color));
            English.setTextColor(getResources().getColor(R.color.back_color));
            Arabic.setTextColor(getResources().getColor(R.color.white));
        } else {
            English.setBackgroundColor(getResources().getColor(R.color.back_color));
            Arabic.setBackgroundColor(getResources().getColor(R.color.white));
            English.setTextColor(getResources().getColor(R.color.white));
            Arabic.setTextColor(getResources().getColor(R.color.back_color));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_language, container, false);
        return view;
    }

    @BindClick(R.id.close)
    private void Close() {
        ((AppSettingActivity) getActivity()).language(false);
    }

    @BindClick(R.id.English)
    private void English() {
        // This stores the first entry of the language values array. initialization treats the
        // stored value as English only when it equals en.
        settings.setLanguage(getResources().getStringArray(R.array.pref_Language_list_values)[0]);
        English.setBackgroundColor(getResources().getColor(R.color.back_color));
        Arabic.setBackgroundColor(getResources().getColor(R.color.white));
        English.setTextColor(getResources().getColor(R.color.white));
        Arabic.setTextColor(getResources().getColor(R.color.back_color));
        ((AppSettingActivity) getActivity()).language(true);
    }

    @BindClick(R.id.Arabic)
    private void Arabic() {
        // This stores the second entry of the language values array, then applies the same colors
        // initialization uses for a non-en language.
        settings.setLanguage(getResources().getStringArray(R.array.pref_Language_list_values)[1]);
        English.setBackgroundColor(getResources().getColor(R.color.white));
        Arabic.setBackgroundColor(getResources().getColor(R.color.back_color));
        English.setTextColor(getResources().getColor(R.color.back_color));
        Arabic.setTextColor(getResources().getColor(R.color.white));
        ((AppSettingActivity) getActivity()).language(true);
    }

}
