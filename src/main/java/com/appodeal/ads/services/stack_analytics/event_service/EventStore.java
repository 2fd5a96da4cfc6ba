/*
 * Marker type for event storage; it declares no methods.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

public interface EventStore {}
