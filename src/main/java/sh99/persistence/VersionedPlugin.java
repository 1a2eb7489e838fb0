package sh99.persistence;

import java.util.List;

import sh99.persistence.version.Version;

/**
 * Versioning interface.
 */
public interface VersionedPlugin {

  /**
   * Get the plugins api-version.
   * @return Version
   */
  Version getVersion();

  /**
   * Add a new supported api-version.
   * @param v Api-Version
   */
  void addSupportedVersion(String v);

  /**
   * Get a list of supported api-versions.
   * @return List versions
   */
  List<Version> getSupportedVersions();

  /**
   * Event callback for supported api versions.
   */
  void versionDeclarations();

  /**
   * Unversioned enable callback.
   */
  void onUnversionedEnable();

  /**
   * Versioning enable event.
   */
  void onVersioningEnable();

  /**
   * Versioned enable callback.
   */
  void onVersionedEnable();

  /**
   * v1.15 callback.
   */
  default void v1_15() {}

  /**
   * v1.14 callback.
   */
  default void v1_14() {}

  /**
   * v1.13 callback.
   */
  default void v1_13() {}

  /**
   * v1.12 callback.
   */
  default void v1_12() {}

  /**
   * v1.11 callback.
   */
  default void v1_11() {}

  /**
   * v1.10 callback.
   */
  default void v1_10() {}

  /**
   * v1.09 callback.
   */
  default void v1_09() {}

  /**
   * v1.08 callback.
   */
  default void v1_08() {}

  /**
   * v1.07 callback.
   */
  default void v1_07() {}

  /**
   * v1.06 callback.
   */
  default void v1_06() {}

  /**
   * v1.05 callback.
   */
  default void v1_05() {}

  /**
   * v1.04 callback.
   */
  default void v1_04() {}

  /**
   * v1.03 callback.
   */
  default void v1_03() {}

  /**
   * v1.02 callback.
   */
  default void v1_02() {}

  /**
   * v1.01 callback.
   */
  default void v1_01() {}
}
