// Stand-in for OneSignal's action handler implementation (type only).
package callbacks;

import com.onesignal.R8IiG_2;

public class Listener implements R8IiG_2 {
}
