/*
 * Fetches current conditions, a daily forecast and an hourly forecast for a coordinate taken from
 * the intent, then shows them in this screen and two list adapters. GetDataFromAPI shows a
 * blocking progress dialog, runs the three GET requests one after another in the background, and
 * on the main thread hands each response to its own parser. Each parser fills shared state:
 * loadCurrentWeather sets the public string fields, while loadDailyWeather and loadHourlyWeather
 * rebuild the model lists. loadData must come last because it reads all of that state. It throws
 * when the current-weather fields never got values.
 */
package kbk.maparea.measure.geo.newFun;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivityWeatherBinding;
import kbk.maparea.measure.geo.databinding.CustomProgressDialogBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherActivity extends BaseActivity {
    ActivityWeatherBinding binding;

    /**
     * Sent as the appid query parameter on every request.
     */
    public static String key = "YOUR_OPENWEATHERMAP_API_KEY";
    /**
     * The service addresses; onCreate takes the ones not set yet from the settings (R.string).
     */
    public static String CurrentWeatherUrl;
    public static String SixteenDayWeatherUrl;
    public static String HourlyUrl;

    /**
     * Written by loadCurrentWeather and read by loadData; they stay null until a current-weather
     * response parses.
     */
    public String sunrise;
    public String sunset;
    public String temp;
    public String minTemp;
    public String maxTemp;
    public String description;
    public String icon;
    public String feelLike;
    public String humidity;
    public String windsFrom;
    public String windsSpeed;
    public String pressure;
    public String visibility;
    public String areaName;
    public String dt;

    double latitude;
    double longitude;

    /**
     * arrayList holds the daily forecast and arrayListHourly the hourly one, and both go to
     * adapters in loadData. arrayListDaily gets only a time and UV index per day from the hourly
     * response.
     */
    public ArrayList<WeatherModel> arrayList = new ArrayList<>();
    public ArrayList<WeatherModel> arrayListHourly = new ArrayList<>();
    public ArrayList<WeatherModel> arrayListDaily = new ArrayList<>();

    GetDataFromAPI getDataFromAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // These defaults apply only when the intent carries no coordinates.
        latitude = getIntent().getDoubleExtra("latitude", 21.1702);
        longitude = getIntent().getDoubleExtra("longitude", 72.8311);

        reSize();

        // The fields are static, so resources are read only the first time in a process. Each base
        // string must end where a query parameter can start, since the request code appends "lat="
        // directly.
        if (CurrentWeatherUrl == null) CurrentWeatherUrl = getString(R.string.CurrentWeatherUrl);
        if (SixteenDayWeatherUrl == null) SixteenDayWeatherUrl = getString(R.string.SixteenDayWeatherUrl);
        if (HourlyUrl == null) HourlyUrl = getString(R.string.HourlyUrl);

        // An AsyncTask instance can run only once; a new one is created for each activity
        // instance.
        getDataFromAPI = new GetDataFromAPI();
        getDataFromAPI.execute();

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.back.setAlpha(0.5f);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.back.setAlpha(1f);
                    }
                }, 100);
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving its destroyed activity when the
        // task is still running.
        if (getDataFromAPI != null && getDataFromAPI.dialog != null && getDataFromAPI.dialog.isShowing()) getDataFromAPI.dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Inside this class, binding means the progress dialog's layout and shadows the activity's
     * binding field. dialog is created in onPreExecute, read by onDestroy, and dismissed in
     * onPostExecute.
     */
    class GetDataFromAPI extends AsyncTask<String, Void, String> {

        String currentResponse, dailyResponse, hourlyResponse;
        CustomProgressDialogBinding binding;
        Dialog dialog;
        /**
         * Sent as units=metric, which matches the C°, m/s and hPa labels loadData adds.
         */
        String tempUnit = "metric";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding = CustomProgressDialogBinding.inflate(getLayoutInflater());

            dialog = new Dialog(WeatherActivity.this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible and
            // not the dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(false);
            // swallow every key so the progress dialog cannot be dismissed
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            Glide.with(WeatherActivity.this).load(R.drawable.loading).into(binding.loading);
            Resizer.setSize(binding.getRoot(), 515, 390, true);
            Resizer.setSize(binding.loading, 190, 170, true);

            dialog.show();

        }

        /**
         * The three requests run one after another on the background thread, and all three finish
         * before onPostExecute runs. Results are kept in fields rather than returned.
         */
        @Override
        protected String doInBackground(String... strings) {

            // current weather
            currentResponse = HttpRequest.excuteGet(CurrentWeatherUrl + "lat=" + latitude + "&lon=" + longitude + "&units=" + tempUnit + "&appid=" + key);
            // 16-day forecast
            dailyResponse = HttpRequest.excuteGet(SixteenDayWeatherUrl + "lat=" + latitude + "&lon=" + longitude + "&units=" + tempUnit + "&cnt=15" + "&appid=" + key);
            // hourly forecast
            hourlyResponse = HttpRequest.excuteGet(HourlyUrl + "lat=" + latitude + "&lon=" + longitude + "&units=" + tempUnit + "&appid=" + key);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // json parsing of currentResponse
            try {
                // Each response is parsed in its own try, so a null (isEmpty then throws) or bad
                // response only skips that section and the later sections still load.
                if (!currentResponse.isEmpty()) loadCurrentWeather(currentResponse);
            } catch (Exception e) {
                Log.d("TAG", "onPostExecute: ");
            }

            // json parsing of dailyResponse
            try {
                if (!dailyResponse.isEmpty()) loadDailyWeather(dailyResponse);
            } catch (Exception e) {
                Log.d("TAG", "onPostExecute: ");
            }

            //json parsing of hourlyResponse
            try {
                if (!hourlyResponse.isEmpty()) loadHourlyWeather(hourlyResponse);
            } catch (Exception e) {
                Log.d("TAG", "onPostExecute: ");
            }

            // show data in activity

            try {
                // The dialog is dismissed first so it goes away even when loadData throws. If
                // currentResponse never parsed, loadData fails on its null fields and the catch says
                // so.
                dialog.dismiss();
                loadData();
            } catch (Exception e) {
                Toast.makeText(WeatherActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Parses the current-weather JSON into the activity's string fields, using only the first
     * entry of the "weather" array. A missing key stops parsing at that point, so fields already
     * assigned keep their new values and the rest keep their previous ones.
     */
    public void loadCurrentWeather(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // get weather array and object
            JSONObject current = jsonObject.getJSONObject("main");
            JSONObject weather = jsonObject.getJSONArray("weather").getJSONObject(0);
            JSONObject wind = jsonObject.getJSONObject("wind");
            JSONObject sys = jsonObject.getJSONObject("sys");

            icon = weather.getString("icon");
            // Appending "000" turns Unix seconds into milliseconds as text, so "12" becomes
            // "12000".
            sunrise = sys.getString("sunrise") + "000";
            sunset = sys.getString("sunset") + "000";
            temp = current.getString("temp") + "°";
            minTemp = current.getString("temp_min") + "°";
            maxTemp = current.getString("temp_max") + "°";
            description = weather.getString("description");
            feelLike = current.getString("feels_like");
            humidity = current.getString("humidity");
            windsFrom = wind.getString("deg");
            windsSpeed = "" + wind.getString("speed");
            pressure = current.getString("pressure");
            visibility = jsonObject.getString("visibility");
            areaName = jsonObject.getString("name");
            dt = jsonObject.getString("dt");

        } catch (Exception e) {
            Log.e("TAG", "onPostExecute: " + e);
        }
    }

    public void loadDailyWeather(String response) {
        // Clearing first means a failed parse leaves only the days read before the failing entry,
        // or an empty list.
        arrayList.clear();
        try {
            JSONObject jsonObject2 = new JSONObject(response);
            // get city array and object
            JSONObject city = jsonObject2.getJSONObject("city");
            JSONArray listArray = jsonObject2.getJSONArray("list");

            for (int i = 0; i < listArray.length(); i++) {
                JSONObject jsonObject = listArray.getJSONObject(i);
                JSONObject temp = jsonObject.getJSONObject("temp");
                JSONObject feels_like = jsonObject.getJSONObject("feels_like");
                JSONArray weather = jsonObject.getJSONArray("weather");

                WeatherModel weatherModel = new WeatherModel();
                // Every day gets the same area name from the response's single "city" object.
                weatherModel.setAreaName(city.getString("name"));
                weatherModel.setDt(jsonObject.getString("dt") + "000");
                weatherModel.setSunrise(jsonObject.getString("sunrise") + "000");
                weatherModel.setSunset(jsonObject.getString("sunset") + "000");
                weatherModel.setPressure(jsonObject.getString("pressure"));
                weatherModel.setHumidity(jsonObject.getString("humidity"));
                weatherModel.setSpeed(jsonObject.getString("speed"));
                weatherModel.setDeg(jsonObject.getString("deg"));
                // "gust" is optional, so a day without it gets an empty string.
                weatherModel.setGust(jsonObject.optString("gust"));
                weatherModel.setClouds(jsonObject.getString("clouds"));
                weatherModel.setPop(jsonObject.getString("pop"));
                weatherModel.setTempDay(temp.getString("day") + "°");
                weatherModel.setTempMin(temp.getString("min") + "°");
                weatherModel.setTempMax(temp.getString("max") + "°");
                weatherModel.setTempMorn(temp.getString("morn") + "°");
                weatherModel.setTempEve(temp.getString("eve") + "°");
                weatherModel.setTempNight(temp.getString("night") + "°");
                weatherModel.setFeelLikeDay(feels_like.getString("day"));
                weatherModel.setFeelLikeEve(feels_like.getString("eve"));
                weatherModel.setFeelLikeMorn(feels_like.getString("morn"));
                weatherModel.setFeelLikeNight(feels_like.getString("night"));
                weatherModel.setWeatherMain(weather.getJSONObject(0).getString("main"));
                weatherModel.setWeatherDescription(weather.getJSONObject(0).getString("description"));
                weatherModel.setWeatherIcon(weather.getJSONObject(0).getString("icon"));
                // Float has about seven significant digits, so the millisecond value is stored
                // only approximately here, while setSunrise keeps the exact string.
                weatherModel.setSunR(Float.parseFloat(jsonObject.getString("sunrise") + "000"));
                weatherModel.setSunS(Float.parseFloat(jsonObject.getString("sunset") + "000"));

                arrayList.add(weatherModel);
            }
        } catch (Exception e) {
            Log.e("TAG", "onPostExecute: " + e);
        }
    }

    /**
     * Both lists are cleared up front, and the hourly array is parsed before the daily one. An
     * exception partway through the hourly loop therefore also leaves arrayListDaily empty.
     */
    public void loadHourlyWeather(String response) {
        arrayListHourly.clear();
        arrayListDaily.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // get hourly and daily array and object
            JSONArray hourlyArray = jsonObject.getJSONArray("hourly");
            JSONArray dailyArray = jsonObject.getJSONArray("daily");

            for (int i = 0; i < hourlyArray.length(); i++) {
                JSONObject current = hourlyArray.getJSONObject(i);
                JSONArray weather = current.getJSONArray("weather");
                // A missing or non-numeric "uvi" throws here, before the model is built, so that
                // hour and every later one are dropped.
                float uvi = Float.parseFloat(current.getString("uvi"));

                WeatherModel hourly = new WeatherModel();
                hourly.setDt(current.getString("dt") + "000");
                hourly.setTempDay(current.getString("temp") + "°");
                hourly.setFeelLikeDay(current.getString("feels_like"));
                hourly.setPressure(current.getString("pressure"));
                hourly.setHumidity(current.getString("humidity"));
                hourly.setDewPoint(current.getString("dew_point"));
                hourly.setUvi(uvi);
                hourly.setClouds(current.getString("clouds"));
                hourly.setVisibility(current.getString("visibility"));
                hourly.setSpeed(current.getString("wind_speed"));
                hourly.setDeg(current.getString("wind_deg"));
                // As with the daily list, an hour without "wind_gust" gets an empty string.
                hourly.setGust(current.optString("wind_gust"));
                hourly.setPop(current.getString("pop"));
                hourly.setWeatherMain(weather.getJSONObject(0).getString("main"));
                hourly.setWeatherDescription(weather.getJSONObject(0).getString("description"));
                hourly.setWeatherIcon(weather.getJSONObject(0).getString("icon"));

                arrayListHourly.add(hourly);
            }

            // Only the timestamp and UV index are taken from each daily entry.
            for (int j = 0; j < dailyArray.length(); j++) {
                JSONObject current = dailyArray.getJSONObject(j);

                WeatherModel daily = new WeatherModel();

                daily.setDt(current.getString("dt") + "000");
                daily.setUvi(Float.parseFloat(current.getString("uvi")));

                arrayListDaily.add(daily);
            }

        } catch (Exception e) {
            Log.e("TAG", "onPostExecute: " + e);
        }
    }

    /**
     * This needs every field from currentResponse to be non-null. windsSpeed is printed as a double, so
     * "3" shows as "3.0", and visibility must be an integer string such as "10000".
     */
    public void loadData() {
        // "21.5°" becomes "21.5 C°"; the degree sign was appended by loadCurrentWeather.
        binding.temp.setText(temp.replace("°", " C°"));
        binding.minTemp.setText(minTemp.replace("°", " C°"));
        binding.maxTemp.setText(maxTemp.replace("°", " C°"));

        binding.speed.setText("" + Double.parseDouble(windsSpeed));
        binding.desc.setText(description);

        // The icon code from the first weather entry picks the image, so "10d" loads .../10d.png;
        // Glide decodes it at 300×300.
        Glide.with(this).load("http://openweathermap.org/img/wn/" + icon + ".png").override(300, 300).into(binding.weatherImage);

        binding.feelsLike.setText(feelLike + " C°");
        binding.humidity.setText(humidity + " %");
        binding.windsFrom.setText(windsFrom);
        binding.windsSpeed.setText(Double.parseDouble(windsSpeed) + " m/s");
        binding.pressure.setText(pressure + " hPa");
        binding.visibility.setText(Integer.parseInt(visibility) + " m");

        // The adapters receive the lists built in loadDailyWeather and loadHourlyWeather, which
        // may be empty or partial.
        dailyListAdapter = new DailyListAdapter(this, arrayList);
        binding.dailyWeather.setAdapter(dailyListAdapter);
        binding.dailyWeather.setNestedScrollingEnabled(false);

        hourlyListAdapter = new HourlyListAdapter(this, arrayListHourly);
        binding.hourlyWeather.setAdapter(hourlyListAdapter);

    }

    DailyListAdapter dailyListAdapter;
    HourlyListAdapter hourlyListAdapter;

    /**
     * Sets every view to a fixed size through Resizer. It runs before the request starts, so the
     * layout is sized while the progress dialog is showing.
     */
    public void reSize() {
        Resizer.getheightandwidth(this);

        Resizer.setSize(binding.header, 1080, 150, true);
        Resizer.setSize(binding.back, 70, 70, true);

        Resizer.setSize(binding.currentWeather, 935, 565, true);
        Resizer.setWidth(this, binding.ll2, 870);
        Resizer.setSize(binding.divider, 670, 3, true);
        Resizer.setSize(binding.weatherImage, 254, 254, true);

        Resizer.setSize(binding.titleRl1, 990, 150, true);
        Resizer.setSize(binding.titleRl2, 990, 150, true);
        Resizer.setSize(binding.titleRl3, 990, 150, true);
        Resizer.setSize(binding.ll3, 990, 1565, true);

        Resizer.setSize(binding.ll4, 1040, 360, true);

        Resizer.setSize(binding.cwLl1, 316, 358, true);
        Resizer.setSize(binding.cwLl2, 316, 358, true);
        Resizer.setSize(binding.cwLl3, 316, 358, true);
        Resizer.setSize(binding.cwLl4, 316, 358, true);
        Resizer.setSize(binding.cwLl5, 316, 358, true);
        Resizer.setSize(binding.cwLl6, 316, 358, true);

        Resizer.setSize(binding.icon1, 123, 122, true);
        Resizer.setSize(binding.icon2, 123, 122, true);
        Resizer.setSize(binding.icon3, 123, 122, true);
        Resizer.setSize(binding.icon4, 123, 122, true);
        Resizer.setSize(binding.icon5, 123, 122, true);
        Resizer.setSize(binding.icon6, 123, 122, true);

        Resizer.setMargin(binding.back, 40, 0, 40, 0);
        Resizer.setMargin(binding.weatherImage, 30, 30, 30, 30);
    }
}
