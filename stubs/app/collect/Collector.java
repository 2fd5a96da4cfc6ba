// Stand-in for Firebase Performance's AndroidLogger, read by the gauge collector.
package app.collect;

public final class Collector {
}
