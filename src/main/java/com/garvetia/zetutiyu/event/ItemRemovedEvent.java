package com.garvetia.zetutiyu.event;

/**
 * Asks the entrant list to drop the entry at this adapter position.
 */
public class ItemRemovedEvent {

    private final int item;

    public ItemRemovedEvent(int item) {
        this.item = item;
    }

    public int getItem() {
        return item;
    }
}
