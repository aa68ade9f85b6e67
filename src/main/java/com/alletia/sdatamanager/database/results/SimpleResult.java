/*
 * Carries a database operation's outcome as a model: either returned items, with the affected
 * count left at zero, or only a count.
 */
package com.alletia.sdatamanager.database.results;

import com.alletia.sdatamanager.model.BasicModel;

import java.util.List;

public class SimpleResult extends BasicModel {
    private List<BasicModel> items;
    private int affectedItems;

    public SimpleResult(List<BasicModel> items) {
        this.items = items;
        this.affectedItems = 0;
    }

    /**
     * Here the item list stays null.
     */
    public SimpleResult(int affectedItems) {
        this.affectedItems = affectedItems;
    }

    public List<BasicModel> getItems() {
        return items;
    }

    public int getAffectedItems() {
        return affectedItems;
    }
}
