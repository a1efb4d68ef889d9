/*
 * Runs a compiled Loglan program through an external interpreter and shows its output in an
 * Eclipse console. launch finds the workspace project named like the launch configuration and runs
 * out.exe from that project's folder, while launch_file runs the program named after a chosen
 * source file. Both build a two-element command line (interpreter, program path) and pass it to
 * do_launch. do_launch opens a new console, starts the process in the project folder and copies
 * its output into the console until the stream ends, so the caller waits for the program to
 * finish.
 */
package prisatec.run;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.console.IOConsoleOutputStream;

public class LoglanLaunchConfigurationDelegate 
  implements ILaunchConfigurationDelegate 
{
  /**
   * Program name used for project launches and for source files whose name ends in neither ".l"
   * nor ".log".
   */
  public static final String OUTEXE= "out.exe";
  // The Loglan interpreter, set with -Dprisatec.loglan.interpreter=PATH.
  public static final String INTERPRETER=
    System.getProperty( "prisatec.loglan.interpreter", "/home/jdoe/szkola/new/loglan/int");

  public void launch( ILaunchConfiguration config, String mode,
                      ILaunch launch, IProgressMonitor monitor)
    throws CoreException
  {
    IWorkspaceRoot root= ResourcesPlugin.getWorkspace().getRoot();
    // The configuration's own name is the project name, so the configuration must be named exactly
    // like a workspace project.
    IProject proj= root.getProject( config.getName());
    if( !proj.exists())
      throw new CoreException( new Status( IStatus.ERROR, "prisatec", "No project named "+config.getName()));
    launch_project( proj);
  }

  private void launch_project( IProject proj)
  {
    // The project folder is both the process's working directory and the place where the compiled
    // program is looked up.
    File workingDir= new File( proj.getLocation().toOSString());
    String[] cmdLine= new String[] {INTERPRETER,
                                    workingDir+File.separator+OUTEXE};

    do_launch( cmdLine, workingDir);
  }

  public static void launch_file( IFile file)
  {
    File workingDir= new File( file.getProject().getLocation().toOSString());
    String fname= file.getName();
    // the compiled program is named after the source file without its extension
    String main= OUTEXE;
    // Example: "hello.l" gives "hello" and "hello.log" gives "hello"; the two checks never both
    // match, because a name ending in ".log" cannot end in ".l".
    if( fname.endsWith(".l"))
      main= fname.substring( 0, fname.length() - 2);
    if( fname.endsWith( ".log"))
      main= fname.substring( 0, fname.length() - 4);
    String[] cmdLine= new String[] {INTERPRETER,
                                    workingDir+File.separator+main};

    do_launch( cmdLine, workingDir);
  }

  private static void do_launch( String[] cmdLine, File workingDir)
  {
    // Each run gets its own newly added console, so earlier output stays in the older consoles.
    IOConsole c= new IOConsole("Loglan Console", null);
    IOConsoleOutputStream out= c.newOutputStream();
    try {
      IConsoleManager manager= ConsolePlugin.getDefault().getConsoleManager();
      manager.addConsoles( new IConsole[] {c});
      manager.showConsoleView( c);

      // The error stream is merged into the output, so both are echoed and neither fills up.
      Process process= DebugPlugin.exec( cmdLine, workingDir, null, true);
      // Blocks until the program closes its output.
      copy( process.getInputStream(), out);
    }
    catch( Exception e) {
      // Failures are printed in the console.
      e.printStackTrace( new PrintStream( out, true));
    }
    finally {
      // Closing here also ends the console stream when exec or the copy fails.
      try { out.close(); } catch( IOException e) { e.printStackTrace(); }
    }
  }

  private static void copy( InputStream in, OutputStream out) throws IOException
  {
    for(;;) {
      // Copies one byte at a time until read returns -1 at end of stream.
      int c= in.read();
      if( c == -1) break;
      out.write( c);
    }
  }
}
