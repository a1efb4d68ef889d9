/*
 * Gives the Loglan launch configuration dialog only the standard common tab, with no
 * Loglan-specific settings.
 */
package prisatec.run;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;

public class LoglanTabGroup extends AbstractLaunchConfigurationTabGroup 
{
  public void createTabs( ILaunchConfigurationDialog dialog, String mode) {
    // The same single tab is used for every launch mode.
    ILaunchConfigurationTab[] tabs= new ILaunchConfigurationTab[] {
      new CommonTab()
    };
    setTabs( tabs);
  }
}
