/*
 * Carries one adapter position, fixed at creation, to whoever removes that entry.
 */
package com.garvetia.zetutiyu.event;

/**
 * Asks the entrant list to drop the entry at this adapter position.
 */
public class ItemRemovedEvent {

    private final int position;

    public ItemRemovedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
