/*
 * Generates one R.java per library from the values in the app's generated R.java. main parses
 * every nested class of the app's R into a "type/name" map. For each library folder in name order
 * it then reads the package and R.txt and writes a class holding only those names. Names missing
 * from the app's table are reported on stderr and left out.
 */
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Writes each AAR's R class with only the names of its own R.txt, the values taken from the app's
 * R.java that aapt made from the one merged resource table (as the Android build does).
 * Usage: java LibR.java APP_R_JAVA AAR_RES_DIR OUT_DIR
 *   AAR_RES_DIR/LIB/raw/{R.txt,AndroidManifest.xml}, as build/AarResFix.java leaves them.
 */
public class LibR {
  public static void main(String[] a) throws Exception {
    String app = Files.readString(Paths.get(a[0]));
    Map<String, String> values = new HashMap<>();   // "type/name" -> value text
    // A class body ends at a closing brace indented four spaces, the depth of the classes nested
    // in R.
    Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(app);
    // Group 1 marks an int[] field; group 3 is the value, either a braced list or the text up to
    // the semicolon.
    Pattern field = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=\\s*(\\{[^}]*\\}|[^;]+);");
    while (cls.find()) {
      Matcher f = field.matcher(cls.group(2));
      while (f.find()) values.put(cls.group(1) + "/" + f.group(2), f.group(3).trim());
    }
    Path out = Paths.get(a[2]);
    Set<String> done = new HashSet<>();
    try (var libs = Files.list(Paths.get(a[1]))) {
      for (Path lib : (Iterable<Path>) libs.sorted()::iterator) {
        Path rtxt = lib.resolve("raw/R.txt"), manifest = lib.resolve("raw/AndroidManifest.xml");
        if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !Files.isRegularFile(manifest)) continue;
        Matcher pm = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // done.add fails for a package already written, so when two libraries share a package only
        // the first in name order gets an R.
        if (!pm.find() || !done.add(pm.group(1))) continue;
        String pkg = pm.group(1);
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
          // A line such as "int color accent VALUE" gives the Java type, the class and the field
          // name in p[0..2]. Lines with fewer than three parts are skipped.
          String[] p = line.split(" ", 4);
          if (p.length < 3) continue;
          String v = values.get(p[1] + "/" + p[2]);
          if (v == null) { System.err.println("LibR: " + pkg + " " + p[1] + "/" + p[2] + " not in the app's table"); continue; }
          // Fields are static but not final, so javac does not copy their values into classes
          // compiled against them.
          types.computeIfAbsent(p[1], k -> new StringBuilder())
              .append("    public static ").append(p[0].equals("int[]") ? "int[] " : "int ").append(p[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (var e : types.entrySet()) src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        Path dst = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(dst.getParent());
        Files.writeString(dst, src.append("}\n"));
      }
    }
  }
}
