// Stand-in for Firebase Messaging's shared token store; nothing here reads from it.
package com.google.firebase.messaging;

public final class IYFUj {
}
