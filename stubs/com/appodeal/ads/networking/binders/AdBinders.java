// Stand-in for Appodeal's AdBinders (com.appodeal.ads.networking.binders): the adapter binder's listener type.
package com.appodeal.ads.networking.binders;

public class AdBinders {
    public static class AdapterBinder {
        public interface AdapterListener {}
    }
}
