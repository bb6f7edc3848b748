/*
 * Declares an empty final class with no fields or methods.
 */
package io.bidmachine.media3.exoplayer.trackselection;

public final class l_2 {}
