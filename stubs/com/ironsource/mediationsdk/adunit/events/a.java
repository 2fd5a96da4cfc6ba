// Stand-in for ironSource's ad unit auction event handler (com.ironsource.mediationsdk.adunit.events.a): reports through its tracker.
package com.ironsource.mediationsdk.adunit.events;

public class a {
    public final AdUnitEventTracker tracker;

    public a(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
