/*
 * Turns ad-unit lifecycle events into numbered analytics events and passes them to a reporter. The
 * constructor fills two lookup tables that map b keys to code pairs, one used for INTERSTITIAL and
 * one for REWARDED_VIDEO. It then picks a reporter by ad unit and builds five handler objects,
 * each keeping a reference to the tracker. reportEvent uses the ad unit and origin fixed at
 * construction to choose one code, merges provider and caller parameters into a JSONObject, and
 * hands the result to the reporter. reset drops the provider and handlers, while the tables and
 * reporter stay in place.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;

import org.json.JSONObject;

public final class AdUnitEventTracker
{

    /**
     * reportEvent reads the base parameter map from a(eventToTrack). It may be null, as reset
     * leaves it, and then only the caller's extra parameters are sent.
     */
    public c paramsProvider;
    /**
     * These five handlers are created at the end of the constructor with this tracker passed in,
     * and reset sets each to null.
     */
    public g stateHandler;
    public h loadHandler;
    public e showHandler;
    public a auctionHandler;
    public i troubleshootHandler;

    // Event ids used for interstitial
    public HashMap<b, EventCodes> mediationCodes;

    // Event ids used for rewarded video
    public HashMap<b, EventCodes> rewardedCodes;

    /**
     * Chosen once in the constructor by ad unit; every event that reportEvent builds goes to its b
     * method.
     */
    public com.ironsource.mediationsdk.a.b reporter;

    /**
     * Fixed at construction; selects which half of an EventCodes pair reportEvent uses.
     */
    public EventOrigin origin;

    /**
     * reportEvent consults a table only for INTERSTITIAL and REWARDED_VIDEO, so any other value
     * produces no events.
     */
    public IronSource.AD_UNIT adUnit;

    public AdUnitEventTracker(IronSource.AD_UNIT adUnit, EventOrigin origin, c paramsProvider)
    {
        this.adUnit = adUnit;
        this.origin = origin;
        this.paramsProvider = paramsProvider;
        // OFFERWALL counts with REWARDED_VIDEO here, but only for choosing the reporter; the table
        // lookup in reportEvent still keys on the exact ad unit.
        boolean isRewarded = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO)
                || adUnit.equals(IronSource.AD_UNIT.OFFERWALL);

        reporter = isRewarded ? com.ironsource.mediationsdk.a.h.d() : com.ironsource.mediationsdk.a.d.d();

        // Each table maps a b key to a pair of mediation and provider codes; -1 on either side
        // means the event is not sent from that origin.
        mediationCodes = new HashMap<>();
        rewardedCodes = new HashMap<>();

        // For example, SESSION_CAPPED below holds (-1, 2401): a MEDIATION tracker gets -1 and
        // reportEvent returns early, while a PROVIDER tracker sends 2401.
        mediationCodes.put(b.INIT_STARTED, new EventCodes(82312, -1));
        mediationCodes.put(b.INIT_ENDED, new EventCodes(82313, -1));
        mediationCodes.put(b.SESSION_CAPPED, new EventCodes(-1, 2401));
        mediationCodes.put(b.PLACEMENT_CAPPED, new EventCodes(2400, -1));
        mediationCodes.put(b.AUCTION_REQUEST, new EventCodes(2000, -1));
        mediationCodes.put(b.AUCTION_SUCCESS, new EventCodes(2301, -1));
        mediationCodes.put(b.AUCTION_FAILED, new EventCodes(2300, -1));
        mediationCodes.put(b.AUCTION_REQUEST_WATERFALL, new EventCodes(2310, -1));
        mediationCodes.put(b.AUCTION_RESULT_WATERFALL, new EventCodes(2311, -1));
        // INIT_SUCCESS and INIT_FAILED hold -1 on both sides, so they are never reported for
        // either origin even though the key exists.
        mediationCodes.put(b.INIT_SUCCESS, new EventCodes(-1, -1));
        mediationCodes.put(b.INIT_FAILED, new EventCodes(-1, -1));
        mediationCodes.put(b.SHOW_AD_SUCCESS, new EventCodes(-1, 2202));
        mediationCodes.put(b.AD_OPENED, new EventCodes(-1, 2005));
        mediationCodes.put(b.AD_CLOSED, new EventCodes(-1, 2204));
        mediationCodes.put(b.AD_CLICKED, new EventCodes(-1, 2006));
        mediationCodes.put(b.LOAD_AD, new EventCodes(2001, 2002));
        mediationCodes.put(b.LOAD_AD_SUCCESS, new EventCodes(2004, 2003));
        mediationCodes.put(b.LOAD_AD_FAILED_WITH_REASON, new EventCodes(2110, 2200));
        mediationCodes.put(b.LOAD_AD_NO_FILL, new EventCodes(-1, 2213));
        mediationCodes.put(b.SHOW_AD, new EventCodes(2100, 2201));
        mediationCodes.put(b.SHOW_AD_SUCCESS, new EventCodes(-1, 2202));
        mediationCodes.put(b.SHOW_AD_FAILED, new EventCodes(2111, 2203));
        mediationCodes.put(b.AD_UNIT_CAPPED, new EventCodes(2303, -1));
        // These troubleshoot entries carry the same code on both sides, so they report the same id
        // whatever the origin.
        mediationCodes.put(b.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(82010, 82010));
        mediationCodes.put(b.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(82011, 82011));
        mediationCodes.put(b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(82040, 82040));
        mediationCodes.put(b.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(82041, 82041));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(82050, 82050));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(82051, 82051));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(82060, 82060));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(82061, 82061));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(82070, 82070));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(82071, 82071));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(82074, 82074));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(82075, 82075));
        mediationCodes.put(b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(82073, 82073));
        mediationCodes.put(b.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(82072, 82072));

        mediationCodes.put(b.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
        mediationCodes.put(b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        mediationCodes.put(b.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodes(88002, 88002));

        // Unlike the troubleshoot entries above, this one has a code only on the mediation side,
        // so a PROVIDER tracker gets -1 and drops it.
        mediationCodes.put(b.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(82317, -1));

        // The rewarded table repeats the interstitial keys with its own codes and adds keys the
        // other lacks, such as AD_REWARDED, AD_STARTED and the availability changes; a key missing
        // from the table in use is simply not reported.
        rewardedCodes.put(b.INIT_STARTED, new EventCodes(81312, -1));
        rewardedCodes.put(b.INIT_ENDED, new EventCodes(81313, -1));
        rewardedCodes.put(b.SESSION_CAPPED, new EventCodes(-1, 1401));
        rewardedCodes.put(b.PLACEMENT_CAPPED, new EventCodes(1400, -1));
        rewardedCodes.put(b.AUCTION_REQUEST, new EventCodes(1300, -1));
        rewardedCodes.put(b.AUCTION_SUCCESS, new EventCodes(1302, -1));
        rewardedCodes.put(b.AUCTION_FAILED, new EventCodes(1301, -1));
        rewardedCodes.put(b.AUCTION_REQUEST_WATERFALL, new EventCodes(1310, -1));
        rewardedCodes.put(b.AUCTION_RESULT_WATERFALL, new EventCodes(1311, -1));
        rewardedCodes.put(b.INIT_SUCCESS, new EventCodes(-1, -1));
        rewardedCodes.put(b.INIT_FAILED, new EventCodes(-1, -1));
        rewardedCodes.put(b.AD_VISIBLE, new EventCodes(-1, 1206));
        rewardedCodes.put(b.AD_OPENED, new EventCodes(-1, 1005));
        rewardedCodes.put(b.AD_CLOSED, new EventCodes(-1, 1203));
        rewardedCodes.put(b.AD_STARTED, new EventCodes(-1, 1204));
        rewardedCodes.put(b.AD_ENDED, new EventCodes(-1, 1205));
        rewardedCodes.put(b.AD_CLICKED, new EventCodes(-1, 1006));
        rewardedCodes.put(b.AD_REWARDED, new EventCodes(-1, 1010));
        rewardedCodes.put(b.AD_AVAILABILITY_CHANGED_TRUE, new EventCodes(1111, 1207));
        rewardedCodes.put(b.AD_AVAILABILITY_CHANGED_FALSE, new EventCodes(1112, 1208));
        rewardedCodes.put(b.LOAD_AD, new EventCodes(1000, 1001));
        rewardedCodes.put(b.LOAD_AD_SUCCESS, new EventCodes(1003, 1002));
        rewardedCodes.put(b.LOAD_AD_FAILED, new EventCodes(-1, 1200));
        rewardedCodes.put(b.LOAD_AD_FAILED_WITH_REASON, new EventCodes(1220, 1212));
        rewardedCodes.put(b.LOAD_AD_NO_FILL, new EventCodes(-1, 1213));
        rewardedCodes.put(b.SHOW_AD, new EventCodes(1100, 1201));
        rewardedCodes.put(b.SHOW_AD_CHANCE, new EventCodes(-1, 1209));
        rewardedCodes.put(b.SHOW_AD_FAILED, new EventCodes(1113, 1202));
        rewardedCodes.put(b.AD_UNIT_CAPPED, new EventCodes(1303, -1));
        rewardedCodes.put(b.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(81010, 81010));
        rewardedCodes.put(b.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(81011, 81011));
        rewardedCodes.put(b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(81040, 81040));
        rewardedCodes.put(b.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(81041, 81041));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(81050, 81050));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(81051, 81051));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(81060, 81060));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(81061, 81061));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(81070, 81070));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(81071, 81071));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(81074, 81074));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(81075, 81075));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        rewardedCodes.put(b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        rewardedCodes.put(b.TROUBLESHOOT_LOAD_FAILED, new EventCodes(81001, 81001));
        rewardedCodes.put(b.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(81072, 81072));

        rewardedCodes.put(b.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
        rewardedCodes.put(b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));

        rewardedCodes.put(b.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodes(81318, 81318));
        rewardedCodes.put(b.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(81317, -1));

        // Handlers are built only after both tables and the reporter are assigned, each receiving
        // this tracker.
        stateHandler = new g(this);
        loadHandler = new h(this);
        showHandler = new e(this);
        auctionHandler = new a(this);
        troubleshootHandler = new i(this);
    }

    /**
     * Resolves eventToTrack to a single id, then sends it with merged parameters and the duration.
     * For example, an INTERSTITIAL tracker with PROVIDER origin reporting LOAD_AD finds (2001,
     * 2002), getCode returns 2002, and an event with id 2002 is built.
     */
    public final void reportEvent(b eventToTrack, HashMap<String, Object> extraParams, long duration)
    {
        // Stays -1 when the ad unit has no table, the key is absent, the matching code is -1, or
        // the lookup throws.
        int eventId = -1;
        try
        {
            EventCodes eventCodes;
            // containsKey guards the get, so an absent key leaves eventId at -1 instead of
            // dereferencing a null pair.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && mediationCodes.containsKey(eventToTrack))
            {
                eventCodes = mediationCodes.get(eventToTrack);
                eventId = eventCodes.getCode(origin);
            }
            else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedCodes.containsKey(eventToTrack))
            {
                eventCodes = rewardedCodes.get(eventToTrack);
                eventId = eventCodes.getCode(origin);
            }
        }
        catch(Exception e)
        {
            // Exceptions are printed and not rethrown; eventId is then still -1 because the
            // assignment never completed, so the check below skips the event.
            e.printStackTrace();
        }

        // No event id for this ad unit and origin
        if(-1 == eventId)
        {
            return;
        }

        // A fresh map per call, so neither the provider's map nor the caller's map is modified by
        // the merge.
        HashMap<String, Object> params = new HashMap<>();

        if(paramsProvider != null)
        {
            // Provider entries go in first, giving the base set of parameters for this event key.
            params.putAll(paramsProvider.a(eventToTrack));
        }

        if(extraParams != null && !extraParams.isEmpty())
        {
            // Added after the provider's entries, so a caller value replaces a provider value
            // under the same key.
            params.putAll(extraParams);
        }

        // The merged map becomes the JSON payload, carried alongside the resolved id and the
        // caller-supplied duration.
        com.ironsource.mediationsdk.a.c event = new com.ironsource.mediationsdk.a.c(eventId, duration, new JSONObject(params));
        reporter.b(event);
    }

    /**
     * Releases the provider and handlers; reporter, tables, origin and ad unit remain, so
     * reportEvent still works afterwards and sends only extra parameters.
     */
    public final void reset()
    {
        paramsProvider = null;
        showHandler = null;
        stateHandler = null;
        loadHandler = null;
        auctionHandler = null;
        troubleshootHandler = null;
    }

    /**
     * Set once per tracker; a PROVIDER tracker sends the second value of each pair.
     */
    public enum EventOrigin
    {
        MEDIATION,
        PROVIDER
    }

    /**
     * A non-static inner class, so each instance needs an enclosing tracker, as the constructor
     * supplies when it fills the tables.
     */
    public final class EventCodes
    {
        public int mediationCode;
        public int providerCode;

        public EventCodes(int mediationCode, int providerCode)
        {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        /**
         * Returns providerCode for any origin other than MEDIATION, including null, since
         * MEDIATION.equals(null) is false.
         */
        public final int getCode(EventOrigin origin)
        {
            if (EventOrigin.MEDIATION.equals(origin))
            {
                return mediationCode;
            }

            return providerCode;
        }
    }
}
