/*
 * Shows a customer's progress history as two line charts, weight and BMI, built from the
 * ProgressResponse passed in the intent. Both charts are filled once during initialization. Each
 * record becomes a point whose x value is its position in the response list, and the x-axis label
 * at that position is the record's formatted creation date. The two tab labels switch which chart
 * is visible by swapping their backgrounds and text colours.
 */
package com.fennovel.ui.activities.body;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fennovel.R;
import com.fennovel.data.model.Progress;
import com.fennovel.data.response.ProgressResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

@BindLayout(R.layout.activity_body_progress_chart)
public class ProgressChartActivity extends AppActivity {

    ////views///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.chart_weight)
    LineChartView chart_weight;
    @BindView(R.id.chart_bmi)
    LineChartView chart_bmi;

    /**
     * Read from the "progressResponse" intent extra. When the extra is absent this stays null and
     * neither chart is given data.
     */
    ProgressResponse progressResponse;


    @BindView(R.id.bmi_tv)
    TextView bmi_tv;
    @BindView(R.id.weight_tv)
    TextView weight_tv;

    //////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    //////////////////////initialization/////////////////////////////////////////
    private void initialization() {
        title.setText(getResources().getString(R.string.bodyProgress));
        this.getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both charts are built only when the extra exists, so the setUp methods can use
        // progressResponse without a null check.
        if (getIntent().getSerializableExtra("progressResponse") != null) {
            progressResponse = (ProgressResponse) getIntent().getSerializableExtra("progressResponse");
            setUpChartWeight();
            setUpChartBMI();
        }

    }


    ///////////////////////////////////////////////////////////////////////////////////////
    private void setUpChartBMI() {
        // One point per record: x is the list index and y is the record's bmi string parsed as a
        // float. Float.parseFloat throws if the string is not numeric.
        final List<PointValue> progress_w = new ArrayList<>();
        final List<AxisValue> values = new ArrayList<>();
        // Labels are placed at the same indexes as the points, so each point lines up with its own
        // date. The order follows the response list.
        for (int i_d = 0; i_d < progressResponse.getResponse().size(); i_d++)
            values.add(i_d, new AxisValue(i_d).setLabel(Tools.convertDateChart(progressResponse.getResponse().get(i_d).getCreated_at())));
        for (int i = 0; i < progressResponse.getResponse().size(); i++) {
            progress_w.add(new PointValue(i, Float.parseFloat(progressResponse.getResponse().get(i).getBmi())));
        }

        final Line line = new Line(progress_w).setColor(getResources().getColor(R.color.back_color));
        // Now that we have our lines in a list, we create the final LineChartData object with the list as parameter:
        final List<Line> lines = new ArrayList<Line>();
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis();
        axisX.setValues(values);
        axisX.setTextSize(11);
        axisX.setName(getResources().getString(R.string.date));
        axisX.setTextColor(getResources().getColor(R.color.back_color));

        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();
        axisY.setName(getResources().getString(R.string.bmiRate));
        axisY.setTextColor(getResources().getColor(R.color.back_color));
        axisY.setTextSize(13);

        data.setAxisYLeft(axisY);
        chart_bmi.setLineChartData(data);
        // The maximum viewport is computed from the data just set. Copying it into both the
        // maximum and the current viewport makes the chart open showing every point.
        Viewport viewport = new Viewport(chart_bmi.getMaximumViewport());

        chart_bmi.setMaximumViewport(viewport);
        chart_bmi.setCurrentViewport(viewport);
    }

    /**
     * Builds the same chart as setUpChartBMI, but plots each record's weight string and labels the
     * y axis with the weight-rate string.
     */
    private void setUpChartWeight() {
        final List<PointValue> progress_w = new ArrayList<>();
        final List<AxisValue> values = new ArrayList<>();
        for (int i_d = 0; i_d < progressResponse.getResponse().size(); i_d++)
            values.add(i_d, new AxisValue(i_d).setLabel(Tools.convertDateChart(progressResponse.getResponse().get(i_d).getCreated_at())));
        for (int i = 0; i < progressResponse.getResponse().size(); i++) {
            progress_w.add(new PointValue(i, Float.parseFloat(progressResponse.getResponse().get(i).getWeight())));
        }

        final Line line = new Line(progress_w).setColor(getResources().getColor(R.color.back_color));
        // Now that we have our lines in a list, we create the final LineChartData object with the list as parameter:
        final List<Line> lines = new ArrayList<Line>();
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis();
        axisX.setValues(values);
        axisX.setTextSize(11);
        axisX.setName(getResources().getString(R.string.date));
        axisX.setTextColor(getResources().getColor(R.color.back_color));

        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();
        axisY.setName(getResources().getString(R.string.WeightRate));
        axisY.setTextColor(getResources().getColor(R.color.back_color));
        axisY.setTextSize(13);

        data.setAxisYLeft(axisY);
        chart_weight.setLineChartData(data);
        Viewport viewport = new Viewport(chart_weight.getMaximumViewport());

        chart_weight.setMaximumViewport(viewport);
        chart_weight.setCurrentViewport(viewport);
    }

    //////////////////////////////////////ON CLICK BTNS///////////////
    @BindClick(R.id.weight_tv)
    void weight_tv() {
        // Marks the weight tab as selected and the BMI tab as unselected, then shows only the
        // weight chart. bmi_tv mirrors this for the BMI chart.
        bmi_tv.setBackgroundResource(R.drawable.round_white_right);
        weight_tv.setBackgroundResource(R.drawable.round_appcolor_left);
        bmi_tv.setTextColor(getResources().getColor(R.color.back_color));
        weight_tv.setTextColor(getResources().getColor(R.color.white));
        chart_weight.setVisibility(View.VISIBLE);
        chart_bmi.setVisibility(View.GONE);
    }
    @BindClick(R.id.bmi_tv)
    void bmi_tv() {
        bmi_tv.setBackgroundResource(R.drawable.round_appcolor_right);
        weight_tv.setBackgroundResource(R.drawable.round_white_left);
        bmi_tv.setTextColor(getResources().getColor(R.color.white));
        weight_tv.setTextColor(getResources().getColor(R.color.back_color));
        chart_weight.setVisibility(View.GONE);
        chart_bmi.setVisibility(View.VISIBLE);
    }


    //////////////////////////////////////////action bar listener/////////////////////////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /////////////////////back button///////////
    @Override
    public void onBackPressed() {
        // Only closes the screen; no result is set for the caller.
        finish();

    }

}
