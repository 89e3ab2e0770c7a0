// Stand-in for the content servers the app downloads from, which can't be had: the frame service
// (service.example/api/photo-sticker/), music.example, assets.example and the raw.githubusercontent.com
// folders. It serves the files of a folder (stubs/content, made by its make.sh) over HTTP on a loopback port,
// the address's path naming the file with the host left out; a file missing there is read out of the zip
// archive of the folder above it (sticker/S_3/s_1.png out of sticker/S_3.zip); the frame service's lists are
// built from its media folder; /generate_204 answers the connectivity probe.
// Start: java stubs/contentserver/ContentServer.java [port] [folder]   (8765, stubs/content)
// and point the app at it with the contentServer setting (app.config.AppConfig).
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

public final class ContentServer {
    private static final String FRAMES = "api/photo-sticker/media/frames";
    private static final Pattern CATEGORIES = Pattern.compile("/api/photo-sticker/category/?");
    private static final Pattern FRAME_LIST = Pattern.compile("/api/photo-sticker/category/([^/]+)/frame/?");

    private final HttpServer server;
    private final File root;

    private ContentServer(HttpServer server, File root) {
        this.server = server;
        this.root = root;
    }

    /** Serves root on 127.0.0.1:port (0 takes a free port). */
    public static ContentServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer content = new ContentServer(server, root.getCanonicalFile());
        server.createContext("/", content::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return content;
    }

    /** The value for the contentServer setting, e.g. http://127.0.0.1:8765. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer content = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                new File(args.length > 1 ? args[1] : "stubs/content"));
        System.out.println("Serving " + content.root + " at " + content.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            Matcher frames = FRAME_LIST.matcher(path);
            if (path.equals("/generate_204")) {
                // The probe also reads a zero length, which the JDK leaves out of a 204 unless it is set.
                exchange.getResponseHeaders().set("Content-Length", "0");
                send(exchange, 204, null, null);
            } else if (CATEGORIES.matcher(path).matches()) {
                send(exchange, 200, "application/json", categories(base));
            } else if (frames.matches()) {
                byte[] list = frameList(base, frames.group(1));
                send(exchange, list == null ? 404 : 200, "application/json", list);
            } else {
                byte[] body = read(path.substring(1));
                send(exchange, body == null ? 404 : 200, type(path), body);
            }
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The file at path under the root, or the entry "<dir>/<rest>" of the archive <parent>/<dir>.zip. */
    private byte[] read(String path) throws IOException {
        File file = new File(root, path);
        if (!file.getCanonicalPath().startsWith(root.getPath() + File.separator)) return null;
        if (file.isFile()) return Files.readAllBytes(file.toPath());
        String[] parts = path.split("/");
        for (int i = parts.length - 2; i >= 0; i--) {
            File zip = new File(root, String.join("/", Arrays.copyOfRange(parts, 0, i + 1)) + ".zip");
            if (!zip.isFile()) continue;
            try (ZipFile archive = new ZipFile(zip)) {
                ZipEntry entry = archive.getEntry(String.join("/", Arrays.copyOfRange(parts, i, parts.length)));
                if (entry == null) return null;
                try (InputStream in = archive.getInputStream(entry)) {
                    return in.readAllBytes();
                }
            }
        }
        return null;
    }

    private static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** One page holding every category folder of the frame media, in the service's paged form. */
    private byte[] categories(String base) {
        List<String> results = new ArrayList<>();
        File[] folders = new File(root, FRAMES).listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders);
            int priority = 0;
            for (File folder : folders) {
                String logo = text(base + "/" + FRAMES + "/" + folder.getName() + "/logo.png");
                results.add("{\"id\":" + text(folder.getName()) + ",\"name\":" + text("Frame " + folder.getName())
                        + ",\"logo_url\":" + logo + ",\"logo_thumbnail_url\":" + logo + ",\"priority\":" + priority++
                        + ",\"zip_file_url\":\"\",\"total_items\":" + zips(folder).length + "}");
            }
        }
        return page(results);
    }

    /** The frames of one category: each <id>.zip with its <id>.png thumbnail and the size of its first piece. */
    private byte[] frameList(String base, String categoryId) throws IOException {
        File folder = new File(root, FRAMES + "/" + categoryId);
        if (!folder.isDirectory() || categoryId.contains("..")) return null;
        List<String> results = new ArrayList<>();
        for (File zip : zips(folder)) {
            String id = zip.getName().replace(".zip", "");
            String url = base + "/" + FRAMES + "/" + categoryId + "/" + id;
            BufferedImage image;
            try (ZipFile archive = new ZipFile(zip)) {
                try (InputStream in = archive.getInputStream(archive.entries().nextElement())) {
                    image = ImageIO.read(in);
                }
            }
            results.add("{\"id\":" + Long.parseLong(id) + ",\"name\":" + text("Frame " + id)
                    + ",\"image_thumbnail_url\":" + text(url + ".png") + ",\"zip_file_url\":" + text(url + ".zip")
                    + ",\"parent_width\":" + (double) image.getWidth() + ",\"parent_height\":" + (double) image.getHeight() + "}");
        }
        return page(results);
    }

    private static File[] zips(File folder) {
        File[] zips = folder.listFiles((dir, name) -> name.endsWith(".zip"));
        if (zips == null) return new File[0];
        Arrays.sort(zips);
        return zips;
    }

    private static byte[] page(List<String> results) {
        return ("{\"count\":" + results.size() + ",\"next\":null,\"previous\":null,\"results\":["
                + String.join(",", results) + "]}").getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON string. */
    private static String text(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
