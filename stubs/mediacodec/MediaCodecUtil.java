// Stand-in for ExoPlayer's MediaCodecUtil: its ScoreProvider and DecoderQueryException, as app.billing.BillingCallback uses them.
package mediacodec;

public final class MediaCodecUtil {
    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }

    public static class DecoderQueryException extends Exception {
    }
}
