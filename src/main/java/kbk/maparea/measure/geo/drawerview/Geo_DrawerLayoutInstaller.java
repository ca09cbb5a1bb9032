/*
 * A builder that collects a drawer layout resource, a view for the left drawer and an optional
 * toolbar, then rewires the activity's view tree in build. build pulls the activity's current
 * content view out of the content frame, nests it inside the inflated drawer layout and puts the
 * drawer layout in its place. It must run after setContentView, and each builder's build is meant
 * for a single call.
 */
package kbk.maparea.measure.geo.drawerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import kbk.maparea.measure.geo.databinding.DrawerRootBinding;

/**
 * Installs a drawer around an activity's content: from(activity).drawerRoot(layout)
 * .drawerLeftView(view).withNavigationIconToggler(toolbar).build() moves the content view into
 * the drawer layout's content frame, puts the view in its left drawer, and lets the toolbar's
 * navigation icon open and close the drawer.
 */
public class Geo_DrawerLayoutInstaller {

    public static DrawerBuilder from(Activity activity) {
        return new DrawerBuilder(activity);
    }

    public static class DrawerBuilder {
        private final Activity activity;
        private int drawerRootResId;
        private View drawerLeftView;
        private Toolbar toolbar;

        DrawerBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * If never set, the id stays 0, and inflating resource 0 throws
         * Resources.NotFoundException.
         */
        public DrawerBuilder drawerRoot(int drawerRootResId) {
            this.drawerRootResId = drawerRootResId;
            return this;
        }

        public DrawerBuilder drawerLeftView(View drawerLeftView) {
            this.drawerLeftView = drawerLeftView;
            return this;
        }

        public DrawerBuilder withNavigationIconToggler(Toolbar toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        public DrawerLayout build() {
            // android.R.id.content is the frame that holds whatever setContentView placed; its
            // first child is taken as the screen's content.
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Inflated against content for layout params but not attached yet; the layout must
            // contain the views DrawerRootBinding.bind requires, or bind throws.
            DrawerRootBinding root = DrawerRootBinding.bind(LayoutInflater.from(activity).inflate(drawerRootResId, content, false));
            View contentView = content.getChildAt(0);
            // The view must leave its parent before it is added elsewhere; adding a view that
            // still has a parent throws IllegalStateException.
            content.removeView(contentView);
            root.vContentFrame.addView(contentView);
            // drawerLeftView must likewise have no parent when build runs.
            root.vLeftDrawer.addView(drawerLeftView);
            content.addView(root.getRoot());
            DrawerLayout drawerLayout = root.drawerLayout;
            // Without a toolbar, no navigation listener is installed.
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(v -> {
                    // START is the left edge in left-to-right layouts and the right edge in
                    // right-to-left ones, matching the drawer's gravity only if the layout uses
                    // start.
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        drawerLayout.openDrawer(GravityCompat.START);
                    }
                });
            }
            return drawerLayout;
        }
    }
}
