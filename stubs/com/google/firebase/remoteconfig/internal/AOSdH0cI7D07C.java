// Stand-in for Firebase Remote Config's fetch handler (obfuscated name as called): its metadata client
// and its back-off table.
package com.google.firebase.remoteconfig.internal;

public final class AOSdH0cI7D07C {
    public static final int[] fsaobhDtfUF4SLUBUyPZ = {2, 4, 8, 16, 32, 64, 128, 256};
    public final HAMdSK6bSU0f8dJc HoKnJwisWAUSd0N7RAV;

    public AOSdH0cI7D07C(HAMdSK6bSU0f8dJc metadata) {
        this.HoKnJwisWAUSd0N7RAV = metadata;
    }
}
