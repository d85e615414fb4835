// Stand-in for the host IDE's deploy command.
package oracle.jdeveloper.deploy.cmd;

import java.io.PrintWriter;

import oracle.ide.Context;
import oracle.ide.model.Element;

/**
 * A deployment run on a context.
 */
public abstract class DeployCommand implements Element {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Runs the deployment, logging to the writer; answers whether it succeeded. */
    public abstract boolean doit(PrintWriter log);
}
