/*
 * Lets the user pick a country and, when the type is "1" and that country has cities, then a city,
 * and hands the choice back to the caller as a result Intent. getCountries loads the list from the
 * web service on a new thread and delivers it on the main thread, where setUpCountries builds the
 * country adapter over the shared countries list. A country tap either opens the city list through
 * setUpCities or finishes at once. The search box filters whichever list is visible. The isBack
 * flag decides whether back returns to the country list or closes the screen.
 */
package com.fennovel.ui.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.City;
import com.fennovel.data.model.Country;
import com.fennovel.data.response.CountriesResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.adapters.CityAdapter;
import com.fennovel.ui.adapters.CountryAdapter;
import com.fennovel.ui.interfaces.OnCityClickListener;
import com.fennovel.ui.interfaces.OnCountryClickListener;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout is applied by Spork.bind in onCreate, and each BindView field below is filled from it
 * by that same call.
 */
@BindLayout(R.layout.activity_countries_city_list)
public class CountryCityActivity extends AppActivity {

    @BindView(R.id.recyclerview_country)
    RecyclerView recyclerview_country;
    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerview_city;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The country adapter is built over this same list, which is cleared and refilled on each
     * successful load.
     */
    ArrayList<Country> countries = new ArrayList<>();
    CountryAdapter countryAdapter;
    CityAdapter cityAdapter;
    Intent intent;
    /**
     * Defaults to "1", the only value that opens the city list and shows the country search hint;
     * any other value from the "type" extra makes a country tap finish at once.
     */
    String type="1";
    Subscription subscription;
    String code="";
    /**
     * Filled by a country tap and copied into the result Intent together with the city fields.
     */
    String country_id="";
    String country_name="";
    String city_id;
    String city_name;
    String image="";
    String currency_code="";
    /**
     * True while the country list is shown; false once a country with cities opens the city list,
     * so back returns to the countries instead of finishing.
     */
    boolean isBack=true;
    int level=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which reads the bound views right away.
        Spork.bind(this);

