package thirdparty;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server for the preview. It serves the files under a root folder on
 * http://127.0.0.1:port/ and is started by the constructor, which returns once it is listening.
 * It is never stopped.
 *
 * The query string of a request is ignored when the path is mapped to a file, and paths that
 * lead outside the root are refused.
 *
 * The third constructor argument names the parser applied to served .html, .htm and .js files.
 * "EmwebParser" removes the server-side EMWEB_ markup the generator writes, so a browser can show
 * the pages; any other name serves the files unchanged.
 */
public class NanoHTTPD {

    private File rootDir;
    private String parserName;

    /**
     * Binds 127.0.0.1:port and starts serving rootDir. Throws IOException when the port cannot be
     * listened on (for example when it is already in use) or the root cannot be resolved.
     */
    public NanoHTTPD(int port, String rootDir, String parserName) throws IOException {
        this.rootDir = new File(rootDir).getCanonicalFile();
        this.parserName = parserName;

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new FileHandler());
        server.start();
    }

    /**
     * Maps request paths to files under the root and answers with their content.
     */
    private class FileHandler implements HttpHandler {

        public void handle(HttpExchange t) throws IOException {
            try {
                // getPath is already decoded and never holds the query string.
                String path = t.getRequestURI().getPath();
                File file = new File(rootDir, path).getCanonicalFile();
                if (!isUnderRoot(file)) {
                    sendText(t, 403, "Forbidden");
                    return;
                }
                if (!file.isFile()) {
                    sendText(t, 404, "Not Found");
                    return;
                }

                byte[] body = Files.readAllBytes(file.toPath());
                String name = file.getName().toLowerCase();
                if ("EmwebParser".equals(parserName) && EmwebParser.handles(name)) {
                    body = EmwebParser.parse(body);
                }

                t.getResponseHeaders().set("Content-Type", contentType(name));
                send(t, 200, body);
            } finally {
                t.close();
            }
        }

        private boolean isUnderRoot(File file) {
            if (file.equals(rootDir)) {
                return true;
            }
            String root = rootDir.getPath();
            if (!root.endsWith(File.separator)) {
                root += File.separator;
            }
            return file.getPath().startsWith(root);
        }

        private void sendText(HttpExchange t, int code, String text) throws IOException {
            t.getResponseHeaders().set("Content-Type", "text/plain");
            send(t, code, (code + " " + text + "\n").getBytes("US-ASCII"));
        }

        private void send(HttpExchange t, int code, byte[] body) throws IOException {
            t.sendResponseHeaders(code, body.length);
            OutputStream os = t.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    /**
     * The generator writes its text files in the platform charset, so that is the charset
     * announced for them.
     */
    private static String contentType(String name) {
        String text = "; charset=" + Charset.defaultCharset().name();
        if (name.endsWith(".html") || name.endsWith(".htm")) return "text/html" + text;
        if (name.endsWith(".js")) return "text/javascript" + text;
        if (name.endsWith(".css")) return "text/css" + text;
        if (name.endsWith(".xml")) return "text/xml" + text;
        if (name.endsWith(".txt")) return "text/plain" + text;
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    /**
     * Turns the server-side markup of the generated pages into plain HTML and JavaScript:
     * <ul>
     * <li>EMWEB_IF start and end tags, such as {@code <EMWEB_IF ID="XLIB_ACCESS_ALLOW_GREATER" VALUE="15">}
     * or {@code <EMWEB_IF ID = "cond" > } and {@code </EMWEB_IF>}, are removed and whatever they
     * enclose is kept, so the preview shows every conditional part;</li>
     * <li>EMWEB_STRING tags, such as {@code <EMWEB_STRING C=' return xLibOEMStringGet (3); ' />},
     * are removed, since the string they stand for only exists on the device;</li>
     * <li>{@code <!-- split -->} markers are removed.</li>
     * </ul>
     * The text around the markup is left byte for byte as it was.
     */
    static class EmwebParser {

        // A tag's attribute values are skipped as whole quoted strings, so a '>' inside C code
        // does not end the tag early.
        private static final Pattern MARKUP = Pattern.compile(
                "</?EMWEB_(?:IF|STRING)\\b(?:[^>'\"]|'[^']*'|\"[^\"]*\")*>"
                + "|<!--\\s*split\\s*-->",
                Pattern.CASE_INSENSITIVE);

        static boolean handles(String lowerCaseName) {
            return lowerCaseName.endsWith(".html") || lowerCaseName.endsWith(".htm")
                    || lowerCaseName.endsWith(".js");
        }

        static byte[] parse(byte[] content) throws IOException {
            // ISO-8859-1 maps every byte to one char and back, and the markup is plain ASCII, so
            // this works whatever charset the file was written in.
            String text = new String(content, "ISO-8859-1");
            Matcher m = MARKUP.matcher(text);
            if (!m.find()) {
                return content;
            }
            return m.replaceAll("").getBytes("ISO-8859-1");
        }
    }
}
