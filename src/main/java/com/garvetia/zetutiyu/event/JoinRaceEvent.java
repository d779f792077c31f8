/*
 * Carries a tab index, fixed at creation, for the receiver to switch to.
 */
package com.garvetia.zetutiyu.event;

/**
 * The web page joined a race: switch to this tab (the map tab starts recording it).
 */
public class JoinRaceEvent {

    private final int index;

    public JoinRaceEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
