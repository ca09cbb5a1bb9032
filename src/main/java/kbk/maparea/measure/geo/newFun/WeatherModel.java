/*
 * A mutable holder for one weather entry, filled field by field through setters while a reply is
 * parsed and then read through a few getters. No setter validates or converts its argument: text
 * values are stored as given. Only dt, the day, minimum and maximum temperatures, the description
 * and the icon can be read back from this class.
 */
package kbk.maparea.measure.geo.newFun;

/**
 * One current, daily or hourly weather entry parsed from the OpenWeatherMap replies. Times are
 * epoch milliseconds as text, temperatures carry a trailing "°".
 */
public class WeatherModel {
    /**
     * Every String field is null until its setter runs, so an entry whose reply lacked a value
     * returns null from the matching getter.
     */
    private String areaName;
    /**
     * Kept as text; any date formatting or arithmetic needs parsing it first.
     */
    private String dt;
    private String sunrise;
    private String sunset;
    private String pressure;
    private String humidity;
    private String speed;
    private String deg;
    private String gust;
    private String clouds;
    private String pop;
    /**
     * The temperature fields hold display text with the degree sign, not numbers.
     */
    private String tempDay;
    private String tempMin;
    private String tempMax;
    private String tempMorn;
    private String tempEve;
    private String tempNight;
    private String feelLikeDay;
    private String feelLikeEve;
    private String feelLikeMorn;
    private String feelLikeNight;
    private String weatherMain;
    private String weatherDescription;
    private String weatherIcon;
    private String dewPoint;
    private String visibility;
    /**
     * Unlike the text fields, sunR, sunS and uvi are numeric and read as 0 until set, which cannot
     * be told apart from a real zero.
     */
    private float sunR;
    private float sunS;
    private float uvi;

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Returns the stored text unchanged; any conversion to a time is left to the caller.
     */
    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setDeg(String deg) {
        this.deg = deg;
    }

    public void setGust(String gust) {
        this.gust = gust;
    }

    public void setClouds(String clouds) {
        this.clouds = clouds;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    /**
     * The trailing degree sign means this value must have that character removed before it can be
     * parsed as a number.
     */
    public String getTempDay() {
        return tempDay;
    }

    public void setTempDay(String tempDay) {
        this.tempDay = tempDay;
    }

    public String getTempMin() {
        return tempMin;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }

    /**
     * Returns display text, so comparing two maxima as strings does not compare them numerically;
     * for example, "9°" sorts after "10°".
     */
    public String getTempMax() {
        return tempMax;
    }

    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    public void setTempMorn(String tempMorn) {
        this.tempMorn = tempMorn;
    }

    public void setTempEve(String tempEve) {
        this.tempEve = tempEve;
    }

    public void setTempNight(String tempNight) {
        this.tempNight = tempNight;
    }

    public void setFeelLikeDay(String feelLikeDay) {
        this.feelLikeDay = feelLikeDay;
    }

    public void setFeelLikeEve(String feelLikeEve) {
        this.feelLikeEve = feelLikeEve;
    }

    public void setFeelLikeMorn(String feelLikeMorn) {
        this.feelLikeMorn = feelLikeMorn;
    }

    public void setFeelLikeNight(String feelLikeNight) {
        this.feelLikeNight = feelLikeNight;
    }

    public void setWeatherMain(String weatherMain) {
        this.weatherMain = weatherMain;
    }

    public String getWeatherDescription() {
        return weatherDescription;
    }

    public void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    /**
     * Returns the stored icon code as text, or null if no entry value was set.
     */
    public String getWeatherIcon() {
        return weatherIcon;
    }

    /**
     * Stored as given; an empty string is kept as is, not replaced with null.
     */
    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public void setDewPoint(String dewPoint) {
        this.dewPoint = dewPoint;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setSunR(float sunR) {
        this.sunR = sunR;
    }

    public void setSunS(float sunS) {
        this.sunS = sunS;
    }

    /**
     * Takes a float, so the parser supplies a number here rather than text.
     */
    public void setUvi(float uvi) {
        this.uvi = uvi;
    }
}
