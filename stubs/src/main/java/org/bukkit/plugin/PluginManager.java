// Stand-in for the Bukkit server API: loads plug-ins, switches them and delivers events.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
  private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

  public JavaPlugin loadPlugin(File file) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
    Map<String, String> description;
    try (InputStream in = loader.findResource("plugin.yml").openStream()) {
      description = new Yaml().load(in);
    }
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).newInstance();
    plugin.init(description.get("name"), new File(file.getAbsoluteFile().getParentFile(), description.get("name")));
    return plugin;
  }

  public void enablePlugin(JavaPlugin plugin) { plugin.setEnabled(true); }

  public void disablePlugin(JavaPlugin plugin) {
    listeners.values().removeIf(owner -> owner == plugin);
    plugin.setEnabled(false);
  }

  /**
   * Registers without checking that the plug-in is enabled, which Bukkit requires.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

  /**
   * Calls handlers in registration order and lets their exceptions escape, whereas Bukkit orders
   * handlers by priority and logs handler failures.
   */
  public void callEvent(Event event) throws ReflectiveOperationException {
    for (Listener listener : listeners.keySet()) {
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
  }
}
