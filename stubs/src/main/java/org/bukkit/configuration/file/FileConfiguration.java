// Stand-in for the Bukkit server API: dotted paths over nested sections, kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
  private final File file;
  private Map<String, Object> root;

  public FileConfiguration(File file) {
    this.file = file;
    try (Reader reader = file.exists() ? Files.newBufferedReader(file.toPath()) : null) {
      root = reader == null ? null : new Yaml().load(reader);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    if (root == null) {
      root = new LinkedHashMap<>();
    }
  }

  /**
   * Reads only values from the file, with no defaults layer behind them as in Bukkit.
   */
  public Object get(String path) {
    Object node = root;
    for (String key : path.split("\\.")) {
      node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
    }
    return node;
  }

  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> section = root;
    for (int i = 0; i < keys.length - 1; i++) {
      section = (Map<String, Object>) section.compute(keys[i], (k, v) -> v instanceof Map ? v : new LinkedHashMap<>());
    }
    section.put(keys[keys.length - 1], value);
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    Object value = get(path);
    if (value instanceof List) {
      ((List<?>) value).forEach(item -> list.add(String.valueOf(item)));
    }
    return list;
  }

  /**
   * Writes to the file given at construction, whereas Bukkit's save takes the file as an argument.
   */
  public void save() {
    file.getParentFile().mkdirs();
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = Files.newBufferedWriter(file.toPath())) {
      new Yaml(options).dump(root, writer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
