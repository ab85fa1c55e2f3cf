// Stand-in for Hilt's view-model component builder: a fresh view model for a bound class name, else null.
package builders;

import androidx.lifecycle.ViewModel;

public interface ComponentBuilder {
    ViewModel build(String className);
}
