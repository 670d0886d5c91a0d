/*
 * Shows one meal item of a plan read-only, hiding each optional field that has no meaningful
 * value. The Plans and PlansItems objects both arrive as serializable extras. The title and setUp
 * are filled only when the "plans" extra is present.
 */
package com.fennovel.ui.activities.nutrition.meal;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fennovel.R;
import com.fennovel.data.model.Plans;
import com.fennovel.data.model.PlansItems;
import com.fennovel.tools.TextTransformer;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_plans_item_details)
public class PlansItemDetailsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Plans plans;
    PlansItems plansItems;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.count_lay)
    View count_lay;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.weight_lay)
    View weight_lay;
    @BindView(R.id.calories)
    TextView calories;
    @BindView(R.id.calories_lay)
    View calories_lay;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.description_lay)
    View description_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Removes the window background, so only the layout draws behind the content.
        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Plans));
        }
        title.setText(getResources().getString(R.string.Plans));

        // Only "plans" is checked, but setUp reads plansItems, so both extras must be supplied
        // together.
        if (getIntent().getSerializableExtra("plans") != null) {
            plansItems = (PlansItems) getIntent().getSerializableExtra("plansItems");
            plans = (Plans) getIntent().getSerializableExtra("plans");
            title.setText(plans.getDay() + "  -  " + plans.getName());
            setUp();
        }
    }

    /**
     * Fills each field from plansItems. Count, weight, calories and description are shown only
     * when they are non-null, non-empty and not "0". The name is set when present and never
     * hidden.
     */
    private void setUp() {


        if (plansItems.getName() != null && !plansItems.getName().isEmpty()) {
            name.setText(plansItems.getName() + "");
        }


        // "0" counts as absent, the same value the add form sends for a blank field. For example,
        // count "0" hides count_lay, while "2" shows it with the text "2".
        if (plansItems.getCount() != null && !plansItems.getCount().isEmpty()
                && !plansItems.getCount().equals("0")) {
            count.setText(plansItems.getCount() + "");
            count_lay.setVisibility(View.VISIBLE);
        } else {
            count_lay.setVisibility(View.GONE);
        }

        if (plansItems.getWeight() != null && !plansItems.getWeight().isEmpty()
                && !plansItems.getWeight().equals("0")) {
            weight.setText(plansItems.getWeight() + "");
            weight_lay.setVisibility(View.VISIBLE);
        } else {
            weight_lay.setVisibility(View.GONE);
        }
        if (plansItems.getCalories() != null && !plansItems.getCalories().isEmpty()
                && !plansItems.getCalories().equals("0")) {
            calories.setText(plansItems.getCalories() + "");
            calories.setVisibility(View.VISIBLE);
        } else {
            calories_lay.setVisibility(View.GONE);
        }

        // The description is rendered as HTML through TextTransformer.fromHtml, not as plain text.
        if (plansItems.getDesc() != null && !plansItems.getDesc().isEmpty()
                && !plansItems.getDesc().equals("0")) {
            description_lay.setVisibility(View.VISIBLE);
            description.setText(TextTransformer.fromHtml(plansItems.getDesc()));
        } else {
            description_lay.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Closes without setting a result, since this screen changes nothing.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
