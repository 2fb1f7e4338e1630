package app.repository;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Downloads a PDF by a non-null file name and yields the resulting File.
 */
public interface DocumentRepository {

  @NonNull
  io.reactivex.t_2<File> downloadPDF(@NonNull String fileName);
}
