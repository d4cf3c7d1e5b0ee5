/*
 * Files implementation that maps each call directly onto java.io.File and the file stream classes,
 * using paths as given.
 */
package com.welsatix.core.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public class RealFiles implements Files {

  @Inject public RealFiles() {
    // Injection constructor only.
  }

  @Override
  public boolean exists2(String path) {
    return new File(path).exists();
  }

  @Override
  public String[] list2(String path) {
    // File.list returns null, not an empty array, when the path is not a directory or cannot be
    // read.
    return new File(path).list();
  }

  @Override
  public OutputStream openOutputStream(String path) throws FileNotFoundException {
    // Replaces an existing file's contents instead of appending to it.
    return new FileOutputStream(path);
  }

  @Override
  public InputStream openInputStream(String path) throws FileNotFoundException {
    return new FileInputStream(path);
  }

  @Override
  public boolean delete2(String path) {
    return new File(path).delete();
  }
  
  @Override
  public void mkdirs2(String path) {
    new File(path).mkdirs();
  }
}
