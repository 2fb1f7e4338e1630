package de.lorbevik.business.android.aldi_at_ahead;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.rules.ExternalResource;

/**
 * For a test class, around its BackendRule: the backend serves a copy of its data files whose app
 * configuration has the given members of its runtime part replaced (system property
 * backend.data); the property is cleared after the class.
 */
public final class ServedConfigurationRule extends ExternalResource {
  private final JsonObject members;
  private Path copy;

  public ServedConfigurationRule(String runtimeMembers) {
    members = JsonParser.parseString(runtimeMembers).getAsJsonObject();
  }

  @Override
  protected void before() throws IOException {
    Path data = Paths.get("stubs/backend/data");
    copy = Files.createTempDirectory("backend-data");
    try (Stream<Path> files = Files.walk(data)) {
      for (Path file : files.collect(Collectors.toList())) {
        Path target = copy.resolve(data.relativize(file).toString());
        if (Files.isDirectory(file)) {
          Files.createDirectories(target);
        } else {
          Files.copy(file, target);
        }
      }
    }
    Path configuration = copy.resolve("appconfiguration.json");
    JsonObject page = JsonParser.parseString(Files.readString(configuration)).getAsJsonObject();
    JsonObject runtime = page.getAsJsonObject("jcr:content").getAsJsonObject("configurationRuntime");
    for (Map.Entry<String, JsonElement> member : members.entrySet()) {
      runtime.add(member.getKey(), member.getValue());
    }
    Files.writeString(configuration, page.toString());
    System.setProperty("backend.data", copy.toString());
  }

  @Override
  protected void after() {
    System.clearProperty("backend.data");
    try (Stream<Path> files = Files.walk(copy)) {
      List<Path> all = files.sorted(Comparator.reverseOrder()).collect(Collectors.toList());
      for (Path file : all) {
        Files.delete(file);
      }
    } catch (IOException e) {
      // a temporary folder left behind
    }
  }
}
