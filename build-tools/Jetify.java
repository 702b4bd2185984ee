// Build step: rewrites the old support-library class names in a served AAR's classes.jar to their
// androidx names (what Android's Jetifier does in a Gradle build), in place. Used for
// SmartRefreshLayout (kernel, classic header and footer), whose published classes still name
// android.support.*.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Jetify {
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();
    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/content/", "androidx/core/content/");
        PREFIXES.put("android/support/v4/app/", "androidx/fragment/app/");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                return name;
            }
        };
        for (String jar : args) {
            Path in = Paths.get(jar);
            if (!Files.exists(in)) continue;
            Path out = Paths.get(jar + ".tmp");
            try (ZipFile zip = new ZipFile(in.toFile()); ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    byte[] bytes;
                    try (InputStream is = zip.getInputStream(e)) {
                        ByteArrayOutputStream b = new ByteArrayOutputStream();
                        is.transferTo(b);
                        bytes = b.toByteArray();
                    }
                    if (e.getName().endsWith(".class")) {
                        ClassWriter cw = new ClassWriter(0);
                        new ClassReader(bytes).accept(new ClassRemapper(cw, remapper), 0);
                        bytes = cw.toByteArray();
                    }
                    zos.putNextEntry(new ZipEntry(e.getName()));
                    zos.write(bytes);
                    zos.closeEntry();
                }
            }
            Files.move(out, in, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
