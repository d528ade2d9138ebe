/*
 * Copies a jar entry by entry, passing each .class entry through a constant-pool rewriter and
 * copying all other entries byte for byte. The rewriter walks the pool in place, changing only
 * UTF-8 strings and copying every other constant's fixed-size payload. Every constant keeps its
 * slot, so indexes used later in the class stay valid.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Run by tools/aapt.sh on a served AAR still built against the old Android support library
 * (bga-refreshlayout): rewrites the support-library class names in its classes to their androidx
 * names, the way Android's jetifier does for a Gradle build. Usage: java Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * Pairs are applied in order to already-rewritten text, so the ViewCompat pair must precede
     * the general v4/view prefix, or ViewCompat would end up under androidx/viewpager/widget/.
     */
    private static final String[][] NAMES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/", "androidx/viewpager/widget/"},
            {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
    };

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                // A fresh entry is written instead of reusing the input one, so size and checksum
                // are computed for the rewritten bytes, whose length can change.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(entry.getName().endsWith(".class") ? rename(bytes) : bytes);
            }
        }
    }

    /** Copies a class file, renaming in the UTF-8 entries of its constant pool only. */
    private static byte[] rename(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        // Copies the magic number, then the minor and major version.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The pool count is one more than the slots used, since slot 0 is empty, hence the loop
        // from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the two-byte length prefix and modified UTF-8 of
                    // class files, so the new length is written automatically.
                    String text = in.readUTF();
                    for (String[] name : NAMES) {
                        text = text.replace(name[0], name[1]);
                    }
                    out.writeUTF(text);
                    break;
                case 5:
                case 6:
                    out.writeLong(in.readLong());
                    // Long and double fill two slots, so a long at slot 5 puts the next constant
                    // at slot 7.
                    i++;
                    break;
                case 3:
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 17:
                case 18:
                    out.writeInt(in.readInt());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // Tags 7, 8, 16, 19 and 20 carry a single two-byte index.
                    out.writeShort(in.readUnsignedShort());
            }
        }
        // Everything after the pool refers to it by index and is copied unchanged.
        out.write(in.readAllBytes());
        return buffer.toByteArray();
    }
}
