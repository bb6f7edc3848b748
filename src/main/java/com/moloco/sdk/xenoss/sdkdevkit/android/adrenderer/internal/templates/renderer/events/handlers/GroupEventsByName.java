/*
 * Lazy initializer for EventRegistry. It first gathers every event's names into one list. Then,
 * for each name, it scans all events again and collects those whose names contain it. The result
 * is a LinkedHashMap keyed in first-insertion order, and an empty event set gives an empty map.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.Event;

import cs.i0_2;
import cs.s_2;
import cs.v_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

// Maps each event name to the events that carry it
public final class GroupEventsByName implements Function0 {
    public final EventRegistry registry;

    public GroupEventsByName(EventRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        Iterable events = this.registry.events;
        ArrayList names = new ArrayList<>();
        for (Event event : (Iterable<Event>) events) {
            v_2.l(event.getNames(), names);
        }
        int capacity;
        // The comparison keeps the starting capacity at 16 or more.
        Map map = new LinkedHashMap<>((capacity = i0_2.b(s_2.k(names, 10))) < 16 ? 16 : capacity);
        int size = names.size();
        int i = 0;
        // Work grows as the number of names times the number of events. If a name appears more
        // than once in the list, put replaces its earlier entry with an equal list.
        while (i < size) {
            Object name = names.get(i);
            i++;
            String eventName = (String) name;
            ArrayList matching = new ArrayList<>();
            for (Object candidate : events) {
                // Events in each list follow the iteration order of the registry's set.
                if (((Event) candidate).getNames().contains(eventName)) {
                    matching.add(candidate);
                }
            }
            map.put(name, matching);
        }
        return map;
    }
}
