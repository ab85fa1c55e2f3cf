/*
 * Holds a session manager and an action handler, both fixed at construction, and declares the
 * listener interface for active-state changes.
 */
package com.onesignal;

import callbacks.Listener;

public final class SessionController extends BaseController {
    public final SessionManager sessionManager;
    public final ActionHandler actionHandler;

    public interface ActiveStateListener {
        void onActiveStateChanged(boolean isActive);
    }

    public SessionController(SessionManager sessionManager, Listener actionHandler) {
        this.sessionManager = sessionManager;
        this.actionHandler = actionHandler;
    }
}
