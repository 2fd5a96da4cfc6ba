// Stand-in for ExoPlayer's Format (a media format), as app.billing.BillingCallback uses it.
package media;

public interface Format {
}
