// Stand-in for ironSource's ad unit state event handler (com.ironsource.mediationsdk.adunit.events.g): reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class g {
    public final AdUnitEventTracker tracker;

    public g(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
