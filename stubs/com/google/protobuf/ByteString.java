// Stand-in for protobuf's ByteString, as app.billing.BillingTaskHandler uses it.
package com.google.protobuf;

public interface ByteString {
}
