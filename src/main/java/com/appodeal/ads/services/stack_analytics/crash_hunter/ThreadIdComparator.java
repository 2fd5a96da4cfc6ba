/*
 * Orders threads so one chosen thread comes after every other thread, and the rest by thread id
 * from highest to lowest.
 */
package com.appodeal.ads.services.stack_analytics.crash_hunter;

import java.util.Comparator;

public final class ThreadIdComparator implements Comparator {
    public final Thread targetThread;

    public ThreadIdComparator(Thread targetThread) {
        this.targetThread = targetThread;
    }

    // The target thread sorts last, the others by descending id
    @Override
    public final int compare(Object o, Object o1) {
        Thread fThread = (Thread) o;
        Thread sThread = (Thread) o1;
        if (fThread == sThread) {
            return 0;
        }
        if (fThread == targetThread) {
            return 1;
        }
        if (sThread == targetThread) {
            return -1;
        }
        // Ids are compared second against first: for ids 3 and 7, compare(3, 7) sees 7 > 3 and
        // returns 1, so 7 sorts ahead of 3.
        long sId = sThread.getId();
        long fId = fThread.getId();
        if (sId < fId) {
            return -1;
        }
        if (sId == fId) {
            return 0;
        }
        return 1;
    }
}
