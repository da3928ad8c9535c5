// Stand-in for the Qualcomm GAIA client library (not served by any registry): the topic a subscriber
// listens to; the library's publication categories implement it.
package com.qualcomm.qti.gaiaclient.core.publications.core;

public interface Subscription {
}
