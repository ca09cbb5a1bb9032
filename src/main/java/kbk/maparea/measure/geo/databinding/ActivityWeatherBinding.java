/*
 * Wraps the views of the weather screen layout so callers reach each one through a typed field
 * instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_weather and passes it to bind. bind finds forty-five child views by id, casts
 * each to its field's widget type, and hands them with the root to the private constructor. bind
 * is the only route to an instance, so a returned binding holds every view. A layout lacking any
 * of them fails with an exception naming the first missing id, and the root must be a
 * RelativeLayout, which getRoot returns.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the one
 * view tree given to bind. To wrap a different tree, call bind again and get a new instance.
 */
public final class ActivityWeatherBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, which the ViewBinding interface
     * requires. It is the same object passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Fields are exposed directly rather than through getters. bind rejects a null for each of
     * them before construction, so none is null on an instance.
     */
    public final ImageView back;
    public final TextView currentMore;
    public final RelativeLayout currentWeather;
    /**
     * The six ConstraintLayout fields cwLl1 to cwLl6, like the six TextViews cwTv1 to cwTv6 and
     * the six ImageViews icon1 to icon6, must match the widget classes declared in the layout, or
     * the casts in bind fail.
     */
    public final ConstraintLayout cwLl1;
    public final ConstraintLayout cwLl2;
    public final ConstraintLayout cwLl3;
    public final ConstraintLayout cwLl4;
    public final ConstraintLayout cwLl5;
    public final ConstraintLayout cwLl6;
    public final TextView cwTv1;
    public final TextView cwTv2;
    public final TextView cwTv3;
    public final TextView cwTv4;
    public final TextView cwTv5;
    public final TextView cwTv6;
    public final TextView dailyMore;
    /**
     * dailyWeather and hourlyWeather are the two RecyclerView fields. This class only locates them
     * and attaches no adapter or layout manager.
     */
    public final RecyclerView dailyWeather;
    public final TextView desc;
    public final ImageView divider;
    public final TextView feelsLike;
    public final RelativeLayout header;
    /**
     * Required like dailyWeather: bind throws if the layout drops this view, even if no caller
     * ever uses it.
     */
    public final RecyclerView hourlyWeather;
    public final TextView humidity;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    /**
     * ll1 to ll4 are found by bind like every other field; nothing here sets their children or
     * their visibility.
     */
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final LinearLayout ll4;
    public final TextView maxTemp;
    public final TextView minTemp;
    public final TextView pressure;
    public final TextView speed;
    public final TextView temp;
    /**
     * titleRl1 to titleRl3, header and currentWeather are RelativeLayout children distinct from
     * the root RelativeLayout, which is kept separately in rootView.
     */
    public final RelativeLayout titleRl1;
    public final RelativeLayout titleRl2;
    public final RelativeLayout titleRl3;
    public final TextView visibility;
    public final ImageView weatherImage;
    public final TextView windsFrom;
    public final TextView windsSpeed;

    /**
     * Private and called only from the end of bind's chain of lookups, so no caller can build a
     * binding with null views. Parameter order must match both the field list and the argument
     * list in bind. Many parameters share a type, so swapping two of them would still compile and
     * silently wire the wrong view to a field.
     */
    private ActivityWeatherBinding(RelativeLayout rootView, ImageView back, TextView currentMore, RelativeLayout currentWeather, ConstraintLayout cwLl1, ConstraintLayout cwLl2, ConstraintLayout cwLl3, ConstraintLayout cwLl4, ConstraintLayout cwLl5, ConstraintLayout cwLl6, TextView cwTv1, TextView cwTv2, TextView cwTv3, TextView cwTv4, TextView cwTv5, TextView cwTv6, TextView dailyMore, RecyclerView dailyWeather, TextView desc, ImageView divider, TextView feelsLike, RelativeLayout header, RecyclerView hourlyWeather, TextView humidity, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, TextView maxTemp, TextView minTemp, TextView pressure, TextView speed, TextView temp, RelativeLayout titleRl1, RelativeLayout titleRl2, RelativeLayout titleRl3, TextView visibility, ImageView weatherImage, TextView windsFrom, TextView windsSpeed) {
        // Stored as given; the constructor does no checking of its own and relies on bind having
        // rejected nulls.
        this.rootView = rootView;
        this.back = back;
        this.currentMore = currentMore;
        this.currentWeather = currentWeather;
        this.cwLl1 = cwLl1;
        this.cwLl2 = cwLl2;
        this.cwLl3 = cwLl3;
        this.cwLl4 = cwLl4;
        this.cwLl5 = cwLl5;
        this.cwLl6 = cwLl6;
        this.cwTv1 = cwTv1;
        this.cwTv2 = cwTv2;
        this.cwTv3 = cwTv3;
        this.cwTv4 = cwTv4;
        this.cwTv5 = cwTv5;
        this.cwTv6 = cwTv6;
        this.dailyMore = dailyMore;
        this.dailyWeather = dailyWeather;
        this.desc = desc;
        this.divider = divider;
        this.feelsLike = feelsLike;
        this.header = header;
        this.hourlyWeather = hourlyWeather;
        this.humidity = humidity;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.pressure = pressure;
        this.speed = speed;
        this.temp = temp;
        this.titleRl1 = titleRl1;
        this.titleRl2 = titleRl2;
        this.titleRl3 = titleRl3;
        this.visibility = visibility;
        this.weatherImage = weatherImage;
        this.windsFrom = windsFrom;
        this.windsSpeed = windsSpeed;
    }

    /**
     * Implements ViewBinding.getRoot with a narrower RelativeLayout return type, so callers can
     * use RelativeLayout methods on the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // Returns the same object bind received, cast once at construction.
        return this.rootView;
    }

    /**
     * Convenience overload with no parent. The root is inflated without a container to resolve its
     * XML layout parameters against, and nothing is attached.
     */
    public static ActivityWeatherBinding inflate(LayoutInflater inflater) {
        // Passing false is required here: with a null parent, true would make the overload below
        // call addView on null and throw NullPointerException.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets layout parameters generated by that parent, but
     * never lets the inflater attach it. Attaching is done separately below, so bind receives the
     * inflated root rather than the parent.
     */
    public static ActivityWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is false on purpose. LayoutInflater.inflate with attachToRoot true
        // returns the parent instead of the inflated root, so bind would search the wrong tree and
        // cast the parent to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_weather, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            // Attaching happens before bind. If bind then throws for a missing view, the root has
            // already been added to parent and stays there.
            parent.addView(root);
        }
        // bind either returns a complete binding or throws; inflate adds no handling of its own.
        return bind(root);
    }

    /**
     * Looks up the required views one at a time in a fixed order, each lookup nested inside the
     * success of the previous one, and constructs the binding only when the innermost check
     * passes. The first null lookup falls out of every nested block to the throw at the end.
     * rootView may come from any inflation as long as it contains every id and is itself a
     * RelativeLayout.
     */
    public static ActivityWeatherBinding bind(View rootView) {
        // id holds the id of the most recent lookup, so when a lookup returns null, that id is the
        // one named in the exception. Each step assigns id before calling findChildViewById to
        // keep this true, and a new lookup added without that assignment would report the wrong
        // name.
        int id = R.id.back;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // returning null when nothing matches. A view with the right id but an unrelated widget
        // class fails at the cast on this same line with ClassCastException, before the null check
        // runs.
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // A null here skips every nested block, so later ids are never looked up. When several
        // views are missing, only the first one in this order is named.
        if (back != null) {
            // Example of the reporting: if back is found but current_more is absent, id now equals
            // R.id.current_more, this lookup returns null, and the throw at the end reports the
            // resource name of current_more.
            id = R.id.current_more;
            TextView currentMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentMore != null) {
                id = R.id.current_weather;
                RelativeLayout currentWeather = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (currentWeather != null) {
                    // cwLl1 to cwLl6 are looked up in numeric order. A missing cwLl4, for
                    // instance, is reported only after cwLl1 to cwLl3 have been found.
                    id = R.id.cwLl1;
                    ConstraintLayout cwLl1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (cwLl1 != null) {
                        id = R.id.cwLl2;
                        ConstraintLayout cwLl2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (cwLl2 != null) {
                            id = R.id.cwLl3;
                            ConstraintLayout cwLl3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (cwLl3 != null) {
                                id = R.id.cwLl4;
                                ConstraintLayout cwLl4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (cwLl4 != null) {
                                    id = R.id.cwLl5;
                                    ConstraintLayout cwLl5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (cwLl5 != null) {
                                        id = R.id.cwLl6;
                                        ConstraintLayout cwLl6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (cwLl6 != null) {
                                            // A TextView cast also accepts any subclass declared
                                            // in the layout, so a Button or EditText carrying this
                                            // id would pass.
                                            id = R.id.cwTv1;
                                            TextView cwTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (cwTv1 != null) {
                                                id = R.id.cwTv2;
                                                TextView cwTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (cwTv2 != null) {
                                                    id = R.id.cwTv3;
                                                    TextView cwTv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (cwTv3 != null) {
                                                        id = R.id.cwTv4;
                                                        TextView cwTv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (cwTv4 != null) {
                                                            id = R.id.cwTv5;
                                                            TextView cwTv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (cwTv5 != null) {
                                                                id = R.id.cwTv6;
                                                                TextView cwTv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (cwTv6 != null) {
                                                                    // From here on, snake_case layout ids such as
                                                                    // daily_more and feels_like map to camelCase fields.
                                                                    // Renaming an id in the XML changes its R.id
                                                                    // constant, which requires editing the lookup and
                                                                    // the matching field.
                                                                    id = R.id.daily_more;
                                                                    TextView dailyMore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (dailyMore != null) {
                                                                        id = R.id.daily_weather;
                                                                        // The cast accepts a RecyclerView or any subclass of
                                                                        // it declared in the layout.
                                                                        RecyclerView dailyWeather = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (dailyWeather != null) {
                                                                            id = R.id.desc;
                                                                            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (desc != null) {
                                                                                // divider is cast to ImageView, so the layout must
                                                                                // declare an ImageView or a subclass. A plain View
                                                                                // with this id fails the cast.
                                                                                id = R.id.divider;
                                                                                ImageView divider = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (divider != null) {
                                                                                    id = R.id.feels_like;
                                                                                    TextView feelsLike = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (feelsLike != null) {
                                                                                        // header is a child found inside rootView. The
                                                                                        // search covers only rootView's descendants, so the
                                                                                        // root's own id could not be looked up this way.
                                                                                        id = R.id.header;
                                                                                        RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (header != null) {
                                                                                            id = R.id.hourly_weather;
                                                                                            RecyclerView hourlyWeather = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (hourlyWeather != null) {
                                                                                                id = R.id.humidity;
                                                                                                TextView humidity = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (humidity != null) {
                                                                                                    // icon1 to icon6 follow the same numeric order as
                                                                                                    // the cw views. All six are required: a view hidden
                                                                                                    // in the layout is still found, but a removed one
                                                                                                    // breaks bind.
                                                                                                    id = R.id.icon1;
                                                                                                    ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (icon1 != null) {
                                                                                                        id = R.id.icon2;
                                                                                                        ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (icon2 != null) {
                                                                                                            id = R.id.icon3;
                                                                                                            ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (icon3 != null) {
                                                                                                                id = R.id.icon4;
                                                                                                                ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (icon4 != null) {
                                                                                                                    id = R.id.icon5;
                                                                                                                    ImageView icon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (icon5 != null) {
                                                                                                                        id = R.id.icon6;
                                                                                                                        ImageView icon6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (icon6 != null) {
                                                                                                                            // ll1 to ll4 must be LinearLayouts or subclasses. A
                                                                                                                            // ConstraintLayout or RelativeLayout with one of
                                                                                                                            // these ids fails the cast, since neither extends
                                                                                                                            // LinearLayout.
                                                                                                                            id = R.id.ll1;
                                                                                                                            LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (ll1 != null) {
                                                                                                                                id = R.id.ll2;
                                                                                                                                LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (ll2 != null) {
                                                                                                                                    id = R.id.ll3;
                                                                                                                                    LinearLayout ll3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (ll3 != null) {
                                                                                                                                        id = R.id.ll4;
                                                                                                                                        LinearLayout ll4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (ll4 != null) {
                                                                                                                                            // max_temp and min_temp are separate required
                                                                                                                                            // TextViews. bind sets no text, so they show
                                                                                                                                            // whatever the layout declares until a caller
                                                                                                                                            // changes it.
                                                                                                                                            id = R.id.max_temp;
                                                                                                                                            TextView maxTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (maxTemp != null) {
                                                                                                                                                id = R.id.min_temp;
                                                                                                                                                TextView minTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (minTemp != null) {
                                                                                                                                                    // pressure, speed and temp are looked up in that
                                                                                                                                                    // order, so a missing speed is reported before temp
                                                                                                                                                    // is even searched.
                                                                                                                                                    id = R.id.pressure;
                                                                                                                                                    TextView pressure = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (pressure != null) {
                                                                                                                                                        id = R.id.speed;
                                                                                                                                                        TextView speed = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (speed != null) {
                                                                                                                                                            id = R.id.temp;
                                                                                                                                                            TextView temp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (temp != null) {
                                                                                                                                                                // titleRl1 to titleRl3 each need a RelativeLayout,
                                                                                                                                                                // or a subclass of it, in the layout.
                                                                                                                                                                id = R.id.titleRl1;
                                                                                                                                                                RelativeLayout titleRl1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (titleRl1 != null) {
                                                                                                                                                                    id = R.id.titleRl2;
                                                                                                                                                                    RelativeLayout titleRl2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (titleRl2 != null) {
                                                                                                                                                                        id = R.id.titleRl3;
                                                                                                                                                                        RelativeLayout titleRl3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (titleRl3 != null) {
                                                                                                                                                                            // The field visibility is just the TextView found
                                                                                                                                                                            // under R.id.visibility and has nothing to do with
                                                                                                                                                                            // setVisibility on any view.
                                                                                                                                                                            id = R.id.visibility;
                                                                                                                                                                            TextView visibility = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (visibility != null) {
                                                                                                                                                                                // weather_image is an ImageView lookup like back and
                                                                                                                                                                                // divider; an ImageButton would also pass the cast,
                                                                                                                                                                                // since it extends ImageView.
                                                                                                                                                                                id = R.id.weather_image;
                                                                                                                                                                                ImageView weatherImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (weatherImage != null) {
                                                                                                                                                                                    id = R.id.winds_from;
                                                                                                                                                                                    TextView windsFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (windsFrom != null) {
                                                                                                                                                                                        // winds_speed is the last lookup, so reaching the
                                                                                                                                                                                        // return below means all forty-five children were
                                                                                                                                                                                        // found and cast.
                                                                                                                                                                                        id = R.id.winds_speed;
                                                                                                                                                                                        TextView windsSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (windsSpeed != null) {
                                                                                                                                                                                            // The root is cast to RelativeLayout only here,
                                                                                                                                                                                            // after every child is found. A root of the wrong
                                                                                                                                                                                            // type therefore surfaces as ClassCastException only
                                                                                                                                                                                            // for a layout that otherwise has every view. The
                                                                                                                                                                                            // arguments must stay in the constructor's parameter
                                                                                                                                                                                            // order.
                                                                                                                                                                                            return new ActivityWeatherBinding((RelativeLayout) rootView, back, currentMore, currentWeather, cwLl1, cwLl2, cwLl3, cwLl4, cwLl5, cwLl6, cwTv1, cwTv2, cwTv3, cwTv4, cwTv5, cwTv6, dailyMore, dailyWeather, desc, divider, feelsLike, header, hourlyWeather, humidity, icon1, icon2, icon3, icon4, icon5, icon6, ll1, ll2, ll3, ll4, maxTemp, minTemp, pressure, speed, temp, titleRl1, titleRl2, titleRl3, visibility, weatherImage, windsFrom, windsSpeed);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // name of the form package:type/entry, for example kbk.maparea.measure.geo:id/desc when
        // desc is missing. getResourceName itself throws Resources.NotFoundException if the id has
        // no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
