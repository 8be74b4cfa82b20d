// Stand-in for Firebase RemoteConfigComponent (firebase-config), grouped with the firebase-perf stand-ins.
// The project only passes it around; it calls no member of it.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
}
