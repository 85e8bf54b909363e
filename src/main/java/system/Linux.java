/*
 * Loads a native library when the class initializes, then main prints a volume ID, switches to the
 * directory holding the class path entry, creates a test file if it is absent, and runs the native
 * mode change on it, reporting the returned code.
 */
package system;

import java.io.File;

public class Linux
{
   static {
      System.out.println("Start To Load Library SystemImpl");
      // Must run before any native method is called; if the library cannot be found, class
      // initialization fails.
      System.loadLibrary("SystemImpl");
      System.out.println(
          new StringBuffer("Loaded Library SystemImpl release 1.")
          .append(getLibVersion()).toString());
   }

   public static void main(String[] args) {

      System.out.println(new StringBuffer("VolID = ").
         append(getVolID()).toString());

      System.out.println(System.getProperty("user.dir"));
      // Change the working directory to the one holding the class path entry
      String newPath = System.getProperty("java.class.path");
      String sep = System.getProperty("file.separator");
      // For example, "/opt/app/bin/app.jar" with "/" becomes "/opt/app/bin"; with no separator,
      // the path is passed unchanged.
      int i = newPath.lastIndexOf(sep);
      if(i != -1)
         newPath = newPath.substring(0, i);
      chDir(newPath);
      System.out.println(System.getProperty("user.dir"));

      File f = new File("test_");
      if (!f.exists())
          try { f.createNewFile(); } catch (Exception ex) {ex.printStackTrace();}
      int error = chMod("test_", 777);
      // A nonzero return is treated as an error code.
      if (error != 0)
          System.out.print(new StringBuffer("chMode ha fallito Error = ").append(error).toString());
      else
          System.out.print("ok chMod");
   }

   private static native int getLibVersion();
   public  static native String getVolID();
   public  static native void chDir(String path);
   public  static native int chMod(String path, int mode);
}
