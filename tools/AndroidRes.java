/*
 * Rewrites Android resource folders in place so that aapt v1 can link them. main sends each folder
 * given to sanitize and, when an attribute list is given, to dropNewer right after it. sanitize
 * parses the XML in values* folders with a namespace-aware DOM, rewrites or removes aapt2-only
 * elements and collects macro bodies, then replaces @macro/ references by plain text in every XML
 * file under that folder. dropNewer deletes folders qualified -v30 and up, then strips android:
 * attributes, items and attrs that are missing from the known set. A file is written back through
 * write only when its tree changed.
 */
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build helper for linking Android resources with Debian's aapt (v1), run as a single-file
 * program ({@code java tools/AndroidRes.java ...}, JDK 11+):
 *
 * <pre>
 *   sanitize [--attrs &lt;file&gt;] &lt;res-dir&gt;...   rewrite aapt2-only syntax in AAR res/ for aapt v1;
 *                                            with --attrs, drop what the framework lacks
 * </pre>
 */
public class AndroidRes {
  public static void main(String[] args) throws Exception {
    // The --attrs form needs at least three arguments; args[2] names a file with one bare
    // attribute name per line (such as "lStar"), since it is matched against local names and names
    // with "android:" cut off.
    if (args.length >= 3 && args[0].equals("sanitize") && args[1].equals("--attrs")) {
      Set<String> known = new HashSet<>(Files.readAllLines(Paths.get(args[2])));
      for (int i = 3; i < args.length; i++) {
        sanitize(Paths.get(args[i]));
        dropNewer(Paths.get(args[i]), known);
      }
    } else if (args.length >= 1 && args[0].equals("sanitize")) {
      // With "sanitize" and no folders the loop does nothing and the program exits normally.
      for (int i = 1; i < args.length; i++) sanitize(Paths.get(args[i]));
    } else {
      // Any other arguments end the program with status 2.
      System.err.println("usage: sanitize [--attrs <framework-attrs.txt>] <res-dir>...");
      System.exit(2);
    }
  }

  // ------------------------------------------------------------------ AAR res/ for aapt v1

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * aapt2-only syntax that AGP 7+ writes into AARs: {@code <id name=../>} (aapt v1 knows only
   * {@code <item type="id">}), {@code <macro>} (inlined), repeated attrs in one
   * declare-styleable, formats given to android: attrs in a declare-styleable, fraction and
   * float values written as {@code <dimen>},
   * {@code <overlayable>} and {@code <staging-public-group>} (dropped).
   */
  static void sanitize(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) {
      // The sorted order decides which macro wins when two files define the same name: the later
      // path overwrites the earlier one in the map.
      xml = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    var dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    for (Path f : xml) {
      // Only files whose parent folder name starts with "values" (values, values-v21,
      // values-night) are parsed here; other XML is reached only by the textual macro pass below.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Document d = dbf.newDocumentBuilder().parse(f.toFile());
      Element root = d.getDocumentElement();
      boolean changed = false;
      // children returns a snapshot list, so removing or replacing root's elements inside this
      // loop skips no siblings, as a live NodeList would.
      for (Element el : children(root)) {
        switch (el.getTagName()) {
          case "macro":
            macros.put(el.getAttribute("name"), el.getTextContent().trim());
            root.removeChild(el);
            changed = true;
            break;
          case "overlayable":
          case "staging-public-group":
          case "staging-public-group-final":
            root.removeChild(el);
            changed = true;
            break;
          case "id":
          case "font": {
            Element item = d.createElement("item");
            item.setAttribute("type", el.getTagName());
            item.setAttribute("name", el.getAttribute("name"));
            // Blank text is not copied, so <id name="x"/> becomes <item type="id" name="x"/> with
            // no text.
            if (!el.getTextContent().isBlank()) item.setTextContent(el.getTextContent());
            root.replaceChild(item, el);
            changed = true;
            break;
          }
          case "dimen": { // AGP writes <item type="dimen" format="fraction|float"> as <dimen>
            String v = el.getTextContent().trim();
            // Example: "50%" or "12.5%p" gives fraction, "0.75" or "-1" gives float, and "16dp"
            // matches neither, so that <dimen> is kept as it is.
            String format = v.matches("-?[0-9.]+%p?") ? "fraction" : v.matches("-?[0-9.]+") ? "float" : null;
            if (format == null) break;
            Element item = d.createElement("item");
            item.setAttribute("type", "dimen");
            item.setAttribute("format", format);
            item.setAttribute("name", el.getAttribute("name"));
            item.setTextContent(v);
            root.replaceChild(item, el);
            changed = true;
            break;
          }
          case "declare-styleable": {
            // The seen set is per styleable: the first attr of a name stays and later repeats are
            // removed; "android:foo" and "foo" count as different names.
            Set<String> seen = new HashSet<>();
            for (Element attr : children(el)) {
              String name = attr.getAttribute("name");
              if (!seen.add(name)) {
                el.removeChild(attr);
                changed = true;
              } else if (name.startsWith("android:") && (attr.hasAttribute("format") || attr.hasChildNodes())) {
                // a framework attr can only be referenced, not (re)defined, under aapt v1
                attr.removeAttribute("format");
                while (attr.hasChildNodes()) attr.removeChild(attr.getFirstChild());
                changed = true;
              }
            }
            break;
          }
          default:
        }
      }
      // Unchanged files are never rewritten, so they keep their exact bytes.
      if (changed) write(d, f);
    }
    // The macros map belongs to this one res folder, so a macro defined in another folder is not
    // known here.
    if (macros.isEmpty()) return;
    for (Path f : xml) {
      String s = Files.readString(f);
      if (!s.contains("@macro/")) continue;
      Files.writeString(f, resolveMacros(s, macros, true));
    }
  }

