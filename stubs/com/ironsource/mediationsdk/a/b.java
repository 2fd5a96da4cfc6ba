// Stand-in for ironSource's event reporter base (com.ironsource.mediationsdk.a.b): keeps reported events in a batch, sends nothing.
package com.ironsource.mediationsdk.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b {
    public final List<c> events = Collections.synchronizedList(new ArrayList<>());

    public void b(c event) {
        events.add(event);
    }
}
