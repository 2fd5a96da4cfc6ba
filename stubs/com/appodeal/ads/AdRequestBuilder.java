// Stand-in for Appodeal's AdRequestBuilder (com.appodeal.ads): gathers what one ad request is built from.
package com.appodeal.ads;

import com.appodeal.ads.networking.binders.RequestType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdRequestBuilder {
    public final int attempt;
    public AdController<?> adRequest;
    public Controller<?, ?, ?> controller;
    public AdRequestParams<?> adRequestParams;
    public final List<RequestType> types = new ArrayList<>();

    public AdRequestBuilder(int attempt) {
        this.attempt = attempt;
    }

    public AdRequestBuilder requestTypes(RequestType... requestTypes) {
        types.addAll(Arrays.asList(requestTypes));
        return this;
    }
}
