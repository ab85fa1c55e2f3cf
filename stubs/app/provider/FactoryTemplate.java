// Stand-in for a Firebase component factory's inputs: its container and settings.
package app.provider;

import container.Container;

public class FactoryTemplate {
    public final Container container;
    private final String settings;

    public FactoryTemplate(Container container, String settings) {
        this.container = container;
        this.settings = settings;
    }

    public String settings() {
        return settings;
    }
}
