// Stand-in for the host IDE's registry of profile design times.
package oracle.jdeveloper.deploy.dt;

import java.util.HashMap;
import java.util.Map;

import oracle.jdevimpl.deploy.ArchiveProfileDt;

/**
 * Holds the design time that creates and edits each profile class.
 */
public class Deployment {
    private static final Map<Class, ArchiveProfileDt> designTimes = new HashMap<Class, ArchiveProfileDt>();

    private Deployment() {
    }

    public static void registerProfileDesignTime(Class profileClass, ArchiveProfileDt dt) {
        designTimes.put(profileClass, dt);
    }

    public static ArchiveProfileDt getProfileDesignTime(Class profileClass) {
        return designTimes.get(profileClass);
    }
}
