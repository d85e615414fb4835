package oracle.adfdt.common.deploy.impl;

import oracle.ide.model.DataContainer;

/**
 * Holds, per thread, the container a profile is being created in, so that the new profile can
 * take it as its parent.
 */
class ParentHolder {
    private static final ThreadLocal<DataContainer> parent = new ThreadLocal<DataContainer>();

    private ParentHolder() {
    }

    static void setParent(DataContainer container) {
        parent.set(container);
    }

    static DataContainer getParent() {
        return parent.get();
    }

    static void removeParent() {
        parent.remove();
    }
}
