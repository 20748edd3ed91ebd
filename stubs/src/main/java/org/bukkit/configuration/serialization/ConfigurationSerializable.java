// Stand-in host (Minecraft 1.8 server): an object stored in YAML as a map tagged "==".
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
