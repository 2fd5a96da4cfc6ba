// Stand-in for Firestore's FieldIndex and its IndexOffset (com.google.firebase.firestore.model), as app.billing.BillingCallback uses them; only the members it uses.
package com.google.firebase.firestore.model;

public final class FieldIndex {
    public static final class IndexOffset implements Comparable<IndexOffset> {
        public final SnapshotVersion readTime;
        public final DocumentKey documentKey;
        public final int largestBatchId;

        public IndexOffset(SnapshotVersion readTime, DocumentKey documentKey, int largestBatchId) {
            this.readTime = readTime;
            this.documentKey = documentKey;
            this.largestBatchId = largestBatchId;
        }

        public static IndexOffset fromDocument(Document document) {
            return new IndexOffset(document.getReadTime(), document.getKey(), -1);
        }

        @Override
        public int compareTo(IndexOffset other) {
            int byTime = readTime.compareTo(other.readTime);
            if (byTime != 0) {
                return byTime;
            }
            int byKey = documentKey.compareTo(other.documentKey);
            return byKey != 0 ? byKey : Integer.compare(largestBatchId, other.largestBatchId);
        }

        /**
         * Prints micros and the path under its own field names, unlike the library's generated
         * form with documentKey and largestBatchId.
         */
        @Override
        public String toString() {
            return "IndexOffset{readTime=" + readTime.micros + ", key=" + documentKey.path + ", batchId=" + largestBatchId + "}";
        }
    }
}
