/*
 * Holds constants for log handling: a size cap of 8 MiB, a 1024 buffer size, a relative log
 * directory path built with the platform separator, and an archive directory under AppPaths.ROOT.
 * Both paths are built once, when the class is first loaded.
 */
package unnamed;

import java.io.File;

public abstract class LogPaths
{
   /**
    * 8 × 1024 × 1024 = 8,388,608 bytes.
    */
   public static final long maxLogSize = 8L * 1024L * 1024L;
   public static final int bufferSize = 1024;
   public static final String logPath;
   public static final String archiveDir;

   static {
      StringBuilder pathBuilder = new StringBuilder();
      pathBuilder.append("Tencent");
      String separator = File.separator;
      SupportUtils.appendAll(pathBuilder, separator, "msflogs", separator, "com");
      SupportUtils.appendAll(pathBuilder, separator, "tencent", separator, "mobileqq");
      // The path ends with a trailing separator, so a file name appended directly forms a full
      // relative path.
      logPath = pathBuilder.append(separator).toString();
      archiveDir = CommonUtils.appendAndBuild(new StringBuilder(), AppPaths.ROOT, separator, "logs");
   }
}
