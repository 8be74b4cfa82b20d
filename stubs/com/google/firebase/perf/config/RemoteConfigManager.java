// Stand-in for Firebase RemoteConfigManager (firebase-perf), which is not served on Maven Central.
// The project only passes it around; it calls no member of it.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
