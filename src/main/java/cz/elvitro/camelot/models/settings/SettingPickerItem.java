/*
 * Holds one choice for a settings picker: an id used to match the current selection, a caption
 * shown in the list, and an optional number carried alongside it.
 */
package cz.elvitro.camelot.models.settings;

public class SettingPickerItem {
    private String id;
    private String caption;
    private Double data;

    public SettingPickerItem(String id, String caption) {
        this.id = id;
        this.caption = caption;
        // Data stays null when no number is given.
        this.data = null;
    }

    public SettingPickerItem(String id, String caption, Double data) {
        this.id = id;
        this.caption = caption;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public Double getData() {
        return data;
    }
}
