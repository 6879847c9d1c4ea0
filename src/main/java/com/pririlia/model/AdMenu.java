/*
 * Holds one menu entry promoting an app: a title, a link, and either a drawable resource icon or
 * an image URL. The drawable constructor leaves imageURL as the empty string and the URL
 * constructor leaves appIcon at 0. Only the icon and title have setters; the link and URL are
 * fixed at construction.
 */
package com.pririlia.model;

/**
 * Application menu model
 */

public class AdMenu {
    private String imageURL = "";
    private int appIcon;
    private String title;
    private String appLink;

    public AdMenu(int drawable, String title, String appLink) {
        this.appIcon = drawable;
        this.title = title;
        this.appLink = appLink;
    }

    public AdMenu(String title, String appLink, String imageURL) {
        this.title = title;
        this.appLink = appLink;
        this.imageURL = imageURL;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int drawable) {
        this.appIcon = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getImageURL() {
        return imageURL;
    }
}
