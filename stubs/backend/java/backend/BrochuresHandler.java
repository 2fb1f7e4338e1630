// Backend stand-in for the content service's documents: the PDF files (brochures, energy-label
// data sheets) of data/brochures, which the app's PDF viewer downloads.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** GET /brochures/NAME.pdf answers the file data/brochures/NAME.pdf (application/pdf), 404 else. */
public class BrochuresHandler implements HttpHandler {
  static final String PATH = "/brochures/";

  private final Path folder;

  BrochuresHandler(Path dataDir) {
    this.folder = dataDir.resolve("brochures");
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String name = exchange.getRequestURI().getPath().substring(PATH.length());
      Path file = folder.resolve(name);
      if (!name.matches("[A-Za-z0-9._-]+\\.pdf") || !Files.isRegularFile(file)) {
        throw new Json.Failure(404, "UnknownIdentifierError", "No document " + name);
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      byte[] bytes = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type", "application/pdf");
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
  }
}
