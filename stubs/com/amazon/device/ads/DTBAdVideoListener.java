// Stand-in for Amazon APS's DTBAdVideoListener (com.amazon.device.ads).
package com.amazon.device.ads;

public interface DTBAdVideoListener {
}
