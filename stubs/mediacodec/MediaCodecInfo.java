// Stand-in for ExoPlayer's MediaCodecInfo, as app.billing.BillingCallback uses it; only the members it uses.
package mediacodec;

import media.Format;

public interface MediaCodecInfo {
    boolean isFormatSupported(Format format) throws MediaCodecUtil.DecoderQueryException;
}
