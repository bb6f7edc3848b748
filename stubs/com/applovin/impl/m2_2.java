// Stand-in for an AppLovin SDK internal full screen ad presenter.
package com.applovin.impl;

public final class m2_2 {
}
