// Replacement for the antivirus engine SDK (not served): checks apps and files against the virus
// patterns it holds and fetches new patterns from a pattern server.
package sx;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import im.Logger;

import virusengine.VirusEngineState;

/**
 * The antivirus engine of one scan; its state tells the scan when it was asked to stop. Patterns
 * are lines of "kind:value" and a virus name separated by a tab, kind being package, signature
 * (SHA-256 of a signing certificate) or md5 (of a file); the first line is "version", tab, name.
 */
public final class ScanEngine {
    public static final Logger LOG = Logger.forClass(ScanEngine.class);
    public static final int UPDATE_FAILED = -1;
    public static final int UPDATE_NOT_NEEDED = 0;
    public static final int UPDATED = 1;

    public final Context context;
    private final VirusEngineState state = new VirusEngineState();
    private Map<String, String> patterns;

    public ScanEngine(Context context) {
        this.context = context;
    }

    public VirusEngineState getState() {
        return state;
    }

    private static File patternFile(Context context) {
        return new File(context.getFilesDir(), "virus_patterns.txt");
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> map = new HashMap<>();
        for (String line : text.split("\n")) {
            String[] parts = line.trim().split("\t");
            if (parts.length == 2) {
                map.put(parts[0].trim(), parts[1].trim());
            }
        }
        return map;
    }

    private synchronized Map<String, String> patterns() {
        if (patterns == null) {
            File file = patternFile(context);
            try {
                patterns = file.exists() ? parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        : new HashMap<>();
            } catch (IOException e) {
                LOG.error("Fail to read virus patterns", e);
                patterns = new HashMap<>();
            }
        }
        return patterns;
    }

    /** The version name of the patterns held, or null when none are. */
    public String getPatternVersion() {
        return patterns().get("version");
    }

    /** The virus the installed app matches by its package name, a signing certificate or its APK; null if clean. */
    public String checkApp(String packageName) {
        String virus = patterns().get("package:" + packageName);
        if (virus != null) {
            return virus;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    virus = patterns().get("signature:" + hex(MessageDigest.getInstance("SHA-256")
                            .digest(signature.toByteArray())));
                    if (virus != null) {
                        return virus;
                    }
                }
            }
            if (info.applicationInfo != null && info.applicationInfo.sourceDir != null) {
                return checkFile(new File(info.applicationInfo.sourceDir));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            LOG.error("Fail to check app " + packageName, e);
        }
        return null;
    }

    /** The virus the file matches by its MD5 hash, or, for an APK, by the package it holds; null if clean. */
    public String checkFile(File file) {
        if (!file.isFile()) {
            return null;
        }
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (archive != null && patterns().containsKey("package:" + archive.packageName)) {
            return patterns().get("package:" + archive.packageName);
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                md5.update(buffer, 0, read);
            }
            return patterns().get("md5:" + hex(md5.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            LOG.error("Fail to check file " + file, e);
            return null;
        }
    }

    /** Fetches the patterns from the server and installs them when their version is new. */
    public static int update(Context context, String serverUrl) {
        if (serverUrl == null || serverUrl.isEmpty()) {
            LOG.error("No pattern server");
            return UPDATE_FAILED;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return UPDATE_FAILED;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    body.write(buffer, 0, read);
                }
            }
            String text = body.toString("UTF-8");
            String version = parse(text).get("version");
            if (version == null) {
                return UPDATE_FAILED;
            }
            if (version.equals(new ScanEngine(context).getPatternVersion())) {
                return UPDATE_NOT_NEEDED;
            }
            Files.write(patternFile(context).toPath(), text.getBytes(StandardCharsets.UTF_8));
            return UPDATED;
        } catch (IOException e) {
            LOG.error("Fail to update virus patterns", e);
            return UPDATE_FAILED;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
