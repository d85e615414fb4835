/*
 * Supplies the ADF library deployer's deployment and build sequence ids and registers deploy
 * listeners with DeploymentManager. Each listener is filtered by a condition: one kind fires only
 * at the ADF library deployment step for an ADF library profile, the other for any event whose
 * profile is not an ADF library profile.
 */
package oracle.adfdt.common.deploy.impl;

import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.DeployerListener;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.ListenerCondition;

public class LibrarySupport
  extends IntegrationFactory
{
  /**
   * Constructs a library support instance.
   */
  public LibrarySupport()
  {
    super();
  }

  public int getDeploymentSequence()
  {
    return DeploymentManager.getDeploymentSequenceId("AdfLibraryJarFile");
  }

  public int getBuildSequence()
  {
    return DeploymentManager.getDeploymentSequenceId("AdfLibraryBuildDeployer");
  }

  public void addAdfLibraryListener(DeployerListener listener)
  {
    // Without an explicit priority, listeners are registered at 0.5.
    DeploymentManager.addDeployerListener(new AdfLibraryCondition(this), 
                                          listener, .5);
  }

  public void addAdfLibraryListener(DeployerListener listener, double priority)
  {
    DeploymentManager.addDeployerListener(new AdfLibraryCondition(this), 
                                          listener, priority);
  }

  public void removeListener(DeployerListener listener)
  {
    DeploymentManager.removeDeployerListener(listener);
  }

  public void addNonAdfLibraryListener(DeployerListener listener)
  {
    DeploymentManager.addDeployerListener(new NonAdfLibraryCondition(this), 
                                          listener, .5);    
  }

  /**
   * Fires only when the event is at this factory's deployment sequence and the shell's profile is
   * an ADF library profile.
   */
  protected static class AdfLibraryCondition
          implements ListenerCondition
  {
     public AdfLibraryCondition(IntegrationFactory fact)
     {
       this.fact = fact;
     }

     public boolean shouldFire(DeployEvent event)
     {
       // -1 means not yet looked up; the sequence id is fetched on the first event and then
       // reused.
       if (myDeploySeq == -1)
       {
         myDeploySeq = fact.getDeploymentSequence();
       }
       return (event.getCurrentSequence() == myDeploySeq &&
               DeployUtil.getProfile(event.getShell()) instanceof AdfLibraryProfile);
     }

     IntegrationFactory fact;
     int                myDeploySeq = -1;
  }

  protected static class NonAdfLibraryCondition
          implements ListenerCondition
  {
    public NonAdfLibraryCondition(IntegrationFactory fact)
    {
    }

    public boolean shouldFire(DeployEvent ev)
    {
      // Does not check the sequence, so it passes every event whose profile is not an ADF library
      // profile, including a missing one.
      return !(DeployUtil.getProfile(ev.getShell()) instanceof AdfLibraryProfile);
    }
  }

}
