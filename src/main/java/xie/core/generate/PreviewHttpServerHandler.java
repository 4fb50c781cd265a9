/*
 * Answers GET requests with a plain-text echo of the request headers, one line per header name as
 * "name = [values]"; any other method gets 405 with no body.
 */
package xie.core.generate;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class PreviewHttpServerHandler implements HttpHandler {

    public void handle(HttpExchange t) throws IOException {
        String key;

        if (t.getRequestMethod().equalsIgnoreCase("GET")) {

            Headers hdrs = t.getResponseHeaders();

            hdrs.set("Content-Type", "text/plain");
            // Length 0 tells HttpServer the body length is unknown, so it is sent chunked until
            // the stream is closed.
            t.sendResponseHeaders(200, 0);

            OutputStream os = t.getResponseBody();

            Headers rqhdrs = t.getRequestHeaders();
            Set keys = rqhdrs.keySet();
            Iterator iter = keys.iterator();

            while (iter.hasNext()) {
                key = (String) iter.next();
                List lst = (List) rqhdrs.get(key);
                String v = lst.toString();

                os.write((key + " = " + v+ "\n").getBytes());
            }

            os.close();
        } else {
            // Length -1 means no response body.
            t.sendResponseHeaders(405, -1);
            t.close();
        }
    }
}
