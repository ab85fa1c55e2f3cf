// Stand-in for OneSignal's action handler implementation (type only).
package callbacks;

import com.onesignal.ActionHandler;

public class Listener implements ActionHandler {
}
