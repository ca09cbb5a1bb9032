package kbk.maparea.measure.geo.model;

/**
 * A group of measures: its database id, name, colour and a fourth value, the group's visible flag
 * (1 shown on the map, 0 hidden) as GroupActivity reads it.
 */
public class GroupColor {
    String id;
    String name;
    int color;
    int visible;

    public GroupColor(String id, String name, int color, int visible) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.visible = visible;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public int getVisible() {
        return visible;
    }
}
