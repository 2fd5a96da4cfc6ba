package app.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Reads a network's impressions since its last click from adCTRs/{network}. Once they reach
 * percentage (100 / adCtr) the network is marked enabled for forcing a click-through; below that
 * it is marked disabled.
 */
public final class CtrUpdateListener implements OnCompleteListener<DocumentSnapshot> {

    public final AdManager adManager;
    public final long percentage;
    public final String network;

    public CtrUpdateListener(AdManager adManager, long percentage, String network) {
        this.adManager = adManager;
        this.percentage = percentage;
        this.network = network;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (!task.isSuccessful()) {
            Log.e("ADCTR", "get failed with ", task.getException());
            return;
        }
        DocumentSnapshot snapshot = task.getResult();
        long impressions = 0;
        if (snapshot.exists()) {
            impressions = (Long) snapshot.getData().get("impressions");
        }
        adManager.setNetworkEnabled(network, impressions >= percentage);
    }
}
