// Stand-in for the ad service's Ad type (com.google.ads), which no registry serves: no ad is
// ever shown or fetched.
package com.google.ads;

public interface Ad {
}
