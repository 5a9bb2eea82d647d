/*
 * Relays lifecycle events to an AppOpenManager so that only ON_START reaches its onStart method;
 * every other event, and every call made with onAny set, is dropped.
 */
package com.nordalix.multiscreenvideoplayer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * A Lifecycle generated adapter for {@code AppOpenManager}.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final AppOpenManager mReceiver;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                          MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a logger the call always goes through; with one, onStart runs only when
      // approveCall for that name allows it.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
          mReceiver.onStart();
      }
      return;
    }
  }
}
