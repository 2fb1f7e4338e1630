/*
 * Downloads a PDF by non-null file name, emitting the resulting File.
 */
package app.repository;

import androidx.annotation.NonNull;

import java.io.File;
import io.reactivex.Single;

public interface DocumentRepository {

  @NonNull
  Single<File> downloadPDF(@NonNull String fileName);
}
