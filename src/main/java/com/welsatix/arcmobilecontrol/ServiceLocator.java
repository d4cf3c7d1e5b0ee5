/*
 * Gives static access to services in the app-level object graph, fetching that graph from the
 * application instance on first use and caching it for later calls.
 */
package com.welsatix.arcmobilecontrol;

import dagger.ObjectGraph;

public class ServiceLocator {
    private static ObjectGraph graph;

    private ServiceLocator() {
    }

    public static <T> T get(Class<T> serviceClass) {
        if (graph == null) {
            graph = ArcMobileControlApplication.getInstance().getObjectGraph();
        }

        return graph.get(serviceClass);
    }
}
