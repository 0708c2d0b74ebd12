package com.renvavo.loginuix.task;

/**
 * Name and URL pair, stored as given, null included.
 */
public class ItemModel {
    private String name;
    private String url;

    public ItemModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
}
