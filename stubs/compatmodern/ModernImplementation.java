// Stand-in for Kotlin's platform random from API 34.
package compatmodern;

import compat.Implementation;

public class ModernImplementation extends Implementation {
}
