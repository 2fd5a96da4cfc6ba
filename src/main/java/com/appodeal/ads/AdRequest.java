/*
 * Holds the request state for one ad type: the current ad, ads keyed by session key, collected
 * responses and ad lists, session timing and a set of runtime flags. Subclasses supply the ad type
 * and react when an ad is ready. updateSession tracks session start and end and marks pending
 * requests as canceled when a session ends. clearIfNeeded empties every list and destroys ads, but
 * only once shouldClear is set. Error logging formats network messages and stays silent for
 * timeouts and when errors are suppressed or muted.
 */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public abstract class AdRequest<AdObjectType extends AdObject> {
    public AdObjectType currentAd;
    public JSONObject lastResponse;
    public com.appodeal.ads.networking.binders.AdBinders.AdapterBinder.AdapterListener adapterBinder;
    public double bidPrice;
    public String sessionKey;
    public AdRequest<AdObjectType> parent;

    public ArrayList<JSONObject> responses = new ArrayList<>(0);

    public ArrayList<JSONObject> failedAds = new ArrayList<>(0);

    /**
     * Copy-on-write lists can be iterated while other code adds to them; addLoadedAd keeps
     * loadedAds free of duplicates.
     */
    public final CopyOnWriteArrayList<AdObjectType> loadedAds = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<AdObjectType> addedLoadedAds = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<AdObjectType> errors = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<AdObjectType> expiredAds = new CopyOnWriteArrayList<>();
    public final ArrayList<PendingRequest> activeRequests = new ArrayList<>();

    public Long timeoutTime = null;
    public long fetchStartTime = 0;
    public long lastShowTime = 0;
    public long lastFailTime = 0;

    public long sessionStartTime = 0;
    public long sessionEndTime = 0;

    /**
     * Keyed by session key; getAd and hasAd read it, while removeAdsById and destroyAllAds remove
     * entries from it.
     */
    public final HashMap<String, AdObjectType> adsById = new HashMap<>();
    public final String instanceId = UUID.randomUUID().toString();

    // Runtime flags
    public boolean destroyed = false;
    public boolean loaded = false;
    public boolean sessionActive = false;
    public boolean paused = false;
    public boolean fetching = false;
    public boolean showing = false;
    public boolean expired = false;
    public boolean shouldClear = false;
    public boolean muted = false;
    public boolean refreshing = false;
    public boolean cleared = false;
    public boolean suppressErrors = false;

    public final SessionState sessionState = new SessionState();

    public boolean disabled;
    public boolean autoLoad;

    public void adResponse(com.appodeal.ads.api.Responses.ApiResponse response) {
    }

    public abstract void onAdReady(AdObjectType adObject);

    public abstract AdType getAdType();

    public final void logNetworkError(AdObject adObject, String errorMessage) {
        // Nothing is logged when the request ended by timeout, or when suppressErrors or muted is
        // set.
        if (adObject.getRequestResult() != RequestResult.TimeOutReached && !suppressErrors && !muted) {
            Log.log(
                    getAdType().getDisplayName(),
                    "Network Error",
                    String.format("%s - %s", StatusFormatter.format(adObject.getStatus()), errorMessage)
            );
        }
    }

    /**
     * With null params, disabled and autoLoad keep their default false.
     */
    public AdRequest(AdRequestParams adRequestParams) {
        if (adRequestParams != null) {
            disabled = adRequestParams.disabled;
            autoLoad = adRequestParams.autoLoad;
        }
    }

    /**
     * Called when session state is changed.
     *
     * @param active the new session state
     * @param paused is session paused
     */
    public final void updateSession(boolean active, boolean paused) {
        // Only a change of state does work: inactive to active records the start time and
        // unpauses, active to inactive records the end time and takes the paused value; calling
        // again with the same state only reassigns sessionActive.
        if (!sessionActive && active) {
            sessionStartTime = System.currentTimeMillis();
            this.paused = false;
        } else if (sessionActive && !active) {
            sessionEndTime = System.currentTimeMillis();
            this.paused = paused;

            // cancel all pending requests
            for (PendingRequest pr : activeRequests) {
                // Only requests that have no result yet are marked canceled and given an end time;
                // finished requests keep their result.
                if (pr.getRequestResult() == null) {
                    LoadingError error = LoadingError.Canceled;
                    pr.setRequestResult(error != null ? error.getRequestResult() : RequestResult.Exception);
                    pr.setEndTime(System.currentTimeMillis());
                }
            }
        }
        sessionActive = active;
    }

    public final void destroyCurrentAd() {
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
            // Also clears the session key in sessionState and resets destroyed and loaded; with no
            // current ad, nothing changes.
            sessionState.sessionKey = null;
            destroyed = false;
            loaded = false;
        }
    }

    public final void clearIfNeeded() {
        if (shouldClear) {
            responses.clear();
            failedAds.clear();
            errors.clear();
            loadedAds.clear();
            addedLoadedAds.clear();
            activeRequests.clear();
            expiredAds.clear();

            // Lists are emptied first, then the current ad and every ad in adsById are destroyed;
            // shouldClear stays set until resetFlags runs.
            cleared = true;
            destroyCurrentAd();
            destroyAllAds();
        }
    }

    public final boolean hasAd(String sessionKey) {
        return destroyed || loaded || adsById.containsKey(sessionKey);
    }

    public final boolean shouldLoad() {
        // Muted forces true unless disabled. Example: not muted, session active and started 60 s
        // ago, so isSessionRecent is true and the result is false.
        return !disabled && (!(destroyed || isSessionRecent()) || muted);
    }

    public final boolean isSessionRecent() {
        // 120000 ms is two minutes since the session started; an inactive session is never recent.
        return sessionActive && (System.currentTimeMillis() - sessionStartTime) <= 120000L;
    }

    public final void removeAdsById(String sessionKey) {
        try {
            // Removal goes through the iterator so entries can be dropped during the walk; any
            // exception is logged and ends the scan.
            Iterator<AdObjectType> iterator = adsById.values().iterator();
            while (iterator.hasNext()) {
                AdObjectType entrySession = iterator.next();
                if (entrySession.session.getId().equals(sessionKey)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    public final void resetFlags() {
        muted = false;
        shouldClear = false;
        loaded = false;
        destroyed = false;
        fetching = false;
        expired = false;
        refreshing = false;
        showing = false;
    }

    public final AdObjectType getAd(String sessionKey) {
        // A null or unknown key falls back to currentAd, which may itself be null.
        if (sessionKey != null && adsById.containsKey(sessionKey)) {
            return adsById.get(sessionKey);
        }
        return currentAd;
    }

    public final void addLoadedAd(AdObjectType adObject) {
        if (adObject == null) {
            return;
        }
        if (!loadedAds.contains(adObject)) {
            loadedAds.add(adObject);
        }
    }

    public final boolean isReadyToShow() {
        // Ready only when loaded and neither muted nor destroyed.
        return !muted && !destroyed && loaded;
    }

    public final void addResponse(JSONObject response) {
        // lastResponse takes even a null response, but only non-null responses are appended.
        lastResponse = response;
        if (response != null) {
            responses.add(response);
        }
    }

    public final JSONObject getResponse(int index) {
        // An index past the end gives null; a negative index throws from ArrayList.get.
        return index < responses.size() ? responses.get(index) : null;
    }

    public final void destroyAllAds() {
        try {
            Iterator<AdObjectType> iterator = adsById.values().iterator();
            while (iterator.hasNext()) {
                AdObjectType adObject = iterator.next();
                // Null entries are not destroyed but are still removed from the map.
                if (adObject != null) {
                    adObject.destroy();
                }
                iterator.remove();
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Log error details.
     *
     * @param adObject     the {@link AdObject} to log
     *                     error to.
     * @param errorMessage the network returned error message or custom message.
     * @param errorCode    the network returned error code.
     */
    public final void logErrorDetails(AdObject adObject, String errorMessage, Object errorCode) {
        // Example: message "No fill" with code 204 becomes "(204) No fill"; a message without code
        // passes unchanged, and a null message gets the placeholder text.
        if (errorMessage != null && errorCode != null) {
            errorMessage = "(" + errorCode + ") " + errorMessage;
        } else if (errorMessage == null) {
            errorMessage = "(network not provided any appropriate text or code)";
        }
        logNetworkError(adObject, errorMessage);
    }

}
