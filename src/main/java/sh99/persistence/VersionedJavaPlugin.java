package sh99.persistence;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import sh99.persistence.version.Version;

/**
 * Plugin abstract class with api-version support.
 */
public abstract class VersionedJavaPlugin extends JavaPlugin implements VersionedPlugin {

  /**
   * Plugins api-version.
   */
  private Version version = new Version();

  /**
   * List of supported api-versions.
   */
  private List<Version> supportedVersions = new ArrayList<>();

  /**
   * Whether the version provided is supported.
   */
  protected boolean isSupportedVersion = false;

  /**
   * The stages run in a fixed order: declarations, support check, unversioned enable, version
   * callback, versioned enable. Each later stage is skipped once the plugin has disabled itself.
   */
  @Override
  public void onEnable() {

    versionDeclarations();
    System.out.println("[" + this.getName() + "] \u001B[32m Supported Api-Versions:\u001B[37m");
    for (Version version : supportedVersions) {
      System.out.println("[" + this.getName() + "] \u001B[32m Version \u001B[33m" + version.getMinorApiVersion() + "\u001B[37m");
      if (version.getApiVersion().equals(this.version.getDefaultMinorApiVersion())) {
        this.isSupportedVersion = true;
      }
    }

    // An unsupported version only prints a warning, and enabling goes on.
    if(!isSupportedVersion) {
      System.out.println("[" + this.getName() + "] \u001B[31mUnsupported plugin version. Use it at your own risk.\u001B[37m");
    }

    onUnversionedEnable();
    // The plugin may have disabled itself; a disabled plugin can not register listeners.
    if (!isEnabled()) {
      return;
    }

    onVersioningEnable();
    if (!isEnabled()) {
      return;
    }

    onVersionedEnable();

  }

  /**
   * Versioning enable event.
   */
  public void onVersioningEnable() {
    // getMethods lists public methods only, including the interface's no-op defaults. So a version
    // without an override still matches and does nothing.
    Method[] methods = this.getClass().getMethods();
    String callingMethod = "v" + getVersion().getMinorApiVersion();

    for (Method method : methods) {
      if (method.getName().equals(callingMethod)) {
        try {
          method.invoke(this);
        } catch (IllegalAccessException | InvocationTargetException e) {
          // A failing callback disables the plugin, so onEnable stops before onVersionedEnable.
          e.printStackTrace();
          Bukkit.getPluginManager().disablePlugin(this);
        }
      }
    }
  }

  /**
   * Get the plugins-api-version.
   * @return Version
   */
  public Version getVersion() {
    return this.version;
  }

  /**
   * Add a new supported api-version.
   * @param v Api-Version
   */
  public void addSupportedVersion(String v){
    // Strings with neither separator are ignored. "1_15" is stored as "1.15", and repeats are
    // dropped.
    if(!v.contains("_") && !v.contains(".")){
      return;
    }

    if (v.contains("_")) {
      v = v.replace("_", ".");
    }

    for (Version supportedVersion : supportedVersions) {
      if (supportedVersion.getApiVersion().equals(v)) {
        return;
      }
    }

    this.supportedVersions.add(new Version(v));
  }

  /**
   * Get a list of supported api-versions.
   * @return List versions
   */
  public List<Version> getSupportedVersions() {
    // This is the live list, not a copy.
    return supportedVersions;
  }
}
