/*
 * Extends the build step so that projects listed as build outputs by any ADF Library profile the
 * shell depends on are built along with the base build targets. getBuildDataContainers gathers
 * those projects and drops any the base list already holds. When some remain, it returns them
 * ahead of the base containers; otherwise it returns the base array untouched.
 */
package oracle.adfdt.common.deploy.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import oracle.ide.model.DataContainer;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.common.BuildDeployer;
import oracle.jdeveloper.deploy.common.ProfileDependable;

public class AdfLibraryBuildDeployer extends BuildDeployer {
    public AdfLibraryBuildDeployer(int sequenceId, DeployShell shell) {
        super(sequenceId, shell);
    }

    @Override
    protected DataContainer[] getBuildDataContainers(DeployShell shell) throws DeployException {
        DataContainer[] superItems = super.getBuildDataContainers(shell);
        // The linked set keeps the base order and makes the contains check below cheap.
        LinkedHashSet<DataContainer> baseCheck = new LinkedHashSet<DataContainer>(Arrays.asList(superItems));
        ArrayList<DataContainer> newItems = new ArrayList<DataContainer>();

        for (ProfileDependable profDep : (ProfileDependable[]) super.getDependables(shell, ProfileDependable.class)) {
            AdfLibraryProfile prof = (AdfLibraryProfile) profDep.getProfile(AdfLibraryProfile.class);
            if (prof != null) {
                for (Project project : prof.getBuildOutputs()) {
                    if (!baseCheck.contains(project)) {
                        newItems.add(project);
                    }
                }
            }
        }
        if (newItems.isEmpty()) {
            return superItems;
        } else {
            // New projects come first, then the base containers in their original order; for
            // example, base [A, B] plus output C gives [C, A, B].
            newItems.addAll(baseCheck);
            return newItems.toArray(new DataContainer[0]);
        }
    }
}
