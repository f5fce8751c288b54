/*
 * Keeps named profiles, each a bundle of optional handlers plus a required path calculator and
 * bend handler, and switches components between them. registerProfile builds a profile from a map
 * keyed by handler interface class, and lookupHandler reads one handler back by name and class.
 * activateProfile installs a profile on a component, installs its zoom handler and notifies the
 * component. The profile map and the read-only name set share state, while the default profile is
 * kept apart from both.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileRegistry {
    /**
     * This profile is built in the constructor and never stored in profiles, so lookupHandler,
     * activateProfile and getProfileNames never see it.
     */
    private final Profile defaultProfile;
    /**
     * Maps profile name to Profile; raw types are used, so values are cast on every read.
     */
    Map profiles;
    Set profileNames;

    ProfileRegistry() {
        
        // The default profile only gets a default bend handler and path calculator
        defaultProfile = new Profile("DEFAULT");
        defaultProfile.bendHandler = new DefaultEdgeFactory();
        defaultProfile.pathCalculator = new DefaultNodeFactory();

        profiles = new HashMap();
        // The set is a live read-only view of the map's keys, so it reflects later registrations
        // and removals without being rebuilt.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * Each call returns a new mutable map holding fresh instances of the two entries
     * registerProfile requires, so callers can add more handlers and pass it straight in.
     */
    public Map createDefaultHandlers() {
        final Map result = new HashMap();
        result.put(BendHandler.class, new DefaultEdgeFactory());
        result.put(PathCalculator.class, new DefaultNodeFactory());
        return result;
    }

    /**
     * Registers a profile under a given name.
     *
     * @param name The name of the profile.
     * @param handlers A map with handlers, keyed by handler type
     *
     * @throws IllegalArgumentException if the map has no PathCalculator
     *			  or no BendHandler
     */
    public void registerProfile(String name, final Map handlers) {
        
        // Every handler is read before validation, and the profile is stored only after both
        // checks pass, so a failed registration leaves the registry unchanged. A map value that
        // does not implement its key's type fails its cast with ClassCastException.
        final Profile profile = new Profile(name);

        // try to set each handler 
        profile.nodeHandler = (NodeHandler)handlers.get(NodeHandler.class);
        profile.edgeHandler = (EdgeHandler)handlers.get(EdgeHandler.class);
        profile.portHandler = (PortHandler)handlers.get(PortHandler.class);
        profile.labelHandler = (LabelHandler)handlers.get(LabelHandler.class);
        profile.groupHandler = (GroupHandler)handlers.get(GroupHandler.class);

        profile.pathCalculator = (PathCalculator)handlers.get(PathCalculator.class);
        profile.routeHandler = (RouteHandler)handlers.get(RouteHandler.class);

        profile.cursorHandler = (CursorHandler)handlers.get(CursorHandler.class);
        profile.bendHandlerBase = (BendHandlerBase)handlers.get(BendHandlerBase.class);

        profile.selectionHandler = (SelectionHandler)handlers.get(SelectionHandler.class);
        profile.bendHandler = (BendHandler)handlers.get(BendHandler.class);
        profile.layerHandler = (LayerHandler)handlers.get(LayerHandler.class);
        profile.styleHandler = (StyleHandler)handlers.get(StyleHandler.class);
        profile.zoomHandler = (ZoomHandler)handlers.get(ZoomHandler.class);
        profile.gridHandler = (GridHandler) handlers.get(GridHandler.class);
        profile.pathSmoother = (PathSmoother)handlers.get(PathSmoother.class);

        // Only the PathCalculator and the BendHandler are required,
        // the other handlers may be null.
        if (profile.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }

        if (profile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        // Registering an existing name replaces the earlier profile, and the names view still
        // holds that name once.
        profiles.put(name, profile);
    }

    public Object lookupHandler(String profileName, final Class handlerType) {
        // An unknown profile name, an unknown handler class and an empty handler slot all give
        // null. Classes are compared by identity, so a subtype used as the key is not matched.
        final Profile profile = (Profile)profiles.get(profileName);
        if (profile == null) {
            return null;
        }
        if (handlerType == NodeHandler.class) {
            return profile.nodeHandler;
        }
        if (handlerType == EdgeHandler.class) {
            return profile.edgeHandler;
        }
        if (handlerType == PortHandler.class) {
            return profile.portHandler;
        }
        if (handlerType == LabelHandler.class) {
            return profile.labelHandler;
        }
        if (handlerType == GroupHandler.class) {
            return profile.groupHandler;
        }
        if (handlerType == PathCalculator.class) {
            return profile.pathCalculator;
        }
        if (handlerType == RouteHandler.class) {
            return profile.routeHandler;
        }
        if (handlerType == CursorHandler.class) {
            return profile.cursorHandler;
        }
        if (handlerType == BendHandlerBase.class) {
            return profile.bendHandlerBase;
        }
        if (handlerType == SelectionHandler.class) {
            return profile.selectionHandler;
        }
        if (handlerType == BendHandler.class) {
            return profile.bendHandler;
        }
        if (handlerType == LayerHandler.class) {
            return profile.layerHandler;
        }
        if (handlerType == StyleHandler.class) {
            return profile.styleHandler;
        }
        if (handlerType == ZoomHandler.class) {
            return profile.zoomHandler;
        }
        if (handlerType == GridHandler.class) {
            return profile.gridHandler;
        }
        if (handlerType == PathSmoother.class) {
            return profile.pathSmoother;
        }
        return null;
    }

    /**
     * Returns the internally managed default handler profile.
     *
     * @return The internally managed default handler Profile.
     */
    Profile getDefaultProfile() {
        return defaultProfile;
    }

    public void activateProfile(final ComponentTypes target, final String profileName) {
        final Profile profile = (Profile)profiles.get(profileName);
        if (profile == null) {
            // Unlike lookupHandler, an unknown name is an error here rather than a null result.
            throw new IllegalArgumentException();
        }
        // Only do all that work, if the new Profile is different from
        // the current one.
        if ((ComponentTypes.getActiveProfile(target) != profile)) {
            ComponentTypes.setActiveProfile(target, profile);

            // The zoom handler is installed after the profile is set on the target and before
            // profileChanged, so the component sees the new profile with its zoom handler already
            // in place.
            if (ComponentTypes.getActiveProfile(target).zoomHandler != null) {
                ComponentTypes.getActiveProfile(target).zoomHandler.install(target);
            }

            target.profileChanged();
        }
    }

    /**
     * Returns all previously registered profile names.
     *
     * @return The registered profile names, as an unmodifiable view.
     */
    public Set getProfileNames() {
        return profileNames;
    }

    /**
     * Removes the profile of the given name, if such a profile exists.
     */
    public void removeProfile(final String name) {
        // An absent name is a no-op. Only the registry map changes, so a component whose active
        // profile has this name keeps it.
        profiles.remove(name);
    }
}
