/*
 * Keeps a registry of named realizer configurations and applies them to node realizers. register
 * turns a map from key class to key object into a RealizerConfig and stores it by name.
 * applyConfig and configure attach a config to a NodeRealizer, and both end in refresh. Every
 * lookup runs on the shared configs map, and configNames is a live read-only view of its names.
 */
package app.table;

import app.table.style.EdgeStyleKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs {
  private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
  /**
   * Keys are configuration names and values are RealizerConfig objects; both register and
   * unregister change it.
   */
  Map configs = new HashMap();
  /**
   * A view of the key set, not a copy, so later register and unregister calls show up in it at
   * once.
   */
  Set configNames = Collections.unmodifiableSet(configs.keySet());

  // Not public: instances are only created from within this package.
  RealizerConfigs() {
  }

  /**
   * Returns an empty map that a caller fills with key-class to key-object entries before passing
   * it to register.
   */
  public Map createMap() {
    return new HashMap();
  }

  /**
   * Registering an existing name replaces the stored object, but realizers that already hold the
   * old config keep using it.
   */
  public void register(String configName, Map keys) {
    RealizerConfig config = createConfig(configName, keys);
    configs.put(configName, config);
  }

  /**
   * Classes are compared by identity, so a subclass of a key type matches nothing and gets null.
   * Null also comes back for an unknown name, so the two cases look the same.
   */
  public Object getByType(String configName, Class keyType) {
    RealizerConfig config = (RealizerConfig)configs.get(configName);
    if (config == null) return null;
    if (keyType == NodeRealizerKey.class) return config.nodeKey;
    else if (keyType == EdgeRealizerKey.class) return config.edgeKey;
    else if (keyType == LabelRealizerKey.class) return config.labelKey;
    else if (keyType == PortRealizerKey.class) return config.portKey;
    else if (keyType == BendRealizerKey.class) return config.bendKey;
    else if (keyType == ArrowRealizerKey.class) return config.arrowKey;
    else if (keyType == ShapeRealizerKey.class) return config.shapeKey;
    else if (keyType == FillRealizerKey.class) return config.fillKey;
    else if (keyType == ColorRealizerKey.class) return config.colorKey;
    else if (keyType == StrokeRealizerKey.class) return config.strokeKey;
    else if (keyType == GroupRealizerKey.class) return config.groupKey;
    else if (keyType == EdgeStyleKey.class) return config.edgeStyleKey;
    else if (keyType == TextRealizerKey.class) return config.textKey;
    else if (keyType == RefreshableRealizerKey.class) return config.refreshableKey;
    else if (keyType == ImageRealizerKey.class) return config.imageKey;
    else if (keyType == PaintRealizerKey.class) return config.paintKey;
    else if (keyType == ExtraRealizerKey.class) return config.extraKey;
    else return null;
  }

  /**
   * This config is never put in configs, so getConfig("DEFAULT") throws unless something registers
   * that name.
   */
  RealizerConfig getDefault() { return defaultConfig; }

  RealizerConfig getConfig(String configName) {
    RealizerConfig config = (RealizerConfig)configs.get(configName);
    if (config == null) {
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName +"\"");
    } else {
      return config;
    }
  }

  /**
   * Applies the named configuration to the given <code>NodeRealizer</code>.
   * @param nodeRealizer the <code>NodeRealizer</code> to apply the configuration to.
   * @param configName the name of the configuration to apply.
   * @exception IllegalArgumentException if no configuration for the given <code>configName</code> exists.
   */
  public void applyConfig(NodeRealizer nodeRealizer, String configName) {
    RealizerConfig config = getConfig(configName);
    // Compares by identity, so applying the same registered object again skips the refresh and
    // repaint.
    if (nodeRealizer.config != config) {
      nodeRealizer.config = config;
      refresh(nodeRealizer);
    }
  }

  /**
   * Returns an unmodifiable view of the registered configuration names.
   */
  public Set getConfigNames() {
    return configNames;
  }

  /**
   * Realizers that already point at this config keep it, because only the map entry is removed.
   */
  public void unregister(String configName) {
    configs.remove(configName);
  }

  static void refresh(NodeRealizer nodeRealizer) {
    // The key's refresh runs before invalidate and repaint, so the repaint sees any state it
    // changes.
    RefreshableRealizerKey refreshableKey = nodeRealizer.config.refreshableKey;
    if (refreshableKey != null) {
      refreshableKey.refresh(nodeRealizer);
    }
    nodeRealizer.invalidate();
    nodeRealizer.repaint();
  }

  /**
   * Builds a private config for one realizer that is never stored in configs.
   */
  static void configure(NodeRealizer nodeRealizer, String configName, Map keys) {
    nodeRealizer.config = createConfig(configName, keys);
    refresh(nodeRealizer);
  }

  /**
   * A key type missing from the map leaves that field null. A value of the wrong type throws
   * ClassCastException at its cast.
   */
  private static RealizerConfig createConfig(String configName, Map keys) {
    RealizerConfig config = new RealizerConfig(configName);
    config.nodeKey = (NodeRealizerKey)keys.get(NodeRealizerKey.class);
    config.edgeKey = (EdgeRealizerKey)keys.get(EdgeRealizerKey.class);
    config.labelKey = (LabelRealizerKey)keys.get(LabelRealizerKey.class);
    config.portKey = (PortRealizerKey)keys.get(PortRealizerKey.class);
    config.bendKey = (BendRealizerKey)keys.get(BendRealizerKey.class);
    config.arrowKey = (ArrowRealizerKey)keys.get(ArrowRealizerKey.class);
    config.shapeKey = (ShapeRealizerKey)keys.get(ShapeRealizerKey.class);
    config.fillKey = (FillRealizerKey)keys.get(FillRealizerKey.class);
    config.colorKey = (ColorRealizerKey)keys.get(ColorRealizerKey.class);
    config.strokeKey = (StrokeRealizerKey)keys.get(StrokeRealizerKey.class);
    config.groupKey = (GroupRealizerKey)keys.get(GroupRealizerKey.class);
    config.edgeStyleKey = (EdgeStyleKey)keys.get(EdgeStyleKey.class);
    config.textKey = (TextRealizerKey)keys.get(TextRealizerKey.class);
    config.refreshableKey = (RefreshableRealizerKey)keys.get(RefreshableRealizerKey.class);
    config.imageKey = (ImageRealizerKey)keys.get(ImageRealizerKey.class);
    config.paintKey = (PaintRealizerKey)keys.get(PaintRealizerKey.class);
    config.extraKey = (ExtraRealizerKey)keys.get(ExtraRealizerKey.class);
    return config;
  }
}
