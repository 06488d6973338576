// Stand-in for the app's server, written for this project: the files the app downloads (images, APKs, zips, uploads).
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Files under {@code /files/}: uploads kept in memory ({@code /files/upload/...}), files shipped in the seed
 * directory's {@code files/} folder, and generated ones: {@code /files/img/<any>.png} (a small PNG whose colour
 * follows the name), {@code /files/apk/<any>.apk} and {@code /files/material/<any>.zip} (small valid zips),
 * {@code /files/video/<any>.mp4} (a placeholder MP4 header).
 */
public class FileStore {

    /** A file's bytes and content type. */
    public static class Blob {
        public final byte[] bytes;
        public final String contentType;

        public Blob(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<String, Blob> uploads = new ConcurrentHashMap<>();
    private final Map<String, Blob> generated = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(1);
    private final File shippedDir;

    FileStore(File seedDir) {
        File f = seedDir == null ? null : new File(seedDir, "files");
        this.shippedDir = f != null && f.isDirectory() ? f : null;
    }

    /** Keeps an uploaded file; returns its path ({@code /files/upload/<kind>/<n>.<ext>}). */
    public String store(String kind, String filename, String contentType, byte[] bytes) {
        String ext = extension(filename, contentType, bytes);
        String path = "/files/upload/" + kind + "/" + seq.getAndIncrement() + "." + ext;
        String type = contentType == null || contentType.isEmpty() || contentType.startsWith("application/octet")
                ? typeOf(path) : contentType;
        uploads.put(path, new Blob(bytes, type));
        return path;
    }

    /** The bytes served at a {@code /files/...} path, or null. */
    public Blob get(String path) {
        Blob b = uploads.get(path);
        if (b != null) {
            return b;
        }
        if (shippedDir != null && path.startsWith("/files/") && !path.contains("..")) {
            File f = new File(shippedDir, path.substring("/files/".length()));
            if (f.isFile()) {
                try {
                    return new Blob(Files.readAllBytes(f.toPath()), typeOf(path));
                } catch (IOException ignored) {
                    // fall through to the generated ones
                }
            }
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("/files/img/") && (lower.endsWith(".png") || lower.endsWith(".jpg"))) {
            return generated.computeIfAbsent(path, p -> new Blob(png(p), "image/png"));
        }
        if (lower.startsWith("/files/apk/") && lower.endsWith(".apk")) {
            return generated.computeIfAbsent(path, p -> new Blob(zip(p, true), "application/vnd.android.package-archive"));
        }
        if (lower.startsWith("/files/material/") && lower.endsWith(".zip")) {
            return generated.computeIfAbsent(path, p -> new Blob(zip(p, false), "application/zip"));
        }
        if (lower.startsWith("/files/video/") && lower.endsWith(".mp4")) {
            return generated.computeIfAbsent(path, p -> new Blob(mp4(p), "video/mp4"));
        }
        return null;
    }

    static String typeOf(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        if (p.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        if (p.endsWith(".zip")) {
            return "application/zip";
        }
        if (p.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (p.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (p.endsWith(".html") || p.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    private static String extension(String filename, String contentType, byte[] bytes) {
        if (bytes.length >= 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "png";
        }
        if (bytes.length >= 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (bytes.length >= 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            return "gif";
        }
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.contains("png")) {
            return "png";
        }
        if (ct.contains("jpeg") || ct.contains("jpg")) {
            return "jpg";
        }
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            if (dot >= 0 && dot < filename.length() - 1) {
                String e = filename.substring(dot + 1).toLowerCase(Locale.ROOT);
                if (e.matches("[a-z0-9]{1,5}")) {
                    return e;
                }
            }
        }
        return "bin";
    }

    // ---------------------------------------------------------------- generated files

    /** A 64x64 single-colour PNG; the colour is derived from the path. */
    static byte[] png(String seed) {
        int h = seed.hashCode();
        int r = 60 + ((h >>> 16) & 0x7f);
        int g = 60 + ((h >>> 8) & 0x7f);
        int b = 60 + (h & 0x7f);
        int w = 64;
        int ht = 64;
        byte[] raw = new byte[ht * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < ht; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            int n = d.deflate(buf);
            z.write(buf, 0, n);
        }
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write('\r');
        out.write('\n');
        out.write(0x1a);
        out.write('\n');
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, ht);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type RGB
        ihdr[10] = 0;
        ihdr[11] = 0;
        ihdr[12] = 0;
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    /** A placeholder video: an MP4 "ftyp" box and a "free" box carrying the path (no media tracks). */
    static byte[] mp4(String path) {
        byte[] note = path.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = new byte[4];
        putInt(head, 0, 24);
        out.write(head, 0, 4);
        byte[] ftyp = "ftypisom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1);
        out.write(ftyp, 0, ftyp.length);
        putInt(head, 0, 8 + note.length);
        out.write(head, 0, 4);
        out.write('f');
        out.write('r');
        out.write('e');
        out.write('e');
        out.write(note, 0, note.length);
        return out.toByteArray();
    }

    /** A small valid zip: for an "apk" a placeholder manifest entry, for a material pack a readme and an image. */
    static byte[] zip(String path, boolean apk) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ZipOutputStream zos = new ZipOutputStream(bos);
            if (apk) {
                zos.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zos.write(("<!-- placeholder package served by the stand-in server: " + path + " -->\n")
                        .getBytes(StandardCharsets.UTF_8));
                zos.closeEntry();
                zos.putNextEntry(new ZipEntry("assets/info.txt"));
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 256; i++) {
                    sb.append("line ").append(i).append(" of ").append(path).append('\n');
                }
                zos.write(sb.toString().getBytes(StandardCharsets.UTF_8));
                zos.closeEntry();
            } else {
                zos.putNextEntry(new ZipEntry("readme.txt"));
                zos.write(("home material pack " + path + "\n").getBytes(StandardCharsets.UTF_8));
                zos.closeEntry();
                zos.putNextEntry(new ZipEntry("home_bg.png"));
                zos.write(png(path));
                zos.closeEntry();
            }
            zos.close();
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
