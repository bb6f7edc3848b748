// Stand-in for Firebase components (com.google.firebase:firebase-components).
package com.google.firebase.components;

import java.util.List;

import components.Component;

/** A library's registration of the components it provides. */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
