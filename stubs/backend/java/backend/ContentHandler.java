// Backend stand-in for the content service's static pages and images: the files of data/content,
// such as the maintenance page that the app opens while the shop is down and the images that push
// messages show.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * GET /content/NAME answers the file data/content/NAME: .html as text/html, .png as image/png;
 * 404 for any other name.
 */
public class ContentHandler implements HttpHandler {
  static final String PATH = "/content/";

  private final Path folder;

  ContentHandler(Path dataDir) {
    this.folder = dataDir.resolve("content");
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String name = exchange.getRequestURI().getPath().substring(PATH.length());
      Path file = folder.resolve(name);
      if (!name.matches("[A-Za-z0-9_-]+\\.(html|png)") || !Files.isRegularFile(file)) {
        throw new Json.Failure(404, "UnknownIdentifierError", "No content " + name);
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      byte[] bytes = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type",
          name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
  }
}
