// Stand-in for an AppLovin SDK internal.
package com.applovin.impl;

public final class h3_2 {
}
