// Stand-in for the BidMachine rendering controller's events.
package io.bidmachine.rendering.internal.controller;

public final class e_2 {
}
