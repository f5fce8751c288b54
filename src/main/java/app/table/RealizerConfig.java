/*
 * A named realizer configuration: one key of each kind, any of which may be null.
 */
package app.table;

import app.table.style.EdgeStyleKey;

class RealizerConfig {
    final String name;
    NodeRealizerKey nodeKey;
    EdgeRealizerKey edgeKey;
    LabelRealizerKey labelKey;
    PortRealizerKey portKey;
    BendRealizerKey bendKey;
    ArrowRealizerKey arrowKey;
    ShapeRealizerKey shapeKey;
    FillRealizerKey fillKey;
    ColorRealizerKey colorKey;
    StrokeRealizerKey strokeKey;
    GroupRealizerKey groupKey;
    EdgeStyleKey edgeStyleKey;
    TextRealizerKey textKey;
    RefreshableRealizerKey refreshableKey;
    ImageRealizerKey imageKey;
    PaintRealizerKey paintKey;
    ExtraRealizerKey extraKey;

    RealizerConfig(String name) {
        this.name = name;
    }
}
