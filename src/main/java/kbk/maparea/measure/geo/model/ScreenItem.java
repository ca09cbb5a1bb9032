/*
 * Mutable holder for one screen's title, description and two int image values, with a getter and
 * setter for each.
 */
package kbk.maparea.measure.geo.model;

public class ScreenItem {
    String Title;
    String Description;
    int ScreenImg;
    int indicatorImage;

    /**
     * Argument order is title, description, screen image, indicator image; the two ints share a
     * type, so swapping them compiles without error.
     */
    public ScreenItem(String title, String description, int screenImg, int indicatorImage) {
        Title = title;
        Description = description;
        ScreenImg = screenImg;
        this.indicatorImage = indicatorImage;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setScreenImg(int screenImg) {
        ScreenImg = screenImg;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public int getScreenImg() {
        return ScreenImg;
    }

    public int getIndicatorImage() {
        return indicatorImage;
    }

    public void setIndicatorImage(int indicatorImage) {
        this.indicatorImage = indicatorImage;
    }
}
