package com.fennovel.ui.activities.info;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fennovel.R;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.BMIAlertDialog;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

/**
 * The BMI calculator: height in centimetres and weight in kilograms give the body mass index,
 * shown with its band through BMIAlertDialog. Nothing is sent to the server.
 */
@BindLayout(R.layout.activity_bmi_calculation)
public class BMICalculationActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Height_et)
    EditText height;
    @BindView(R.id.Weight_et)
    EditText weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.bmiRate));
    }

    /** A positive number typed in the field, or 0 after marking the field. */
    private double positive(EditText field) {
        // An empty or non-numeric field throws NumberFormatException. Zero and negatives fail the
        // test. Both cases are marked and give 0, which callers can treat as failure because a
        // valid value is always above 0.
        try {
            double value = Double.parseDouble(field.getText().toString());
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException ignored) {
            // marked below
        }
        field.setError(getString(R.string.error_field_required));
        field.requestFocus();
        return 0;
    }

    @BindClick(R.id.Calculate)
    private void calculate() {
        hideKeyboard(this, height);
        // Weight is checked before height, and each failing field takes the focus, so when both
        // are wrong the height field ends up focused. Both are checked every time, so both get
        // marked.
        double kilograms = positive(weight);
        double centimetres = positive(height);
        if (kilograms == 0 || centimetres == 0) {
            return;
        }
        // As ProgressAddActivity computes it: the weight over the height in metres, squared.
        double bmi = kilograms / (centimetres * centimetres / 10000);
        // For 70 kg and 175 cm: 70 / (175 * 175 / 10000) = 70 / 3.0625 ≈ 22.86.
        new BMIAlertDialog.Builder(this).setResult(bmi).setPositiveButton(() -> {
        }).build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