  /**
   * Matches folder names ending in -vN, such as "values-v31" or "drawable-night-v30", with N
   * captured in group 1.
   */
  static final Pattern NEWER_DIR = Pattern.compile(".*-v([0-9]+)$");
  /**
   * Matches "?android:attr/lStar" or "?android:lStar"; group 1 is "attr/" or null, and group 2 is
   * the attribute name.
   */
  static final Pattern FW_ATTR_REF = Pattern.compile("\\?android:(attr/)?([A-Za-z0-9_]+)");

  /**
   * Linking against Debian's API 29 framework: drops the folders qualified -v30 and up, and every
   * android: attribute that the framework lacks (lStar and the like) from attributes, styleables
   * and style items.
   */
  static void dropNewer(Path res, Set<String> known) throws Exception {
    if (!Files.isDirectory(res)) return;
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) {
      dirs = s.filter(Files::isDirectory).collect(Collectors.toList());
    }
    for (Path dir : dirs) {
      Matcher m = NEWER_DIR.matcher(dir.getFileName().toString());
      // Example: values-v31 gives 31 > 29 and is deleted, while values-v29 is kept.
      if (m.matches() && Integer.parseInt(m.group(1)) > 29) {
        try (Stream<Path> s = Files.walk(dir)) {
          // The reverse order deletes files before the folders that hold them, so each folder is
          // empty when its turn comes; a failed delete is not reported.
          s.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
      }
    }
    List<Path> xml;
    // The walk runs after the deletions, so files in removed folders are not listed.
    try (Stream<Path> s = Files.walk(res)) {
      xml = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
    var dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    for (Path f : xml) {
      String text = Files.readString(f);
      // A plain text check skips parsing files that contain no "android:" at all.
      if (!text.contains("android:")) continue;
      Document d = dbf.newDocumentBuilder().parse(f.toFile());
      if (dropNewer(d.getDocumentElement(), known)) write(d, f);
    }
  }

  static boolean dropNewer(Element el, Set<String> known) {
    boolean changed = false;
    var attrs = el.getAttributes();
    // The loop runs backward because the attribute map is live and a removal shifts the later
    // indices.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Node a = attrs.item(i);
      // Attributes are matched by namespace URI and not by prefix, so any prefix bound to the
      // android namespace counts.
      if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI())
          && !known.contains(a.getLocalName())) {
        el.removeAttributeNode((org.w3c.dom.Attr) a);
        changed = true;
      }
    }
    for (Element c : children(el)) {
      String name = c.getAttribute("name");
      // The length of "android:" is 8, so "android:lStar" is looked up as "lStar".
      boolean unknown = name.startsWith("android:") && !known.contains(name.substring(8));
      Matcher m = FW_ATTR_REF.matcher(c.getTextContent().trim());
      // Only leaf elements whose trimmed text is exactly a ?android:attr/ reference are checked.
      // For example, <item name="x">?android:attr/lStar</item> is removed when lStar is unknown,
      // but the short form ?android:lStar is never checked.
      if (!unknown && children(c).isEmpty() && m.matches() && m.group(1) != null) {
        unknown = !known.contains(m.group(2));
      }
      // Only item and attr elements are removed; any other element is kept and searched
      // recursively.
      if (unknown && (c.getTagName().equals("item") || c.getTagName().equals("attr"))) {
        el.removeChild(c);
        changed = true;
      } else {
        changed |= dropNewer(c, known);
      }
    }
    return changed;
  }

  static String resolveMacros(String s, Map<String, String> macros, boolean escape) {
    // Up to ten passes let macros that refer to other macros resolve: if a is "@macro/b" and b is
    // "x", then "@macro/a" becomes "x" after two passes. Any reference still left after ten passes
    // stays as it is.
    for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // An undefined name stops the run with an exception; files already written in this pass
        // stay rewritten.
        if (v == null) throw new IllegalStateException("undefined macro " + m.group());
        // & is replaced first so that the entities added next are not escaped again; > and
        // apostrophes are left as they are.
        if (escape) v = v.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
        // quoteReplacement makes any $ or \ in a macro body literal rather than group references.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /**
   * Returns only element children, skipping text and comment nodes, as a list that later DOM edits
   * do not change.
   */
  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    NodeList nl = e.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++) {
      if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) r.add((Element) nl.item(i));
    }
    return r;
  }

  static void write(Document d, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    // Opening the output stream truncates f, and the whole document then replaces its contents.
    try (OutputStream os = Files.newOutputStream(f)) {
      t.transform(new DOMSource(d), new StreamResult(os));
    }
  }
}
