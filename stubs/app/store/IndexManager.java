// Stand-in for Firestore's IndexManager, as app.billing.BillingCallback uses it; only the members it uses.
package app.store;

import com.google.firebase.firestore.model.DocumentKey;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.FieldIndex;

import java.util.Collection;
import java.util.Map;

public interface IndexManager {
    String getNextCollectionGroupToUpdate();

    FieldIndex.IndexOffset getMinOffset(String collectionGroup);

    void updateIndexEntries(Collection<Map.Entry<DocumentKey, Document>> documents);

    void updateCollectionGroup(String collectionGroup, FieldIndex.IndexOffset offset);
}
