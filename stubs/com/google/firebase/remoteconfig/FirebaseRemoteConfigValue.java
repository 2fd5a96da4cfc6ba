// Stand-in for Firebase Remote Config's value type (com.google.firebase.remoteconfig).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
