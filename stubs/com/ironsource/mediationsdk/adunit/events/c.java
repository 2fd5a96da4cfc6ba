// Stand-in for ironSource's ad unit event params provider (com.ironsource.mediationsdk.adunit.events.c).
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

public interface c {
    Map<String, Object> a(b event);
}
