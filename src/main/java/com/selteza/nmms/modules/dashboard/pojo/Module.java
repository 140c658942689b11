/*
 * Holds the title and drawable icon of one dashboard module card; both are fixed at construction
 * and are only read back through the getters.
 */
package com.selteza.nmms.modules.dashboard.pojo;

import androidx.annotation.DrawableRes;

/**
 * A module card: its title and icon.
 */
public class Module {
    private final String title;
    @DrawableRes
    private final int icon;

    public Module(String title, @DrawableRes int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
