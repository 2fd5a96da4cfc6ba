// Stand-in for ironSource's ad unit troubleshooting event handler (com.ironsource.mediationsdk.adunit.events.i): reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class i {
    public final AdUnitEventTracker tracker;

    public i(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
