package com.welsatix.core.file;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Callers depend on this interface; FileModule binds it to RealFiles.
 */
public interface Files {

  /**
   * Paths are plain strings, and RealFiles resolves relative ones against the working directory.
   */
  boolean exists2(String path);

  /**
   * Returns the names of the entries in the given directory without . and ...
   */
  String[] list2(String path);

  /**
   * Opens the specified file for writing.
   * @param path Path to the file.
   * @return An output stream to write to file.
   * @throws FileNotFoundException If the file cannot be opened for writing.
   */
  OutputStream openOutputStream(String path) throws FileNotFoundException;

  /**
   * Opens the specified file for reading.
   * @param path Path to the file.
   * @return An input stream to read from file.
   * @throws FileNotFoundException If the file is not found.
   */
  InputStream openInputStream(String path) throws FileNotFoundException;

  /**
   * Deletes file.
   * @param path The absolute path to file.
   * @return {@code true} if the file was deleted, {@code false} otherwise.
   */
  boolean delete2(String path);

  /**
   * Creates directories called by path.
   * @param path The absolute path of the directories.
   */
  void mkdirs2(String path);
}
