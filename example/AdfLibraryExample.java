/*
 * Drives one ADF Library deployment from the command line. It reads the extension manifests, opens
 * the workspace folder given first and makes the named project active. The registered profile
 * design time then creates an AdfLibraryProfile in that project, which the user may edit. Finally
 * it builds the deploy wizard's actions for the profile, runs the deploy-to-file command against
 * the console and exits with 0 on success or 1 on failure.
 */
import java.io.File;
import java.io.PrintWriter;
import java.util.Arrays;

import javax.ide.extension.ExtensionRegistry;

import oracle.adfdt.common.deploy.impl.AdfLibraryProfile;
import oracle.adfdt.common.deploy.impl.wizard.AdfLibraryActionsProvider;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.wizard.actions.DeployToArchiveAction;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployActionsToolkit;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;
import oracle.jdevimpl.deploy.ArchiveProfileDt;

/**
 * Does the host's part: loads the extensions, opens a workspace, creates an ADF Library profile in
 * a project, optionally edits it, and deploys it through the deploy wizard's action.
 * <p>
 * Usage: {@code AdfLibraryExample <workspace folder> <project> [--edit]}
 */
public class AdfLibraryExample {
    public static void main(String[] args) throws Exception {
        // Reading the manifests starts the plug-in, so the profile design time looked up below is
        // registered by then.
        ExtensionRegistry.getExtensionRegistry();
        // args[0] is the workspace folder and args[1] the project name; with fewer arguments this
        // ends in an ArrayIndexOutOfBoundsException.
        Workspace workspace = Workspace.open(new File(args[0]));
        Project project = workspace.getProject(args[1]);
        Ide.setActiveWorkspace(workspace);
        Ide.setActiveProject(project);

        ArchiveProfileDt dt = Deployment.getProfileDesignTime(AdfLibraryProfile.class);
        AdfLibraryProfile profile = (AdfLibraryProfile) dt.createProfile(project);
        System.out.println("Created profile " + profile.getName() + " in " + project);
        Context context = new Context(workspace, project, profile);
        // The editor is opened only when --edit appears anywhere among the arguments; a cancelled
        // edit is reported, but deployment still goes ahead with the profile as created.
        if (Arrays.asList(args).contains("--edit") && !dt.editProfile(context, profile)) {
            System.out.println("Edit cancelled");
        }

        DeployActionsToolkit toolkit = new DeployActionsToolkit();
        // The provider registers its actions for this profile in the toolkit, from which the
        // deploy-to-file action is then fetched by its id.
        new AdfLibraryActionsProvider().createActions(toolkit, profile, new ToolkitContext(context),
                                                      DeployToArchiveAction.class);
        DeployToArchiveAction action = toolkit.getAction("Deployment.deployToFile");
        System.out.println(action.getShortLabel() + ":");
        // The writer flushes on each println so the deploy log reaches the console as it is
        // written; the command's boolean result becomes the exit status.
        boolean ok = action.getDeployCommand().doit(new PrintWriter(System.out, true));
        System.exit(ok ? 0 : 1);
    }
}
