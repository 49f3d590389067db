// Stand-in for the Beacon analytics SDK's BeaconReport. There is no analytics service here: it
// records every event it is given, in order, readable through getEvents().
package com.tencent.beacon.event.open;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    private final List<BeaconEvent> events = Collections.synchronizedList(new ArrayList<>());

    private BeaconReport() {
    }

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    /** Records the event; its id is its place in the record. */
    public EventResult report(BeaconEvent event) {
        synchronized (events) {
            events.add(event);
            return new EventResult(String.valueOf(events.size()), 0, "");
        }
    }

    public List<BeaconEvent> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
