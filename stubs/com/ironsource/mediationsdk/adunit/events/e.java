// Stand-in for ironSource's ad unit show event handler (com.ironsource.mediationsdk.adunit.events.e): reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class e {
    public final AdUnitEventTracker tracker;

    public e(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
