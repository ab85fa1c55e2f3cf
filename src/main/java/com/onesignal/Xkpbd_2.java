package com.onesignal;

import callbacks.Listener;

public final class Xkpbd_2 extends h1otH_2 {
    public final S4rcBYMXB_2 ga1IB;
    public final R8IiG_2 hZ2KU;

    public interface ga1IB_2 {
        void ga1IB(boolean isActive);
    }

    /**
     * Keeps the given session manager and action handler as they are, without null checks.
     */
    public Xkpbd_2(S4rcBYMXB_2 sessionManager, Listener actionHandler) {
        this.ga1IB = sessionManager;
        this.hZ2KU = actionHandler;
    }
}
