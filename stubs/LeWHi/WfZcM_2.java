// Stand-in for a renamed DataStore<Preferences> type of androidx.datastore (type only).
package LeWHi;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public interface WfZcM_2 extends DataStore<Preferences> {
}
