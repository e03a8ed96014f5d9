package com.raldador.beautymakeup.view.my.bean;

/**
 * One image of the device's album, by file path, and whether the user has picked it.
 */
public class PhotoUpImageItem {
    private String imagePath;
    private boolean selected;

    public PhotoUpImageItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