        initialization();

    }
    private void initialization(){

        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.countrySelect));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCountries();
            }
        });
        // Keeps the default "1" when the caller passes no type extra.
        if(getIntent().getStringExtra("type")!=null)
        type=getIntent().getStringExtra("type");



        SearchManager searchManager=(SearchManager)getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(type.equals("1")?getResources().getString(R.string.searchCountry):getResources().getString(R.string.searchCity));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only one list is visible at a time, so the query filters just that list's
                // adapter; each adapter stays null until its list is first built, hence the null
                // checks.
                if(recyclerview_country.getVisibility()==View.VISIBLE) {
                    if(countryAdapter!=null)
                        countryAdapter.getFilter().filter(query);
                }else if(recyclerview_city.getVisibility()==View.VISIBLE){
                    if(cityAdapter!=null)
                        cityAdapter.getFilter().filter(query);
                }
                // Returning true marks the submit as handled by this listener, so SearchView takes
                // no default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(recyclerview_country.getVisibility()==View.VISIBLE) {
                    if(countryAdapter!=null)
                        countryAdapter.getFilter().filter(newText);
                }else if(recyclerview_city.getVisibility()==View.VISIBLE){
                    if(cityAdapter!=null)
                        cityAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // Reaches the appcompat SearchView's internal close button, search icon and text field by
        // their ids so they can be tinted with the same colour.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        ImageView searchViewIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        searchViewIcon.setColorFilter(getResources().getColor(R.color.back_color));
        EditText searchCloseIcon = (EditText) searchView.findViewById(R.id.search_src_text);
        searchCloseIcon.setHintTextColor(getResources().getColor( R.color.back_color));
        searchCloseIcon.setTextColor(getResources().getColor(R.color.back_color));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text without submitting, then filters the visible list with an empty
                // string so it shows all its items again.
                searchView.setQuery("", false);
                if(recyclerview_country.getVisibility()==View.VISIBLE) {
                    if(countryAdapter!=null)
                        countryAdapter.getFilter().filter("");
                }else if(recyclerview_city.getVisibility()==View.VISIBLE){
                    if(cityAdapter!=null)
                        cityAdapter.getFilter().filter("");
                }

                hideInputType();
            }
        });

        title.setText(getResources().getString(R.string.countrySelect));

        // The first load starts here; later loads come from pull-to-refresh, which calls the same
        // method.
        getCountries();
    }

    private void getCountries(){
        swipeRefreshLayout.setRefreshing(true);
         // The request is built from Tools.md5 of the gym setting id and the inherited language
         // value. Callbacks are observed on the main thread so they can touch views. The
         // subscription is kept so back and onDestroy can cancel it.
         subscription=WebService.getInstance().getRouter().getCountries(Tools.md5(settings.getGymSetting().getId()),language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountriesResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error first stops the refresh indicator.
                        swipeRefreshLayout.setRefreshing(false);
                        if (e instanceof HttpException) {
                            HttpException response = (HttpException) e;
                        } else if (e instanceof IOException) {
                            showConnectionStatus(false);
                        }else{

                            String error=e.getMessage();
                        }

                    }

                    @Override
                    public void onNext(CountriesResponse countryResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clearing first makes a refresh replace the list rather than append to
                        // it.
                        countries.clear();
                        countries.addAll(countryResponse.getResponse());

                        setUpCountries();

                    }
                });
    }

    private void setUpCountries(){

        // A new layout manager and adapter are made on each non-empty load; an empty response
        // skips this step.
        if(countries.size()>0){

            LinearLayoutManager layoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
            recyclerview_country.setLayoutManager(layoutManager);
            countryAdapter=new CountryAdapter(countries, this, new OnCountryClickListener() {
                @Override
                public void onCountry(Country country) {
                    intent=new Intent();
                    // Appending "" turns the id into a String whatever its numeric type.
                    country_id =country.getId()+"";
                    country_name=country.getName();
                    image=country.getImage();
                    currency_code=country.getCurrency_code();
                    Tools.log("country1  ",country_id+" - "+country_name+" - "+country_id+" - "+currency_code+" - "+code);
                    // Example: with type "1" and a country holding 3 cities, the tap opens the
                    // city list. With no cities, a null list, or any other type, it finishes with
                    // this country and empty city fields.
                    if(country.getCities()!=null&&country.getCities().size()>0 &&type.equals("1")){
                        level=2;
                        isBack=false;
                        setUpCities(country.getCities());
                    }else {

                        intent = new Intent();
                        city_id = "";
                        city_name = "";
                        intent.putExtra("code", code + "");
                        intent.putExtra("flag", image);
                        intent.putExtra("name", country_name);
                        intent.putExtra("currency_code", currency_code);
                        intent.putExtra("country_id", country_id + "");
                        intent.putExtra("city_id", city_id + "");
                        intent.putExtra("city_name", city_name + "");

                        // "true" tells the caller a selection was made; leaving the country list
                        // by back sends "false".
                        intent.putExtra("update", "true");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
            recyclerview_country.setAdapter(countryAdapter);
        }

    }

    private void setUpCities(ArrayList<City> cities){
        Tools.log("cities ",cities.size()+"");
        title.setText(getResources().getString(R.string.selectCity));
        searchView.setQueryHint(getResources().getString(R.string.selectCity));
        // Hiding the country list also moves search filtering over to the city adapter, since the
        // listeners check visibility.
        recyclerview_country.setVisibility(View.GONE);
        recyclerview_city.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerview_city.setLayoutManager(layoutManager);
        cityAdapter=new CityAdapter(cities, this, new OnCityClickListener() {
            @Override
            public void onItemClick(City city, int pos) {
                // Joined with the country fields saved by the earlier country tap to form the full
                // result.
                city_id=city.getId()+"";
                city_name=city.getName();
                intent=new Intent();
                intent.putExtra("code",code+"");
                intent.putExtra("flag",image);
                intent.putExtra("name",country_name);
                intent.putExtra("currency_code",currency_code);
                intent.putExtra("country_id",country_id+"");
                intent.putExtra("city_id",city_id+"");
                intent.putExtra("city_name",city_name);
                intent.putExtra("update","true");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerview_city.setAdapter(cityAdapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // noinspection SimplifiableIfStatement
        if (itemId == android.R.id.home) {
            // Sends the toolbar up button through the same back logic as the system back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Any pending load is cancelled on every back press, even when only leaving the city list.
        if(subscription!=null)
            subscription.unsubscribe();
        if(!isBack){
            // Return from the city list to the country list
            isBack=true;
            title.setText(getResources().getString(R.string.countrySelect));
            // The query is not cleared here, so the country list keeps whatever filter it had
            // before the city list opened.
            searchView.setQueryHint(getResources().getString(R.string.countrySelect));
            recyclerview_country.setVisibility(View.VISIBLE);
            recyclerview_city.setVisibility(View.GONE);

        }else {

            // Leaving the country list still finishes with RESULT_OK, so callers must read the
            // "update" extra to tell a cancel from a choice.
            intent = new Intent();
            intent.putExtra("update", "false");
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops further callbacks from reaching views of the destroyed activity.
        if(subscription!=null)
            subscription.unsubscribe();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }
}
