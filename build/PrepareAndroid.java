/*
 * Turns the AARs into inputs for a plain Java build, in a fixed order. Main AARs are handled
 * first, and each one adds to target/classes, the aapt -S list and the extra-package list.
 * Test-only AARs then go into target/test-classes. A single aapt run then uses the collected
 * lists. The test config is written last, and only if aapt exited with 0.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (generate-sources): puts the classes of the AARs copied to target/aar on the class
 * paths (main ones into target/classes, test-only ones into target/test-classes), rewrites the old support
 * library names in refresh-layout-kernel, rewrites the AARs' res for aapt v1, then runs aapt to make the R
 * sources and target/resources.ap_, and writes the test config that hands Robolectric the manifest and the
 * resources. Usage: java build/PrepareAndroid.java PROJECT_DIR
 */
public class PrepareAndroid {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Prefix pairs applied in array order to each UTF8 constant. The order matters:
     * android/support/v4/view/ViewPager is caught by the first pair and becomes
     * androidx/viewpager/widget/ViewPager, which the second pair no longer matches.
     */
    static final String[][] SUPPORT_NAMES = {
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/annotation/", "androidx/annotation/"}};

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), target = base.resolve("target");
        Path libRes = target.resolve("aar-res"), gen = target.resolve("generated-sources/r");
        Set<String> mainAars = new TreeSet<>();
        List<String> extraPackages = new ArrayList<>(), aaptRes = new ArrayList<>();
        aaptRes.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path aar : list(target.resolve("aar/main"))) {
            mainAars.add(aar.getFileName().toString());
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackClasses(zip, target.resolve("classes"), aar.getFileName().toString().startsWith("refresh-layout-kernel"));
                String pkg = manifestPackage(zip);
                ZipEntry rTxt = zip.getEntry("R.txt");
                // Needs a non-empty R.txt; getSize returns -1 when the size is unknown, which also
                // leaves the package out. androidx.cardview is excluded by name.
                if (rTxt != null && rTxt.getSize() > 0 && !pkg.equals("androidx.cardview")) {
                    extraPackages.add(pkg);
                }
                Path res = libRes.resolve(aar.getFileName().toString().replace(".aar", "")).resolve("res");
                // Adds -S only when the AAR had res/ files, so no -S names a directory that was
                // never created.
                if (unpackRes(zip, res)) {
                    aaptRes.addAll(List.of("-S", res.toString()));
                }
            }
        }
        // AARs in aar/all but not in aar/main, matched by file name, are test-only: their classes
        // go unrenamed to target/test-classes, and aapt never sees their res or packages.
        for (Path aar : list(target.resolve("aar/all"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    unpackClasses(zip, target.resolve("test-classes"), false);
                }
            }
        }
        Files.createDirectories(gen);
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), apk = target.resolve("resources.ap_");
        // -m with -J writes R.java under package directories in generated-sources/r, -I links
        // against the framework resources, and -F writes resources.ap_.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString()));
        cmd.addAll(aaptRes);
        // For example, packages a.b and c.d become "a.b:c.d", so aapt also writes an R class in
        // each of them.
        cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.norraro.fastjob\n");
    }

    /**
     * Returns the directory's .aar files sorted, or an empty list when it is absent, so that loop
     * does nothing. Sorting fixes the -S order and which AAR's copy of a duplicate path is written
     * last.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String manifestPackage(ZipFile zip) throws IOException {
        String text = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
        return m.find() ? m.group(1) : "";
    }

    static void unpackClasses(ZipFile aar, Path out, boolean supportNames) throws IOException {
        ZipEntry classes = aar.getEntry("classes.jar");
        if (classes == null) {
            return;
        }
        try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(classes))) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // Skips directories and META-INF/, so jar manifests and signatures never reach the
                // class directories.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                byte[] bytes = jar.readAllBytes();
                if (supportNames && e.getName().endsWith(".class")) {
                    bytes = rewriteConstantPool(bytes);
                }
                Path file = out.resolve(e.getName());
                Files.createDirectories(file.getParent());
                Files.write(file, bytes);
            }
        }
    }

    /** Copies the class file, rewriting the support library names in its constant pool's UTF8 entries. */
    static byte[] rewriteConstantPool(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The pool count is one more than the number of slots, so indexes run from 1 to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Tag 1 is UTF8. readUTF and writeUTF use the class file's length-prefixed modified
            // UTF-8, so a renamed string just gets a new length. For example,
            // android/support/annotation/NonNull (34 bytes) becomes androidx/annotation/NonNull
            // (27 bytes), and no pool index moves.
            if (tag == 1) {
                String s = in.readUTF();
                for (String[] r : SUPPORT_NAMES) {
                    s = s.replace(r[0], r[1]);
                }
                out.writeUTF(s);
                continue;
            }
            int size;
            switch (tag) {
                // Long (5) and Double (6) hold 8 bytes and take two slots, so i skips one.
                // Integer, Float, the three ref kinds, NameAndType, Dynamic and InvokeDynamic hold
                // 4 bytes. MethodHandle holds 3, and any other tag is read as 2.
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        // Access flags, fields, methods and attributes follow the pool and refer to it only by
        // index, so they are copied unchanged.
        out.write(in.readAllBytes());
        return buffer.toByteArray();
    }

    /** Unpacks res/ for aapt v1: ids as items, no format on android: attrs in styleables, @+id in layouts. */
    static boolean unpackRes(ZipFile aar, Path out) throws IOException {
        boolean any = false;
        for (ZipEntry e : Collections.list(aar.entries())) {
            if (e.isDirectory() || !e.getName().startsWith("res/")) {
                continue;
            }
            byte[] bytes = aar.getInputStream(e).readAllBytes();
            if (e.getName().endsWith(".xml")) {
                String text = new String(bytes, StandardCharsets.UTF_8);
                if (e.getName().startsWith("res/values")) {
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>. The format
                    // attribute is dropped from any <attr> whose name starts with android:,
                    // whether format comes after the name (second pattern) or before it (third).
                    text = text.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")
                            .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                } else {
                    // In every other res XML file, each "@id/ reference becomes "@+id/, so aapt
                    // creates the id where it is used.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                bytes = text.getBytes(StandardCharsets.UTF_8);
            }
            // e.getName() already starts with res/, so resolving it against out's parent places
            // the file under out.
            Path file = out.getParent().resolve(e.getName());
            Files.createDirectories(file.getParent());
            Files.write(file, bytes);
            any = true;
        }
        return any;
    }
}
