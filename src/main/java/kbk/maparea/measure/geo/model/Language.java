package kbk.maparea.measure.geo.model;

/**
 * One entry of the language lists: the English name, the name in the language itself, the
 * language code stored by LanguageSp and the drawable shown beside it.
 */
public class Language {
    public String eName;
    String name;
    String code;
    int image;

    public Language(String eName, String name, String code, int image) {
        this.eName = eName;
        this.name = name;
        this.code = code;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getImage() {
        return image;
    }
}
