/*
 * Rewrites the res/ folders of Android library archives so that aapt v1 can compile them against
 * an older framework. main first loads the framework's resource names into fw, which every later
 * check reads. It then unpacks each .aar in name order, runs fixLib on its res folder and writes
 * one line of aapt arguments. fixLib collects macros and resource names and skips -v30+ folders.
 * It sends values XML through fixValues and other XML through extractInline and fixXml. A
 * generated values file then declares renamed attrs, plus placeholders for names that only the
 * skipped folders defined.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Makes AAR res/ folders compile with aapt v1 against an older framework-res.apk.
 * Usage: java AarResFix.java FRAMEWORK_DUMP AAR_DIR OUT_DIR
 *   FRAMEWORK_DUMP: output of `aapt dump resources framework-res.apk`
 *   AAR_DIR/LIB.aar -> OUT_DIR/LIB/raw/{res,R.txt,AndroidManifest.xml,classes.jar} and OUT_DIR/LIB/res (fixed)
 *   OUT_DIR/aapt-args.txt: "-S OUT_DIR/LIB/res ... --extra-packages PKG:PKG..."
 */
public class AarResFix {
  /**
   * Framework keys as "type/name": a dump line "spec resource 0x… android:attr/foo:" adds
   * "attr/foo". main must fill it before any fixLib call, since fwAttr and fwRefsOk read it.
   */
  static Set<String> fw;
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final Pattern VERSION_DIR = Pattern.compile("-v(\\d+)$");
  /**
   * Group 1 is the macro name and group 2 its body, which may span lines; the lazy body stops at
   * the first closing tag.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * Group 1 is the tag, groups 2 and 4 a type attribute before or after name, and group 3 the
   * name. For example, <item type="id" name="x"> gives "id/x" and <dimen name="w"> gives
   * "dimen/w".
   */
  static final Pattern VALUE_DEF = Pattern.compile("<(color|dimen|bool|integer|string|style|item)\\s+(?:type=\"(\\w+)\"\\s+)?name=\"([^\"]+)\"(?:\\s+type=\"(\\w+)\")?");
  /**
   * Values written for names defined only in -v30+ folders; a drawable gets a colour value.
   */
  static final Map<String, String> PLACEHOLDER = Map.of("color", "#00000000", "drawable", "#00000000", "dimen", "0dp", "bool", "false", "integer", "0", "string", "");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:(\\w+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");
  /**
   * Matches an android: item that is self-closing or holds only text, so items with child elements
   * are never matched.
   */
  static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(?:/>|>[^<]*</item>)");
  /**
   * The leading whitespace is part of the match, so dropping an attribute leaves no gap.
   * xmlns:android never matches, because "xmlns" and not whitespace comes before it.
   */
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
  static final Pattern FW_REF = Pattern.compile("[@?]\\*?android:(?:(\\w+)/)?([\\w.]+)");

  public static void main(String[] a) throws Exception {
    fw = new HashSet<>();
    Matcher fm = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+):").matcher(Files.readString(Paths.get(a[0])));
    while (fm.find()) fw.add(fm.group(1));
    Path aars = Paths.get(a[1]), out = Paths.get(a[2]);
    List<Path> libs = new ArrayList<>();
    // Sorted, so the order of libraries, and with it the -S and package order in aapt-args.txt, is
    // the same on every run.
    try (var s = Files.list(aars)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(libs::add); }
    StringBuilder sArgs = new StringBuilder(), pkgs = new StringBuilder();
    for (Path aar : libs) {
      String lib = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path raw = out.resolve(lib).resolve("raw");
      try (var z = new java.util.zip.ZipFile(aar.toFile())) {
        for (var e : Collections.list(z.entries())) {
          String n = e.getName();
          // Only res/, the manifest, R.txt and classes.jar are extracted; REPLACE_EXISTING lets a
          // rerun into the same OUT_DIR overwrite the earlier copies.
          if (e.isDirectory() || !(n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.equals("classes.jar"))) continue;
          Path t = raw.resolve(n);
          Files.createDirectories(t.getParent());
          try (var in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
      // An AAR without AndroidManifest.xml makes readString throw and stops main; found packages
      // are joined with ":", as in "a.b:c.d".
      Matcher pm = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(raw.resolve("AndroidManifest.xml")));
      if (pm.find()) pkgs.append(pkgs.length() > 0 ? ":" : "").append(pm.group(1));
      // A library without res/ still adds its package but no -S folder.
      if (Files.isDirectory(raw.resolve("res"))) {
        Path res = out.resolve(lib).resolve("res");
        fixLib(raw.resolve("res"), res);
        sArgs.append(" -S ").append(res);
      }
    }
    // Two libraries A and B give "-S OUT/A/res -S OUT/B/res --extra-packages a.pkg:b.pkg"; trim
    // drops the space before the first -S.
    Files.writeString(out.resolve("aapt-args.txt"), sArgs.toString().trim() + " --extra-packages " + pkgs + "\n");
  }

  static boolean fwAttr(String n) { return fw.contains("attr/" + n); }

  static void fixLib(Path res, Path dst) throws Exception {
    List<Path> files = new ArrayList<>();
    try (var s = Files.walk(res)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
    // rule 4: <macro> values, inlined everywhere in this library
    Map<String, String> macros = new LinkedHashMap<>();
    // Macros come from every values folder, including the -v30+ ones that are skipped later; when
    // a name repeats, the file that sorts last wins.
    for (Path f : files) if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
      Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // newAttrs collects android: attrs that the framework lacks and is filled by fixValues. kept
    // holds names defined outside -v30+ folders, and onlyNew the names from -v30+ folders.
    Set<String> newAttrs = new TreeSet<>(), kept = new HashSet<>(), onlyNew = new TreeSet<>();
    for (Path f : files) {
      Set<String> to = tooNew(f) ? onlyNew : kept;
      // A non-values file defines one resource, named after its folder type and file name.
      if (!f.getParent().getFileName().toString().startsWith("values")) { to.add(fileRes(f)); continue; }
      // Untyped <item> entries such as style items give "item/NAME" keys, which the placeholder
      // step ignores.
      Matcher m = VALUE_DEF.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) to.add((m.group(2) != null ? m.group(2) : m.group(4) != null ? m.group(4) : m.group(1)) + "/" + m.group(3));
    }
    // Now onlyNew holds just the names that no kept folder defines, e.g. "color/x" from
    // color-v31/x.xml when there is no color/x.xml.
    onlyNew.removeAll(kept);
    for (Path f : files) {
      String dir = f.getParent().getFileName().toString();
      if (tooNew(f)) continue;                                                  // rule 6
      Path outDir = dst.resolve(res.relativize(f.getParent()));
      Files.createDirectories(outDir);
      String name = f.getFileName().toString();
      if (!name.endsWith(".xml")) { Files.copy(f, outDir.resolve(name), StandardCopyOption.REPLACE_EXISTING); continue; }
      String x = Files.readString(f, StandardCharsets.UTF_8);
      // A reference is replaced only where it ends at a closing quote or fills an element's text,
      // so @macro/a is never replaced inside @macro/ab.
      for (var e : macros.entrySet()) x = x.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
      if (dir.startsWith("values")) {
        Files.writeString(outDir.resolve(name), fixValues(x, newAttrs), StandardCharsets.UTF_8);
      } else {
        Map<String, String> outFiles = new LinkedHashMap<>();
        String base = name.substring(0, name.length() - 4);
        // The folder type before the first "-" (drawable for drawable-v24) becomes the type in the
        // references that extractInline writes. Files without the aapt namespace are written as
        // they are, apart from fixXml.
        if (x.contains(AAPT_NS)) extractInline(x, base, dir.split("-")[0], outFiles); else outFiles.put(base, x);
        // Extracted children and the rewritten base file all pass through fixXml.
        for (var e : outFiles.entrySet()) Files.writeString(outDir.resolve(e.getKey() + ".xml"), fixXml(e.getValue()), StandardCharsets.UTF_8);
      }
    }
    // Written after the loop, so it covers the values files of the whole library.
    if (!newAttrs.isEmpty() || !onlyNew.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String n : newAttrs) sb.append("  <attr name=\"android_").append(n).append("\"/>\n");  // rule 5: keeps R.styleable.X_android_Y
      for (String r : onlyNew) {                                               // rule 6: keeps R fields of names only in -v30+ dirs
        String[] tn = r.split("/");
        // Each style gets an empty style. Untyped items are skipped without a word, while other
        // types that have no placeholder only print a warning.
        if (tn[0].equals("style")) sb.append("  <style name=\"").append(tn[1]).append("\"/>\n");
        else if (PLACEHOLDER.containsKey(tn[0])) sb.append("  <item type=\"").append(tn[0]).append("\" name=\"").append(tn[1])
            .append("\">").append(PLACEHOLDER.get(tn[0])).append("</item>\n");
        else if (!tn[0].equals("item")) System.err.println("AarResFix: no placeholder for " + r + " (only in -v30+)");
      }
      Files.createDirectories(dst.resolve("values"));
      Files.writeString(dst.resolve("values/aarfix_attrs.xml"), sb.append("</resources>\n"), StandardCharsets.UTF_8);
    }
  }

  /**
   * True only when the folder name ends in -vNN with NN of 30 or more: values-night-v31 counts,
   * values-v29 and values-v31-land do not.
   */
  static boolean tooNew(Path f) {
    Matcher vm = VERSION_DIR.matcher(f.getParent().getFileName().toString());
    return vm.find() && Integer.parseInt(vm.group(1)) >= 30;
  }

  /**
   * The name stops at the first dot, so drawable-hdpi/ic.9.png gives "drawable/ic".
   */
  static String fileRes(Path f) {   // "color/name" for res/color-v31/name.xml
    String n = f.getFileName().toString();
    return f.getParent().getFileName().toString().split("-")[0] + "/" + (n.contains(".") ? n.substring(0, n.indexOf('.')) : n);
  }

  static String fixValues(String x, Set<String> newAttrs) {
    // Macro uses were inlined in fixLib before this call, so only the definitions remain to
    // remove.
    x = MACRO.matcher(x).replaceAll("");                                                        // rule 4
    // Both the self-closing and the empty-element forms of <id> are rewritten.
    x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");                         // rule 1
    // <dimen name="w">50%p</dimen> becomes an item of type dimen with format fraction holding
    // 50%p.
    x = PERCENT_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"); // rule 7
    // The format attribute is dropped in both branches. A framework attr stays android:Y; any
    // other becomes android_Y and is recorded, so fixLib declares it.
    x = replace(STYLEABLE_ANDROID_ATTR, x, m -> {                                               // rules 2 + 5
      if (fwAttr(m.group(1))) return "<attr name=\"android:" + m.group(1) + "\"/>";
      newAttrs.add(m.group(1));
      return "<attr name=\"android_" + m.group(1) + "\"/>";
    });
    // An item stays only if the framework has attr/Y and every framework reference in it exists.
    // For example, <item name="android:Y">?android:Z</item> needs both attr/Y and attr/Z.
    x = replace(ANDROID_ITEM, x, m -> fwAttr(m.group(1)) && fwRefsOk(m.group()) ? m.group() : "");  // rule 8
    return x;
  }

  static String fixXml(String x) {
    // Every @id/ reference becomes @+id/, so each id is declared by the file that uses it.
    x = x.replace("\"@id/", "\"@+id/");                                                         // rule 3
    // Same test as for values items: an android:Y attribute stays only if attr/Y and all of its
    // framework references exist.
    return replace(ANDROID_XML_ATTR, x, m -> fwAttr(m.group(1)) && fwRefsOk(m.group()) ? m.group() : ""); // rule 8
  }

  /** false if the text refers to a framework resource or attribute that framework-res lacks */
  static boolean fwRefsOk(String s) {
    Matcher m = FW_REF.matcher(s);
    while (m.find()) {
      // ?android:Z gives "attr/Z" and @android:color/C gives "color/C"; the first missing key ends
      // the scan with false.
      String key = (m.group(1) != null ? m.group(1) : "attr") + "/" + m.group(2);
      if (!fw.contains(key)) return false;
    }
    return true;
  }

  /**
   * Works like replaceAll, but the function sees each match. quoteReplacement makes $ and \ in the
   * returned text literal, and returning m.group() leaves the match as it was.
   */
  static String replace(Pattern p, String x, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(x);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    return m.appendTail(sb).toString();
  }

  /** rule 9: <aapt:attr name="A"><child/></aapt:attr> -> child in its own file BASE_aapt_N, parent gets A="@TYPE/BASE_aapt_N" */
  static void extractInline(String xml, String base, String type, Map<String, String> out) throws Exception {
    var dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    // The parser must be namespace-aware for getElementsByTagNameNS and lookupNamespaceURI to
    // work.
    Document doc = dbf.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
    Element root = doc.getDocumentElement();
    int n = 0;
    while (true) {
      // The live list is fetched again each round, because the previous round removed an element.
      NodeList l = doc.getElementsByTagNameNS(AAPT_NS, "attr");
      Element inner = null;
      // The innermost aapt:attr is taken first, so the child it moves out never carries another
      // one. An outer aapt:attr is handled in a later round, after its nested ones have become
      // references.
      for (int i = 0; i < l.getLength() && inner == null; i++)
        if (((Element) l.item(i)).getElementsByTagNameNS(AAPT_NS, "attr").getLength() == 0) inner = (Element) l.item(i);
      if (inner == null) break;
      Element child = null;
      for (Node c = inner.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { child = (Element) c; break; }
      // n counts extractions within this file: the first gives BASE_aapt_0, the next BASE_aapt_1.
      String qn = inner.getAttribute("name"), newName = base + "_aapt_" + n++;
      Element parent = (Element) inner.getParentNode();
      String prefix = qn.contains(":") ? qn.substring(0, qn.indexOf(':')) : null;
      // The name's prefix is resolved against the root's declarations, so android:fillColor gets
      // the android namespace and an unprefixed name gets none.
      parent.setAttributeNS(prefix == null ? null : root.lookupNamespaceURI(prefix), qn, "@" + type + "/" + newName);
      parent.removeChild(inner);
      Document sub = dbf.newDocumentBuilder().newDocument();
      Element copy = (Element) sub.importNode(child, true);
      NamedNodeMap ra = root.getAttributes();
      // Copies the root's xmlns declarations that the child lacks, so its prefixes still resolve
      // once it stands as its own file.
      for (int i = 0; i < ra.getLength(); i++) {
        Attr at = (Attr) ra.item(i);
        if ("http://www.w3.org/2000/xmlns/".equals(at.getNamespaceURI()) && !copy.hasAttributeNS(at.getNamespaceURI(), at.getLocalName()))
          copy.setAttributeNS(at.getNamespaceURI(), at.getName(), at.getValue());
      }
      sub.appendChild(copy);
      out.put(newName, serialize(sub));
    }
    // The base document is stored last, after all its inline children were replaced by references.
    out.put(base, serialize(doc));
  }

  static String serialize(Document d) throws Exception {
    // An identity transformer writes the DOM out as UTF-8 text, with an XML declaration by
    // default.
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    var w = new java.io.StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }
}
