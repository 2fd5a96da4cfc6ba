// Stand-in for ironSource's Placement (com.ironsource.mediationsdk.model); the default placement.
package com.ironsource.mediationsdk.model;

public final class Placement {
}
