package prisatec.run;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.debug.ui.ILaunchShortcut;

public class LoglanLaunchShortcut implements ILaunchShortcut
{
  // Run As on a .l or .log file, chosen in a view or shown in an editor.
  public void launch( ISelection selection, String mode) {
    Object selected= ((IStructuredSelection) selection).getFirstElement();
    LoglanLaunchConfigurationDelegate.launch_file( Adapters.adapt( selected, IFile.class));
  }

  public void launch( IEditorPart editor, String mode) {
    LoglanLaunchConfigurationDelegate.launch_file( editor.getEditorInput().getAdapter( IFile.class));
  }
}
