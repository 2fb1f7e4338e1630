// Backend stand-in for the shop's media server: product images and 360° frames as plain
// placeholder pictures (one solid colour, chosen by the file name), and product videos.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * GET /images/NAME answers a 64x64 PNG of one colour (the same name, the same colour); GET
 * /videos/NAME answers an empty MP4 container header. Other methods are a 405.
 */
public class ImagesHandler implements HttpHandler {
  static final String IMAGES = "/images/";
  static final String VIDEOS = "/videos/";

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      String path = exchange.getRequestURI().getPath();
      byte[] body;
      String type;
      if (path.startsWith(VIDEOS) && path.length() > VIDEOS.length()) {
        // ftyp box only: a valid, empty MP4 file
        body = new byte[] {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
        type = "video/mp4";
      } else if (path.startsWith(IMAGES) && path.length() > IMAGES.length()) {
        body = png(64, 0x808080 | (path.hashCode() & 0x7f7f7f));
        type = "image/png";
      } else {
        throw Json.notFound(path);
      }
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
  }

  /** A PNG of one colour (0xRRGGBB), size x size pixels. */
  static byte[] png(int size, int rgb) throws IOException {
    byte[] rows = new byte[size * (1 + 3 * size)];
    for (int y = 0; y < size; y++) {
      int at = y * (1 + 3 * size);
      rows[at] = 0; // filter: none
      for (int x = 0; x < size; x++) {
        rows[at + 1 + 3 * x] = (byte) (rgb >> 16);
        rows[at + 2 + 3 * x] = (byte) (rgb >> 8);
        rows[at + 3 + 3 * x] = (byte) rgb;
      }
    }
    Deflater deflater = new Deflater();
    deflater.setInput(rows);
    deflater.finish();
    ByteArrayOutputStream compressed = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    while (!deflater.finished()) {
      compressed.write(buffer, 0, deflater.deflate(buffer));
    }
    ByteArrayOutputStream header = new ByteArrayOutputStream();
    DataOutputStream ihdr = new DataOutputStream(header);
    ihdr.writeInt(size);
    ihdr.writeInt(size);
    ihdr.write(new byte[] {8, 2, 0, 0, 0}); // 8 bits, RGB
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    chunk(out, "IHDR", header.toByteArray());
    chunk(out, "IDAT", compressed.toByteArray());
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream stream = new DataOutputStream(out);
    byte[] name = type.getBytes(StandardCharsets.US_ASCII);
    stream.writeInt(data.length);
    stream.write(name);
    stream.write(data);
    CRC32 crc = new CRC32();
    crc.update(name);
    crc.update(data);
    stream.writeInt((int) crc.getValue());
  }
}
