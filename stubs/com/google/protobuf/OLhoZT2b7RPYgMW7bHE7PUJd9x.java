// Stand-in for protobuf's ByteString (obfuscated) as app.billing.BillingTaskHandler names it; only the members it uses.
package com.google.protobuf;

public interface OLhoZT2b7RPYgMW7bHE7PUJd9x {
}
