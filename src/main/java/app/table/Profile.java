/*
 * A named bundle of handlers. The path calculator and the bend handler are always set once the
 * profile is registered; the other handlers may be null.
 */
package app.table;

class Profile {
    final String name;
    NodeHandler nodeHandler;
    EdgeHandler edgeHandler;
    PortHandler portHandler;
    LabelHandler labelHandler;
    GroupHandler groupHandler;
    PathCalculator pathCalculator;
    RouteHandler routeHandler;
    CursorHandler cursorHandler;
    BendHandlerBase bendHandlerBase;
    SelectionHandler selectionHandler;
    BendHandler bendHandler;
    LayerHandler layerHandler;
    StyleHandler styleHandler;
    ZoomHandler zoomHandler;
    GridHandler gridHandler;
    PathSmoother pathSmoother;

    Profile(String name) {
        this.name = name;
    }
}
