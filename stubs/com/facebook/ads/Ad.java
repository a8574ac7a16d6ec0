package com.facebook.ads;

/** Stand-in for Facebook Audience Network's Ad (the SDK is not part of this project). */
public interface Ad {
}
