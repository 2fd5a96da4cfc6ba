// Stand-in for ironSource's ad unit load event handler (com.ironsource.mediationsdk.adunit.events.h): reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class h {
    public final AdUnitEventTracker tracker;

    public h(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
